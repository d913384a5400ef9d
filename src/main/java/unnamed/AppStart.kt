/*
 * Startup and update pieces. AppVersionInfo and the remote minimum feed UpdateChecker, and
 * ForceUpdateViewModel pairs that checker with ForceUpdateListener. The splash screen's
 * StartupObserver turns each StartupDestination it receives into a navigation action.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import au.gov.dravilix.nrs.R
import au.gov.dravilix.nrs.domain.configuration.RemoteAppConfiguration
import au.gov.dravilix.nrs.domain.configuration.Version
import au.gov.dravilix.nrs.domain.configuration.toVersion
import au.gov.dravilix.nrs.domain.analytics.EventAnalytics
import au.gov.dravilix.nrs.ui.main.MainActivity
import au.gov.dravilix.nrs.ui.onboarding.SplashFragment

/** The installed app's version. */
class AppVersionInfo(private val context: Context) {
    /**
     * Reads the versionName of this app's own package. A missing versionName gives null; otherwise
     * the result is whatever toVersion returns.
     */
    fun installedVersion(): Version? =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName?.toVersion()
}

/** The activity that starts the app store's update flow. */
class ActivityContext(val activity: Activity)

/** What the forced-update check compares: the installed version against the remote minimum. */
class UpdateChecker(val remoteConfig: RemoteAppConfiguration, val versionProvider: AppVersionInfo)

/** Starts the update flow in the app store; its result comes back to MainActivity with [REQUEST_CODE]. */
class ForceUpdateListener(private val activity: MainActivity, private val activityContext: ActivityContext) {
    fun onForceUpdate() {
        // The store link names this app's package, taken from the main activity, while the flow is
        // started from the activity held in activityContext.
        val store = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
        activityContext.activity.startActivityForResult(store, REQUEST_CODE)
    }

    companion object {
        /**
         * The store's return arrives in the activity's result callback under this code, which
         * tells it apart from other results.
         */
        const val REQUEST_CODE = 173
    }
}

class ForceUpdateViewModel(val appConfiguration: UpdateChecker, val forceUpdateListener: ForceUpdateListener) : ViewModel()

/**
 * Both names refer to one class.
 */
typealias MainViewModel = ForceUpdateViewModel

/** The welcome screen's model: showing it marks it as seen. */
class RegisterInfoViewModel(private val registrationRepository: RegistrationRepository, val analytics: EventAnalytics) : ViewModel() {
    /**
     * Call this when the welcome screen is shown. It returns what setRegisterInfoDisplayed
     * returns.
     */
    fun initialise() = registrationRepository.setRegisterInfoDisplayed()
}

class SplashState

/** Where the app starts: the welcome screen, the login screen or the call screen. */
enum class StartupDestination(val actionId: Int) {
    /**
     * Each entry carries the navigation action that leaves the splash screen for that destination.
     */
    REGISTER_INFO(R.id.action_splashFragment_to_registerInfoFragment),
    LOGIN(R.id.action_splashFragment_to_loginFragment),
    CALL(R.id.action_splashFragment_to_callFragment)
}

class StartupObserver(private val fragment: SplashFragment) : Observer<StartupDestination> {
    /**
     * Navigates once for every emitted value, using the action id that the destination carries.
     */
    override fun onChanged(value: StartupDestination) = fragment.findNavController().navigate(value.actionId)
}
