/*
 * Hosts the main layout and, on creation, compares the installed version with a remote minimum to
 * decide whether a forced update starts. It then records whether fine location is granted and
 * whether a screen reader is on as analytics user properties. The result for request code 173
 * either closes the activity, when cancelled, or restarts the update through the injected
 * listener. Dagger supplies the factory, listener and tracker, while the view model and permission
 * manager are created lazily on first use inside onCreate.
 */
package au.gov.dravilix.nrs.ui.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.accessibility.AccessibilityManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import au.gov.dravilix.nrs.R
import au.gov.dravilix.nrs.databinding.ActivityMainBinding
import au.gov.dravilix.nrs.domain.analytics.AnalyticsUserProperty
import au.gov.dravilix.nrs.domain.configuration.isLowerThen
import au.gov.dravilix.nrs.utils.permissions.PermissionManager
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import unnamed.PermissionGrantedCheck
import unnamed.PermissionRequester
import unnamed.MainViewModel
import unnamed.FirebaseUserPropertyAnalytics
import unnamed.ForceUpdateListener
import unnamed.log

class MainActivity : DaggerAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: ActivityMainBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_main)

        // The view model is created here, after super.onCreate has injected viewModelFactory.
        val mainViewModel = viewModel

        mainViewModel.apply {
            // Check if application needs forced update
            with(appConfiguration) {
                val installedVersion = versionProvider.installedVersion()
                val minVersion = remoteConfig.minimumVersion

                // If either version is missing, no update check is made and startup continues
                // normally.
                if (minVersion != null && installedVersion != null) {
                    if (installedVersion isLowerThen minVersion) {
                        mainViewModel.forceUpdateListener.onForceUpdate()
                        // This leaves only the apply block, so the permission and analytics steps
                        // below still run after a forced update is triggered.
                        return@apply
                    }
                }
            }
        }

        // Update location permissions state
        val isPermitted = permissionManager.checkPermissions(
            listOf(Manifest.permission.ACCESS_FINE_LOCATION)
        )

        // The location property is refreshed each time onCreate runs.
        propertyTracker.set(AnalyticsUserProperty.LocationPermissionGranted(isPermitted))

        //Track screen reader enabled
        ContextCompat.getSystemService(applicationContext, AccessibilityManager::class.java)?.let {
            val isEnabled = it.isEnabled
            propertyTracker.set(AnalyticsUserProperty.ScreenReaderEnabled(isEnabled))
        }
    }

    // listen for the result of the forced update flow
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes are ignored here.
        if (requestCode == 173) {
            if (resultCode == Activity.RESULT_CANCELED) {
                log("Update flow cancelled! Result code: $resultCode")
                finish()
            } else {
                log("Update flow failed! Result code: $resultCode")
                forceUpdateListener.onForceUpdate()
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: MainViewModel by viewModels { viewModelFactory }
    @Inject
    lateinit var forceUpdateListener: ForceUpdateListener
    @Inject
    lateinit var propertyTracker: FirebaseUserPropertyAnalytics

    /**
     * Built on first use and registered as a lifecycle observer then, so it follows this
     * activity's lifecycle from that point.
     */
    private val permissionManager by lazy {
        PermissionManager(
            PermissionGrantedCheck(this),
            PermissionRequester(this)
        ).also {
            lifecycle.addObserver(it)
        }
    }
}
