/*
 * Shows the login screen. It binds the view model's input values and flags into the layout, wires
 * links and buttons to listener objects and navigation actions, and turns login states into a
 * loading dialog, a move to the map screen or an error dialog. onCreateView inflates the binding
 * and onViewCreated fills its variables and listeners. observeLoginState must run only after the
 * view exists, because it observes through viewLifecycleOwner. Each failure type maps to a title
 * and message pair taken from string resources.
 */
package au.gov.dravilix.nrs.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import au.gov.dravilix.nrs.R
import au.gov.dravilix.nrs.databinding.FragmentLoginBinding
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
import unnamed.Button000ClickListener
import unnamed.EditorActionListener
import unnamed.ForgotLoginClickListener
import unnamed.ForgotPasswordClickListener
import unnamed.HelpDeskClickListener
import unnamed.LoadingDialogFragment
import unnamed.LoginClickListener
import unnamed.LoginState
import unnamed.LoginViewModel
import unnamed.SignUpClickListener
import unnamed.login
import unnamed.navigateTo
import unnamed.setOnClick

/**
 * [LoginFragment] which holds the ui for sign in or sign up.
 */
class LoginFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this fragment alone, so the inputs survive configuration changes but not leaving
     * the fragment for good.
     */
    val viewModel by viewModels<LoginViewModel> { viewModelFactory }

    @Inject
    lateinit var screenAnalytics: ScreenAnalytics

    private lateinit var binding: FragmentLoginBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false)
        binding.apply {
            // Without a lifecycle owner, LiveData bound in the layout would not refresh the views.
            lifecycleOwner = this@LoginFragment
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on every view creation, so returning from a back stack entry marks the login screen
        // as current again.
        screenAnalytics.set(AnalyticsScreen.Login)
        binding.apply {
            phoneNumber = viewModel.phoneInput
            password = viewModel.phoneInputError
            isValidInput = viewModel.canLogin
            isInputEnabled = viewModel.isEnabled
            // Each link lambda tracks its analytics event before navigating, so the event is
            // recorded even if navigation then fails.
            onForgotDetailClicked = {
                viewModel.analytics.track(AnalyticsEvent.LoginForgotLoginDetails)
                findNavController().navigate(ActionOnlyNavDirections(R.id.action_loginFragment_to_forgotLoginDetailsFragment))

            }
            onForgotPasswordClicked = {
                viewModel.analytics.track(AnalyticsEvent.LoginForgotPassword)
                findNavController().navigate(ActionOnlyNavDirections(R.id.action_loginFragment_to_forgotPasswordFragment))
            }
            onSignUpClicked = {
                viewModel.analytics.track(AnalyticsEvent.LoginCreateAccount)
                findNavController().navigate(ActionOnlyNavDirections(R.id.action_loginFragment_to_signUpFragment))
            }
        }
        // The listener gets the fragment and a fixed argument of 1, and the fragment passes
        // nothing else.
        binding.loginFragmentPassword.setOnEditorActionListener(EditorActionListener(this, 1))
        // These listeners hold only the fragment, so they reach the view model and navigation
        // through its public members.
        binding.loginFragmentLoginButton.setOnClick(LoginClickListener(this))
        binding.loginFragmentForgotLogin.setOnClick(ForgotLoginClickListener(this))
        binding.loginFragmentForgotPassword.setOnClick(ForgotPasswordClickListener(this))
        binding.loginFragmentSignUp.setOnClick(SignUpClickListener(this))
        binding.loginFragment000Button.setOnClick(Button000ClickListener(this))
        binding.loginFragmentHelpDeskButton.setOnClick(HelpDeskClickListener(this))
    }

    /**
     * Each call asks the view model for a login stream and observes it until the view is
     * destroyed. Calling it before onCreateView or after onDestroyView throws, because
     * viewLifecycleOwner exists only while the view does.
     */
    fun observeLoginState() {
        viewModel.login().observe(
            viewLifecycleOwner,
            Observer {
                when (it) {
                    // Loading shows the dialog, and every other state dismisses it first, so the
                    // dialog never stays over navigation or an error.
                    LoginState.Loading -> showLoadingDialog(true)
                    LoginState.Success -> {
                        showLoadingDialog(false)
                        // Uses the action defined from this fragment, so it needs the login
                        // fragment to be the current destination.
                        navigateTo(R.id.action_loginFragment_to_mapScreen, findNavController())
                    }
                    is LoginState.Error -> {
                        val throwable = it.exception
                        showLoadingDialog(false)

                        // The when yields a Pair, which is destructured into a title and a message
                        // for the single dialog call below.
                        val (title, message) = when (throwable) {
                            is InvalidLoginCredentialException -> {
                                getString(R.string.dialog_invalid_login_detail_title) to getString(R.string.dialog_invalid_login_detail_message)
                            }
                            is AccountNotVerifiedException -> {
                                getString(R.string.dialog_account_not_verified_title) to getString(R.string.dialog_account_not_verified_message)
                            }
                            is PendingAccountException -> {
                                // A pending account gets the same texts as an unverified one.
                                getString(R.string.dialog_account_not_verified_title) to getString(R.string.dialog_account_not_verified_message)
                            }
                            is SuspendedAccountException -> {
                                // A suspended account keeps the invalid login title but gets its
                                // own message.
                                getString(R.string.dialog_invalid_login_detail_title) to getString(R.string.dialog_account_suspended_message)
                            }
                            is LockedAccountException -> {
                                getString(R.string.dialog_account_lock_title) to getString(R.string.dialog_account_lock_message)
                            }
                            is LockedAccountWarningtException -> {
                                // The lock warning shares the lock title but has its own message,
                                // separate from the fully locked one.
                                getString(R.string.dialog_account_lock_title) to getString(R.string.dialog_account_lock_second_attempt)
                            }
                            else -> {
                                // Any other throwable, including network or unknown errors, falls
                                // back to the general error texts.
                                getString(R.string.dialog_login_error_title) to getString(R.string.dialog_error_message)
                            }
                        }

                        // Goes through childFragmentManager, so the dialog belongs to this
                        // fragment and is removed along with it.
                        AlertDialogFragment.showDialog(
                            title,
                            message,
                            childFragmentManager
                        )
                    }
                }
            }
        )
    }

    /**
     * true shows the dialog with the loading text, and false dismisses it through the same child
     * fragment manager.
     */
    private fun showLoadingDialog(show: Boolean) {
        if (show) LoadingDialogFragment.show(
            childFragmentManager,
            getString(R.string.login_loading)
        ) else LoadingDialogFragment.dismiss(childFragmentManager)
    }

}
