/*
 * Listeners for the login screen's keyboard action and buttons. Logging in goes through the
 * fragment's observeLoginState. Every other button first tracks its own analytics event, then
 * navigates with the fragment's nav controller, either to a login sub-screen or to
 * CallNumberDirections with a number.
 */
package unnamed

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import au.gov.dravilix.nrs.R
import au.gov.dravilix.nrs.domain.analytics.AnalyticsEvent
import au.gov.dravilix.nrs.ui.login.LoginFragment

/** Tracks [event], then follows [directions]. */
private fun LoginFragment.open(event: AnalyticsEvent, directions: NavDirections) {
    // Tracking comes first, so the event is recorded even if navigate throws because the current
    // destination has no such action.
    viewModel.analytics.track(event)
    findNavController().navigate(directions)
}

/** The keyboard's action on the password field logs in, when the input allows it. */
class EditorActionListener(private val fragment: LoginFragment, @Suppress("UNUSED_PARAMETER") index: Int) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Any action id triggers login. A null or false canLogin returns false, which leaves the
        // action unconsumed so the keyboard's default handling still runs.
        if (fragment.viewModel.canLogin.value != true) return false
        fragment.observeLoginState()
        return true
    }
}

class LoginClickListener(private val fragment: LoginFragment) : (View) -> Unit {
    override fun invoke(view: View) = fragment.observeLoginState()
}

class ForgotLoginClickListener(private val fragment: LoginFragment) : (View) -> Unit {
    override fun invoke(view: View) = fragment.open(
        AnalyticsEvent.LoginForgotLoginDetails,
        ActionOnlyNavDirections(R.id.action_loginFragment_to_forgotLoginDetailsFragment)
    )
}

class ForgotPasswordClickListener(private val fragment: LoginFragment) : (View) -> Unit {
    override fun invoke(view: View) = fragment.open(
        AnalyticsEvent.LoginForgotPassword,
        ActionOnlyNavDirections(R.id.action_loginFragment_to_forgotPasswordFragment)
    )
}

class SignUpClickListener(private val fragment: LoginFragment) : (View) -> Unit {
    override fun invoke(view: View) =
        fragment.open(AnalyticsEvent.LoginCreateAccount, ActionOnlyNavDirections(R.id.action_loginFragment_to_signUpFragment))
}

class Button000ClickListener(private val fragment: LoginFragment) : (View) -> Unit {
    /**
     * The number here is a fixed literal, unlike the help desk's, which comes from a string
     * resource.
     */
    override fun invoke(view: View) = fragment.open(AnalyticsEvent.LoginEmergencyCall, CallNumberDirections("000"))
}

class HelpDeskClickListener(private val fragment: LoginFragment) : (View) -> Unit {
    override fun invoke(view: View) = fragment.open(
        AnalyticsEvent.LoginHelpdeskCall,
        CallNumberDirections(fragment.getString(R.string.registration_helpdesk_number))
    )
}
