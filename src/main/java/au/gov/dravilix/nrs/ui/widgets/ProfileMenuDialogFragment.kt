/*
 * Full-screen dialog listing profile actions. Update profile and delete account each record an
 * analytics event, navigate through their action id and dismiss. Logout calls the view model and
 * watches the returned result with LogoutResultObserver for the view's lifecycle. A tap on the
 * popup container just dismisses.
 */
package au.gov.dravilix.nrs.ui.widgets

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import au.gov.dravilix.nrs.R
import au.gov.dravilix.nrs.databinding.FragmentProfileMenuBinding
import au.gov.dravilix.nrs.domain.analytics.AnalyticsEvent
import javax.inject.Inject
import unnamed.BaseDialogFragment
import unnamed.LogoutResultObserver
import unnamed.ProfileMenuViewModel
import unnamed.customSetOnclickListener

class ProfileMenuDialogFragment : BaseDialogFragment<FragmentProfileMenuBinding>() {


    override val layoutId = R.layout.fragment_profile_menu

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The view model is created on first access inside a click handler, so viewModelFactory must
     * be injected before any tap.
     */
    private val viewModel by viewModels<ProfileMenuViewModel> { viewModelFactory }


    override fun setupWindow() {
        dialog?.window?.run {
            val fragmentWidth = ViewGroup.LayoutParams.MATCH_PARENT
            val fragmentHeight = ViewGroup.LayoutParams.MATCH_PARENT
            val params = WindowManager.LayoutParams()
            // Copying the current attributes first keeps every other window setting and changes
            // only the size, so the dialog fills the screen.
            params.copyFrom(attributes)
            params.width = fragmentWidth
            params.height = fragmentHeight
            attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // setup click listeners
        viewBinding.menuUpdateProfileLabel.customSetOnclickListener {
            viewModel.analyticsTracker.track(AnalyticsEvent.DialMyProfileUpdate)
            navigateTo(ActionOnlyNavDirections(R.id.action_profileMenu_to_updateProfile))
            dismiss()
        }

        viewBinding.menuUpdateProfileLogoutLabel.customSetOnclickListener {
            // Each tap starts a new logout call and attaches a new observer tied to
            // viewLifecycleOwner.
            viewModel.logout().observe(viewLifecycleOwner, LogoutResultObserver(this))
        }

        viewBinding.menuUpdateProfileDeleteAccountLabel.customSetOnclickListener {
            viewModel.analyticsTracker.track(AnalyticsEvent.DialMyProfileDeleteAccount)
            navigateTo(ActionOnlyNavDirections(R.id.action_profileMenu_to_deleteAccount))
            dismiss()
        }

        viewBinding.menuUpdateProfilePopupContainer.customSetOnclickListener {
            dismiss()
        }
    }
}
