/*
 * Logs the user out from the profile menu and sends them to the login screen. logout returns a
 * LiveData whose block starts once observed: it tracks the event, calls the account server and
 * emits once. LogoutResultObserver reacts to that emission by navigating to login and closing the
 * dialog.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.navigation.ActionOnlyNavDirections
import au.gov.dravilix.nrs.R
import au.gov.dravilix.nrs.domain.analytics.AnalyticsEvent
import au.gov.dravilix.nrs.domain.analytics.EventAnalytics
import au.gov.dravilix.nrs.ui.widgets.ProfileMenuDialogFragment

class ProfileMenuViewModel(
    private val accountInteractor: AccountInteractor,
    val analyticsTracker: EventAnalytics
) : ViewModel() {
    /**
     * Logs out on the server and forgets the stored session; a failed server call still ends the
     * session on the device. Emits once when done.
     */
    fun logout(): LiveData<Unit> = liveData {
        // Tracked before the server call, so a failed logout is still counted.
        analyticsTracker.track(AnalyticsEvent.DialMyProfileLogout)
        try {
            accountInteractor.logout()
        } catch (e: Exception) {
            // Errors are only logged, so the emit below still runs and the observer still
            // navigates.
            log("logout: $e")
        }
        emit(Unit)
    }
}

/** After logging out, the login screen replaces everything else. */
class LogoutResultObserver(private val fragment: ProfileMenuDialogFragment) : Observer<Unit> {
    override fun onChanged(value: Unit) {
        fragment.navigateTo(ActionOnlyNavDirections(R.id.action_global_loginFragment))
        fragment.dismiss()
    }
}
