/*
 * Hosts the call screen. onCreateView inflates a data-bound layout tied to CallTypeViewModel and
 * routes its buttons and phone field to view model calls or to handler objects built from this
 * fragment. onViewCreated then sends the view model's events to CallActionHandler and adds two
 * text watchers that pass each phone edit to the view model. onDestroyView undoes this setup and
 * expects both watchers and the accessibility listener to have been assigned by then.
 */
package au.gov.dravilix.nrs.ui.call

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityManager.AccessibilityStateChangeListener
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.core.widget.doBeforeTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import au.gov.dravilix.nrs.R
import au.gov.dravilix.nrs.databinding.FragmentCallBinding
import au.gov.dravilix.nrs.domain.analytics.AnalyticsScreen
import au.gov.dravilix.nrs.domain.analytics.PropertyAnalytics
import au.gov.dravilix.nrs.domain.analytics.ScreenAnalytics
import au.gov.dravilix.nrs.utils.permissions.PermissionManager
import javax.inject.Inject
import unnamed.BaseFragment
import unnamed.CallAccessibilityListener
import unnamed.CallActionHandler
import unnamed.CallPhoneNumberClickListener
import unnamed.CallTypeViewModel
import unnamed.FragmentPermissionChecker
import unnamed.FragmentPermissionRequester
import unnamed.LoadingDialogFragment
import unnamed.LogoutUseCase
import unnamed.OpenUrlFailureHandler
import unnamed.PermissionHandler
import unnamed.PhoneNumberFocusListener
import unnamed.TypeSystemMapper
import androidx.navigation.fragment.findNavController
import unnamed.navigateTo
import unnamed.observeLiveData
import unnamed.onClick
import unnamed.startActivityOrFallback

class CallFragment : BaseFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var screenAnalytics: ScreenAnalytics

    @Inject
    lateinit var userPropertyAnalytics: PropertyAnalytics

    @Inject
    lateinit var accountInteractor: LogoutUseCase
    /**
     * Built on first access rather than at construction, and registered as a lifecycle observer at
     * that moment, so it only gets lifecycle callbacks from then on.
     */
    val permissionManager: PermissionHandler by lazy {
        val manager = PermissionManager(
            FragmentPermissionRequester(this),
            FragmentPermissionChecker(this),
        )
        lifecycle.addObserver(manager)
        manager
    }

    lateinit var binding: FragmentCallBinding

    /**
     * Resolved through the injected factory, so viewModelFactory must be injected before the first
     * access in onCreateView.
     */
    val viewModel: CallTypeViewModel by viewModels { viewModelFactory }

    /**
     * Any dialog held in either field when the view is destroyed is dismissed in onDestroyView.
     */
    var pendingDialog: Dialog? = null
    var activeDialog: Dialog? = null

    /**
     * Kept so onDestroyView can remove exactly the watchers added in onViewCreated; reading either
     * one before that throws UninitializedPropertyAccessException.
     */
    private lateinit var beforePhoneTextWatcher: TextWatcher
    private lateinit var afterPhoneTextWatcher: TextWatcher

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentCallBinding.inflate(inflater, container, false).apply {
            // The layout observes LiveData with the fragment itself as lifecycle owner and sees
            // viewModel as model.
            lifecycleOwner = this@CallFragment
            model = viewModel
        }

        binding.phoneNumber.setOnFocusChangeListener(PhoneNumberFocusListener(this))

        binding.selectCallType.apply {
            // Each of the four buttons gets a string resource and a lambda that forwards the click
            // to the view model; the three link buttons also pass their URL resource along.
            TypeSystemMapper.setButtonText(
                this,
                getString(R.string.cd_call_change_call_type),
            ) {
                viewModel.confirmCallType()
            }
        }

        binding.callLinkHelp.apply {
            TypeSystemMapper.setButtonText(
                this,
                getString(R.string.cd_call_open_in_browser),
            ) {
                viewModel.onHelpLinkClick(getString(R.string.call_help_url))
            }
        }
        binding.callLinkEmergencyCalls.apply {
            TypeSystemMapper.setButtonText(
                this,
                getString(R.string.cd_call_open_in_browser),
            ) {
                viewModel.onEmergencyLinkClick(getString(R.string.call_emergency_calls_url))
            }
        }
        binding.callLinkReceiveCall.apply {
            TypeSystemMapper.setButtonText(
                this,
                getString(R.string.cd_call_open_in_browser),
            ) {
                viewModel.onReceiveLinkClick(getString(R.string.call_receive_calls_url))
            }
        }

        binding.callPhoneNumber.setOnClickListener(CallPhoneNumberClickListener(this))

        setupAccessibility()

        return binding.root
    }


    override fun onDestroyView() {
        // Listeners are removed before super.onDestroyView, while binding and requireContext are
        // still usable.
        binding.phoneNumber.removeTextChangedListener(afterPhoneTextWatcher)
        binding.phoneNumber.removeTextChangedListener(beforePhoneTextWatcher)
        activeDialog?.dismiss()
        removeAccessibilityListeners()
        pendingDialog?.dismiss()
        super.onDestroyView()
    }

    //region Accessibility
    private lateinit var accessibilityStateChangeListener: AccessibilityStateChangeListener

    /**
     * The listener is stored before registration because removal needs the same instance. If no
     * AccessibilityManager is returned, nothing is registered and the later removal is skipped
     * too.
     */
    private fun setupAccessibility() {
        val listener: AccessibilityStateChangeListener =
            CallAccessibilityListener(this)
        accessibilityStateChangeListener = listener
        val accessibilityManager =
            ContextCompat.getSystemService(
                requireContext(),
                AccessibilityManager::class.java,
            )
        accessibilityManager?.addAccessibilityStateChangeListener(listener)
    }

    private fun removeAccessibilityListeners() {
        val accessibilityManager =
            ContextCompat.getSystemService(
                requireContext(),
                AccessibilityManager::class.java,
            )
        // Uses requireContext, so it must run while the fragment is attached, as it is during
        // onDestroyView.
        accessibilityManager?.removeAccessibilityStateChangeListener(
            accessibilityStateChangeListener,
        )
    }

    //endregion
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray,
    ) {
        onRequestPermissionsResultHandler(requestCode, permissions, grantResults)
    }

    private fun onRequestPermissionsResultHandler(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray,
    ) {
        // Reaching permissionManager here creates it if it has not been used yet.
        permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // Re-apply the call type that the current state already holds.
        with(viewModel) {
            // Does nothing when state has no value or its callType is null; otherwise the call
            // type already held is passed back to setCallType.
            val previous = state.value
            if (previous != null) {
                previous.callType?.let { callType -> setCallType(callType) }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        screenAnalytics.set(AnalyticsScreen.Dial)

        // Observe events from the view model.
        viewModel.events.observeLiveData(
            this,
            CallActionHandler(this),
        )

        // Track the position of the edit before the text changes.
        beforePhoneTextWatcher = binding.phoneNumber.doBeforeTextChanged { _, start, count, after ->
            viewModel.setStateIndex(start + count + after)
        }

        // For each edit, the before-watcher runs first, so setStateIndex has already received
        // start + count + after when this passes the full text. For example, typing one digit at
        // the end of "0412" gives start 4, count 0, after 1, so the index is 5.
        afterPhoneTextWatcher = binding.phoneNumber.doAfterTextChanged {
            viewModel.setPhoneNumber(it.toString())
        }
        binding.callUpdateProfile.onClick {
            navigateTo(R.id.action_to_Profile, findNavController())
        }
    }

    fun showLoading(isLoading: Boolean) {
        val loadingDialogTag = "LoadingDialogFragment"
        // Showing and dismissing both use the same tag. Because the dialog is not cancelable, back
        // presses and outside taps leave it open.
        if (isLoading) {
            val fragmentManager = childFragmentManager
            val welcomeMessage = getString(R.string.fetching_user_information)
            val dialog = LoadingDialogFragment()
            dialog.arguments = Bundle().apply {
                putCharSequence("ARG_MESSAGE", welcomeMessage)
            }
            dialog.isCancelable = false
            dialog.show(fragmentManager, loadingDialogTag)
        } else {
            // Nothing is dismissed if no fragment has the tag or the one found is not a
            // LoadingDialogFragment.
            val fragment = childFragmentManager.findFragmentByTag(loadingDialogTag)
            if (fragment != null) {
                (fragment as? LoadingDialogFragment)?.dismiss()
            }
        }
    }

    // Opens the url in a custom tab, falling back to a plain view intent.
    fun openUrl(url: String) {
        val context = requireContext()
        val onFailure = OpenUrlFailureHandler(this)
        val uri = Uri.parse(url)
        // launchUrl throws ActivityNotFoundException when no activity can handle the intent; only
        // that exception leads to the fallback, and OpenUrlFailureHandler is passed on as its
        // failure path.
        try {
            CustomTabsIntent.Builder().build().launchUrl(context, uri)
        } catch (e: ActivityNotFoundException) {
            startActivityOrFallback(context, Intent.ACTION_VIEW, uri, onFailure)
        }
    }


    companion object {
        const val DEFAULT_INDEX = 0
    }
}
