/*
 * Hosts the account-deletion screen: it inflates a data-bound layout, shows the stored mobile
 * number, binds the password and input-state values from the view model, and hands the
 * forgot-password, back, keyboard-action and confirm controls to handler objects.
 * observeAccountDeletion starts the view model's delete request and reacts to each result it
 * emits, swapping a loading dialog for either a confirmation dialog or an error alert. The loading
 * dialog is shown and dismissed through the child fragment manager under one shared tag, so both
 * toggle methods act on the same dialog.
 */
package au.gov.dravilix.nrs.ui.deleteaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import au.gov.dravilix.nrs.R
import au.gov.dravilix.nrs.databinding.FragmentDeleteAccountBinding
import au.gov.dravilix.nrs.domain.analytics.AnalyticsEvent
import au.gov.dravilix.nrs.domain.analytics.AnalyticsScreen
import au.gov.dravilix.nrs.domain.analytics.ScreenAnalytics
import au.gov.dravilix.nrs.domain.exceptions.AccountNotVerifiedException
import au.gov.dravilix.nrs.domain.exceptions.InvalidLoginCredentialException
import au.gov.dravilix.nrs.domain.exceptions.LockedAccountException
import au.gov.dravilix.nrs.domain.exceptions.LockedAccountWarningtException
import au.gov.dravilix.nrs.domain.exceptions.PendingAccountException
import au.gov.dravilix.nrs.domain.exceptions.SuspendedAccountException
import javax.inject.Inject
import unnamed.AlertDialogFragment
import unnamed.BaseFragment
import unnamed.BundleUtils
import unnamed.DeleteAccountCancelAction
import unnamed.DeleteAccountClickListener
import unnamed.DeleteAccountCloseClick
import unnamed.DeleteAccountConfirmAction
import unnamed.DeleteAccountEditorAction
import unnamed.DeleteAccountForgotPasswordClick
import unnamed.DeleteAccountResult
import unnamed.DeleteAccountViewModel
import unnamed.DialogUtils
import unnamed.LoadingDialogFragment
import unnamed.UiUtils

class DeleteAccountFragment : BaseFragment() {

    @Inject lateinit var viewModelFactory : ViewModelProvider.Factory

    /**
     * Created lazily on first access with the injected factory, so viewModelFactory must already
     * be injected when onViewCreated first reads viewModel; the instance is scoped to this
     * fragment and survives configuration changes.
     */
    val viewModel: DeleteAccountViewModel by viewModels { viewModelFactory }

    @Inject lateinit var screenAnalytics: ScreenAnalytics
    private lateinit var binding : FragmentDeleteAccountBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself; binding is kept for onViewCreated, which runs after this.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_delete_account, container, false)
        // LiveData used in layout expressions only updates when the binding has a lifecycle owner;
        // here the fragment itself is used rather than viewLifecycleOwner.
        binding.lifecycleOwner = this@DeleteAccountFragment
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        screenAnalytics.set(AnalyticsScreen.DeleteAccount)

        // The mobile number is written once as plain text rather than bound, so a later change in
        // the repository is not shown until the view is rebuilt.
        binding.deleteAccountMobileNumber.setText(viewModel.userRepository.getMobileNumber())
        binding.password = viewModel.password
        binding.isValidInput = viewModel.isValidInput
        binding.isInputEnabled = viewModel.isInputEnabled

        // The analytics event is tracked before navigating through the global action, so it is
        // recorded even though this screen is then left.
        binding.onForgotPasswordClicked = { v ->
            viewModel.analytics.track(AnalyticsEvent.LoginForgotPassword)
            UiUtils.findNavController(this).navigate(ActionOnlyNavDirections(R.id.action_global_forgetPasswordFragment))
        }

        UiUtils.onClick(binding.deleteAccountForgotPassword, DeleteAccountForgotPasswordClick(this))
        UiUtils.onClick(binding.backButton, DeleteAccountCloseClick(this))

        binding.deleteAccountPassword.setOnEditorActionListener(DeleteAccountEditorAction(this, 0))

        UiUtils.onClick(binding.confirmDeleteButton, DeleteAccountClickListener(this))
    }

    // Shows a loading dialog while the request runs, then a confirmation or an error dialog
    fun observeAccountDeletion() {
        // Each call starts a fresh request and adds a new observer tied to viewLifecycleOwner,
        // which removes it when the view is destroyed; calling this twice observes two separate
        // results.
        val result = viewModel.deleteAccount()
        result.observe(viewLifecycleOwner) { result ->
            when (result) {
                DeleteAccountResult.Loading -> {
                    toggleLoadingDialog(true)
                }

                DeleteAccountResult.Success -> {
                    toggleLoadingDialog(false)
                    DialogUtils.buildConfirmationDialog(requireContext(), getString(R.string.delete_account_dialog_label), getString(R.string.delete_account_message), DeleteAccountConfirmAction(this), DeleteAccountCancelAction(this), true).create().show()
                }

                is DeleteAccountResult.Error -> {
                    toggleLoadingDialog(false)
                    // Maps the failure to a title and message pair. AccountNotVerifiedException
                    // and PendingAccountException share the pending message, and any other
                    // throwable gets a different title with the general message. For example, a
                    // SuspendedAccountException yields the invalid-credential title with the
                    // suspended message.
                    val errorMessage = when (result.throwable) {
                        is InvalidLoginCredentialException -> {
                            Pair(getString(R.string.error_invalid_any_credential_title), getString(R.string.error_invalid_password))
                        }

                        is AccountNotVerifiedException -> {
                            Pair(getString(R.string.error_invalid_any_credential_title), getString(R.string.error_message_pending))
                        }

                        is PendingAccountException -> {
                            Pair(getString(R.string.error_invalid_any_credential_title), getString(R.string.error_message_pending))
                        }

                        is SuspendedAccountException -> {
                            Pair(getString(R.string.error_invalid_any_credential_title), getString(R.string.error_message_suspended))
                        }

                        is LockedAccountException -> {
                            Pair(getString(R.string.error_invalid_any_credential_title), getString(R.string.error_message_locked))
                        }

                        is LockedAccountWarningtException -> {
                            Pair(getString(R.string.error_invalid_any_credential_title), getString(R.string.error_message_locked_warning))
                        }

                        else -> {
                            Pair(getString(R.string.error_valid_any_credential_title), getString(R.string.error_message_general))
                        }
                    }

                    val alertDialogFragment = AlertDialogFragment()
                    // Title and message are passed under the keys TITLE and MESSAGE before the
                    // dialog is shown.
                    BundleUtils.setStringArguments("TITLE", errorMessage.first, "MESSAGE", errorMessage.second, alertDialogFragment)
                    alertDialogFragment.show(childFragmentManager, "AlertDialogFragment")
                }
            }
        }
    }

    /**
     * Showing adds a dialog under the tag LoadingDialogFragment. Hiding looks that tag up and
     * dismisses the result only if it is a LoadingDialogFragment, so when no such dialog is found
     * nothing happens.
     */
    fun toggleLoadingDialog(loading: Boolean) {
        if (loading) {
            val message = getString(R.string.loading_label)
            val loadingDialogFragment = LoadingDialogFragment.newInstance(message, false)
            loadingDialogFragment.show(childFragmentManager, "LoadingDialogFragment")
        } else {
            val fragment = childFragmentManager.findFragmentByTag("LoadingDialogFragment")
            (fragment as? LoadingDialogFragment)?.dismiss()
        }
    }

    /**
     * Matches toggleLoadingDialog except for the delete-specific label. Because both methods use
     * the same tag, the false branch of either one dismisses a dialog shown by the other.
     */
    fun toggleDeleteLoadingDialog(loading: Boolean) {
        if (loading) {
            val message = getString(R.string.delete_loading_label)
            val loadingDialogFragment = LoadingDialogFragment.newInstance(message, false)
            loadingDialogFragment.show(childFragmentManager, "LoadingDialogFragment")
        } else {
            val fragment = childFragmentManager.findFragmentByTag("LoadingDialogFragment")
            (fragment as? LoadingDialogFragment)?.dismiss()
        }
    }

    companion object {
        /**
         * As a const val in the companion object, this is a compile-time constant that is inlined
         * at each place it is used.
         */
        const val ZERO_INDEX = 0
    }
}
