/*
 * Checks where the app lands on launch by driving it through AppHarness and polling the navigation
 * destination with waitUntil until the expected fragment is current. Each test first sets up the
 * state it needs: a stored session, expired sessions, a deep link intent, or a remote config file.
 * For the config, the file's path goes in the nrs.remoteConfig property and the config is fetched
 * again before launch.
 */
package au.gov.dravilix.nrs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import au.gov.dravilix.nrs.AppHarness.destination
import au.gov.dravilix.nrs.AppHarness.waitUntil
import au.gov.dravilix.nrs.ui.main.DeepLinkActivity
import au.gov.dravilix.nrs.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.File

/** What the app opens when it starts, and the forced update. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest : AppTest() {
    @Test
    fun firstRunShowsTheWelcomeScreenThenLogin() {
        // The controller is kept, not just the activity, so the first run can be torn down through
        // pause, stop and destroy before the second launch. What the first run stored is what
        // sends the second launch to the login screen.
        val first = AppHarness.launch()
        assertTrue(waitUntil { destination(first.get()) == R.id.registerInfoFragment })
        assertTrue(AppHarness.screen(first.get()).contains("registerInfoSignUpButton"))
        first.pause().stop().destroy()

        val second = AppHarness.launch().get()
        assertTrue(waitUntil { destination(second) == R.id.loginFragment })
    }

    @Test
    fun welcomeScreenDialsAndOpensLoginEachTracked() {
        val activity = AppHarness.launch().get()
        assertTrue(waitUntil { destination(activity) == R.id.registerInfoFragment })
        AppHarness.find(activity, "registerInfo000Button")!!.performClick()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:000", dial.dataString)
        AppHarness.find(activity, "registerInfoSignUpButton")!!.performClick()
        assertTrue(waitUntil { destination(activity) == R.id.loginFragment })
        // Both taps must have logged an Analytics event. The first assert uses the whole tracked
        // list as its failure message, so a missing event name can be compared against what was
        // logged.
        val tracked = ShadowLog.getLogsForTag("Analytics").map { it.msg }
        assertTrue(tracked.toString(), tracked.any { it.startsWith("event OnboardingEmergencyCall") })
        assertTrue(tracked.any { it.startsWith("event OnboardingSignUpLogin") })
    }

    @Test
    fun aSessionTheServerAcceptsOpensTheCallScreen() {
        AppHarness.storeSession()
        val activity = AppHarness.launch().get()
        assertTrue(waitUntil { destination(activity) == R.id.callFragment })
    }

    @Test
    fun anExpiredSessionIsLoggedOutToTheLoginScreen() {
        AppHarness.storeSession()
        AppHarness.accountServer!!.expireSessions()
        val activity = AppHarness.launch().get()
        assertTrue(waitUntil { destination(activity) == R.id.loginFragment })
        // An expired session must also be removed from preferences, not just bypassed on the way
        // to login.
        assertEquals(null, AppHarness.preferences().getString("remember-me", null))
    }

    @Test
    fun aDeepLinkHandsItsDataAndExtrasToMainActivityInANewTask() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1/x")).putExtra("source", "browser")
        val deepLink = Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup().get()
        // DeepLinkActivity hands the link on and finishes during setup, so it is already finishing
        // when setup returns.
        assertTrue(deepLink.isFinishing)
        val handed = shadowOf(deepLink).nextStartedActivity
        assertEquals(MainActivity::class.java.name, handed.component!!.className)
        assertEquals("http://127.0.0.1/x", handed.dataString)
        assertEquals("browser", handed.getStringExtra("source"))
        // Masking with both flags checks that each one is set, while still allowing other flags on
        // the handed intent.
        val newTask = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        assertEquals(newTask, handed.flags and newTask)
        // With no session stored, the handed intent starts MainActivity on the welcome screen, as
        // a first run does.
        val activity = AppHarness.launch(handed).get()
        assertTrue(waitUntil { destination(activity) == R.id.registerInfoFragment })
    }

    @Test
    fun aHigherMinimumVersionStartsTheUpdateAndCancellingClosesTheApp() {
        val config = File.createTempFile("remote", ".json")
        config.writeText("""{"configuration": {"minimumVersion": "9.0.0", "relays": {}}}""")
        System.setProperty("nrs.remoteConfig", config.path)
        // The application fetched the config before the test began: fetch it again, as a new start would.
        (RuntimeEnvironment.getApplication() as NrsApplication).firebaseRemoteConfig.fetchAndActivate()
        val activity = AppHarness.launch().get()
        val update = shadowOf(activity).nextStartedActivityForResult
        // The update is started for a result with request code 173, and cancelling through that
        // result must finish the activity.
        assertEquals(173, update.requestCode)
        shadowOf(activity).receiveResult(update.intent, Activity.RESULT_CANCELED, null)
        assertTrue(activity.isFinishing)
    }

}
