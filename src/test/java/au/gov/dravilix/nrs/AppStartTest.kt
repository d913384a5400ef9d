package au.gov.dravilix.nrs

import android.app.Activity
import android.content.Intent
import au.gov.dravilix.nrs.AppHarness.destination
import au.gov.dravilix.nrs.AppHarness.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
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
        assertEquals(null, AppHarness.preferences().getString("remember-me", null))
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
        assertEquals(173, update.requestCode)
        shadowOf(activity).receiveResult(update.intent, Activity.RESULT_CANCELED, null)
        assertTrue(activity.isFinishing)
    }

}
