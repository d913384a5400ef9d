/*
 * Listeners of the delete-account screen, each holding its DeleteAccountFragment and reaching the
 * view model through it. The password field's keyboard action starts the check, the confirm button
 * runs the deletion and feeds its states to DeleteAccountProceedObserver, and the cancel button
 * only records analytics.
 */
package unnamed

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import au.gov.dravilix.nrs.R
import au.gov.dravilix.nrs.domain.analytics.AnalyticsEvent
import au.gov.dravilix.nrs.ui.deleteaccount.DeleteAccountFragment

/** "Are you sure": confirming deletes the account on the server. */
class DeleteAccountConfirmAction(private val fragment: DeleteAccountFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // proceed returns a fresh LiveData on every click; tying it to viewLifecycleOwner drops
        // the observer once the fragment's view is destroyed.
        fragment.viewModel.proceed().observe(fragment.viewLifecycleOwner, DeleteAccountProceedObserver(fragment))
    }
}

/** "Are you sure": cancelling keeps the account. */
class DeleteAccountCancelAction(private val fragment: DeleteAccountFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.viewModel.analytics.track(AnalyticsEvent.DeleteAccountAuthenticatedCancel)
    }
}

/** Once the account is deleted the login screen replaces everything else; a failure shows the general error. */
class DeleteAccountProceedObserver(private val fragment: DeleteAccountFragment) : Observer<DeleteAccountResult> {
    override fun onChanged(value: DeleteAccountResult) {
        // The loading dialog is shown for Loading and hidden for Success and Error alike, before
        // any navigation or error dialog.
        fragment.toggleDeleteLoadingDialog(value == DeleteAccountResult.Loading)
        when (value) {
            DeleteAccountResult.Loading -> Unit
            DeleteAccountResult.Success ->
                UiUtils.findNavController(fragment).navigate(ActionOnlyNavDirections(R.id.action_global_loginFragment))
            is DeleteAccountResult.Error -> AlertDialogFragment.showDialog(
                fragment.getString(R.string.error_valid_any_credential_title),
                fragment.getString(R.string.error_message_general),
                fragment.childFragmentManager
            )
        }
    }
}

/** The keyboard's action on the password field checks it, when it is not blank. */
class DeleteAccountEditorAction(private val fragment: DeleteAccountFragment, @Suppress("UNUSED_PARAMETER") index: Int) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // A null value, before the map has seen any password, counts as invalid like a blank one;
        // returning false leaves the key to its default handling.
        if (fragment.viewModel.isValidInput.value != true) return false
        fragment.observeAccountDeletion()
        return true
    }
}

class DeleteAccountForgotPasswordClick(private val fragment: DeleteAccountFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // Tracked before navigating; the global action reaches the forget-password screen from any
        // destination.
        fragment.viewModel.analytics.track(AnalyticsEvent.LoginForgotPassword)
        UiUtils.findNavController(fragment).navigate(ActionOnlyNavDirections(R.id.action_global_forgetPasswordFragment))
    }
}
