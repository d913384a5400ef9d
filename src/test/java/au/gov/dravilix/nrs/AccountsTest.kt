/*
 * Drives the login screen, the profile menu and account deletion end to end on Robolectric against
 * the local account server, checking destinations, stored preferences and tracked analytics
 * events. Each test starts at login with the welcome flag set. Helpers type into fields by id
 * name, press buttons, and wait for a text or a destination to appear. The expected dialogs follow
 * from how the local server answers each mobile number and password.
 */
package au.gov.dravilix.nrs

import android.content.Intent
import android.widget.EditText
import au.gov.dravilix.nrs.AppHarness.destination
import au.gov.dravilix.nrs.AppHarness.find
import au.gov.dravilix.nrs.AppHarness.screen
import au.gov.dravilix.nrs.AppHarness.waitUntil
import au.gov.dravilix.nrs.domain.analytics.AnalyticsEvent
import au.gov.dravilix.nrs.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Log in, the login screen's links, log out and delete the account, through the app and the account server stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountsTest : AppTest() {
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        // Marks the welcome screen as shown under RegistrationRepository's key, so the app opens
        // straight at login; commit writes before launch reads.
        AppHarness.preferences().edit().putBoolean("register_info_displayed", true).commit()
        activity = AppHarness.launch().get()
        assertTrue(waitUntil { destination(activity) == R.id.loginFragment })
    }

    private fun type(id: String, text: String) = (find(activity, id) as EditText).setText(text)

    private fun text(id: Int) = activity.getString(id)

    private fun logIn(mobile: String, password: String) {
        type("loginFragmentMobileNumber", mobile)
        type("loginFragmentPassword", password)
        // Runs the main looper so the screen reacts to the typed text before the click.
        AppHarness.idle()
        find(activity, "loginFragmentLoginButton")!!.performClick()
    }

    /** Logs in, waits for [shown] on the screen, and closes the dialog that shows it. */
    private fun logInShows(mobile: String, password: String, shown: Int): Boolean {
        logIn(mobile, password)
        val done = waitUntil { screen(activity).contains(text(shown)) }
        // The dialog's positive button has the platform id button1, which find looks up in the
        // android package. With no dialog showing, nothing is clicked and the wait below decides.
        find(activity, "button1")?.performClick()
        // True only when the text appeared and then went away again.
        return done && waitUntil { !screen(activity).contains(text(shown)) }
    }

    /** Whether [event] was tracked, once. */
    private fun tracked(event: AnalyticsEvent) = ShadowLog.getLogsForTag("Analytics").count { it.msg.startsWith("event ${event.name} ") } == 1

    @Test
    fun aRightLoginReachesTheCallScreen() {
        // The test expects the server to accept this number and password; the other tests log in
        // with them too.
        logIn("0412345678", "Passw0rd!")
        assertTrue(waitUntil { destination(activity) == R.id.callFragment })
        // The keys SessionInterceptor and UserDetailsReader write.
        assertNotNull(AppHarness.preferences().getString("remember-me", null))
        assertEquals("0412345678", AppHarness.preferences().getString("reg_phone_no", null))
        // tracked matches "event LoginAttempt " with its trailing space, so a longer name that
        // starts the same way does not count, and the line must appear exactly once.
        assertTrue(tracked(AnalyticsEvent.LoginAttempt))
    }

    @Test
    fun wrongPasswordsWarnThenLockAndEachAccountStateShowsItsDialog() {
        // Three wrong passwords in a row: a warning, a second-attempt warning, then the lock;
        // after that even the right password shows the lock.
        assertTrue(logInShows("0412345678", "wrong", R.string.dialog_invalid_login_detail_message))
        assertTrue(logInShows("0412345678", "wrong", R.string.dialog_account_lock_second_attempt))
        assertTrue(logInShows("0412345678", "wrong", R.string.dialog_account_lock_message))
        assertTrue(logInShows("0412345678", "Passw0rd!", R.string.dialog_account_lock_message))
        // Each of these numbers gets its own account state from the server: suspended, locked, or
        // not verified.
        assertTrue(logInShows("0412345681", "Passw0rd!", R.string.dialog_account_suspended_message))
        assertTrue(logInShows("0412345682", "Passw0rd!", R.string.dialog_account_lock_message))
        assertTrue(logInShows("0412345679", "Passw0rd!", R.string.dialog_account_not_verified_message))
        assertTrue(logInShows("0412345680", "Passw0rd!", R.string.dialog_account_not_verified_message))
        // None of the dialogs led anywhere; the app is still on login.
        assertEquals(R.id.loginFragment, destination(activity))
    }

    @Test
    fun theLoginButtonNeedsAValidNumberAndAPassword() {
        val button = find(activity, "loginFragmentLoginButton")!!
        type("loginFragmentMobileNumber", "0412345678")
        AppHarness.idle()
        assertFalse(button.isEnabled)
        type("loginFragmentPassword", "   ")
        AppHarness.idle()
        assertFalse(button.isEnabled)
        type("loginFragmentPassword", "Passw0rd!")
        AppHarness.idle()
        assertTrue(button.isEnabled)
        type("loginFragmentMobileNumber", "12")
        AppHarness.idle()
        // A number this short disables the button again, even with a password set.
        assertFalse(button.isEnabled)
    }

    @Test
    fun theLinksOpenTheirPagesAndTheDiallerAndAreTracked() {
        val links = listOf(
            Triple("loginFragmentForgotLogin", AnalyticsEvent.LoginForgotLoginDetails, text(R.string.url_forgot_login_details)),
            Triple("loginFragmentForgotPassword", AnalyticsEvent.LoginForgotPassword, text(R.string.url_forgot_password)),
            Triple("loginFragmentSignUp", AnalyticsEvent.LoginCreateAccount, text(R.string.url_sign_up)),
            Triple("loginFragment000Button", AnalyticsEvent.LoginEmergencyCall, "tel:000"),
            Triple("loginFragmentHelpDeskButton", AnalyticsEvent.LoginHelpdeskCall, "tel:" + text(R.string.registration_helpdesk_number)),
        )
        // Each link must start an activity with its page or tel: URI, leave the login screen in
        // place, and track its event once; the id is the assert message, so a failure names the
        // link.
        for ((id, event, uri) in links) {
            find(activity, id)!!.performClick()
            AppHarness.idle()
            // nextStartedActivity takes the intent off Robolectric's queue, so each pass sees only
            // its own click's intent.
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(id, uri, intent.dataString)
            // Phone links use ACTION_DIAL, which opens the dialler without calling; pages use
            // ACTION_VIEW.
            assertEquals(id, if (uri.startsWith("tel:")) Intent.ACTION_DIAL else Intent.ACTION_VIEW, intent.action)
            assertTrue(id, tracked(event))
            assertEquals(R.id.loginFragment, destination(activity))
        }
    }

    private fun openProfileMenu() {
        logIn("0412345678", "Passw0rd!")
        assertTrue(waitUntil { destination(activity) == R.id.callFragment })
        find(activity, "call_update_profile")!!.performClick()
        assertTrue(waitUntil { destination(activity) == R.id.profileMenuDialogFragment })
    }

    @Test
    fun updateProfileOpensItsPageAndLogOutEndsTheSession() {
        openProfileMenu()
        find(activity, "menuUpdateProfileLabel")!!.performClick()
        assertTrue(waitUntil { destination(activity) == R.id.callFragment })
        // Update profile opens its web page outside the app and closes the menu, leaving the call
        // screen.
        assertEquals(text(R.string.url_update_profile), shadowOf(activity).nextStartedActivity.dataString)
        find(activity, "call_update_profile")!!.performClick()
        assertTrue(waitUntil { destination(activity) == R.id.profileMenuDialogFragment })
        val session = AppHarness.preferences().getString("remember-me", null)
        find(activity, "menuUpdateProfileLogoutLabel")!!.performClick()
        assertTrue(waitUntil { destination(activity) == R.id.loginFragment })
        // The local session is gone; LogoutUseCase removes it whether or not the server call
        // works.
        assertNull(AppHarness.preferences().getString("remember-me", null))
        assertTrue(tracked(AnalyticsEvent.DialMyProfileLogout))
        // The server ended it too: a start with the old session lands on the login screen.
        AppHarness.preferences().edit().putString("remember-me", session).commit()
        // A new activity over the same preferences, which hold the old cookie again.
        val again = AppHarness.launch().get()
        assertTrue(waitUntil { destination(again) == R.id.loginFragment })
    }

    private fun deleteWith(password: String) {
        openProfileMenu()
        find(activity, "menuUpdateProfileDeleteAccountLabel")!!.performClick()
        assertTrue(waitUntil { destination(activity) == R.id.deleteAccountFragment })
        // The delete screen shows the mobile number the user logged in with.
        assertEquals("0412345678", (find(activity, "deleteAccountMobileNumber") as android.widget.TextView).text.toString())
        type("deleteAccountPassword", password)
        AppHarness.idle()
        find(activity, "confirmDeleteButton")!!.performClick()
    }

    @Test
    fun deleteWithAWrongPasswordShowsItsDialog() {
        deleteWith("wrong")
        // A wrong password keeps the user on the delete screen with an error dialog.
        assertTrue(waitUntil { screen(activity).contains(text(R.string.error_invalid_password)) })
        assertEquals(R.id.deleteAccountFragment, destination(activity))
    }

    @Test
    fun deleteWithTheRightPasswordAndConfirmRemovesTheAccount() {
        deleteWith("Passw0rd!")
        assertTrue(waitUntil { screen(activity).contains(text(R.string.delete_account_message)) })
        // button2 is the negative button: it cancels, and the session must still be there.
        find(activity, "button2")!!.performClick()
        assertTrue(waitUntil { !screen(activity).contains(text(R.string.delete_account_message)) })
        assertTrue(tracked(AnalyticsEvent.DeleteAccountAuthenticatedCancel))
        assertNotNull(AppHarness.preferences().getString("remember-me", null))
        // Asks again, this time confirming with the positive button.
        find(activity, "confirmDeleteButton")!!.performClick()
        assertTrue(waitUntil { screen(activity).contains(text(R.string.delete_account_message)) })
        find(activity, "button1")!!.performClick()
        assertTrue(waitUntil { destination(activity) == R.id.loginFragment })
        assertNull(AppHarness.preferences().getString("remember-me", null))
        // The account is gone, so the same details now fail as an invalid login.
        assertTrue(logInShows("0412345678", "Passw0rd!", R.string.dialog_invalid_login_detail_message))
    }
}
