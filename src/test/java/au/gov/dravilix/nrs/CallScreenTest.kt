/*
 * Tests the call screen after a launch with a stored session, finding views by id name through
 * AppHarness. choose opens the type dialog and clicks a row by index; tests then read the saved
 * preference, the views shown, the started intents or the navigation arguments. Index 1 picks
 * captions and index 2 picks voice, as their assertions show.
 */
package au.gov.dravilix.nrs

import android.Manifest
import android.content.Intent
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import au.gov.dravilix.nrs.AppHarness.destination
import au.gov.dravilix.nrs.AppHarness.find
import au.gov.dravilix.nrs.AppHarness.idle
import au.gov.dravilix.nrs.AppHarness.waitUntil
import au.gov.dravilix.nrs.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.io.File

/** The call screen, reached as a logged-in user reaches it: call types, dialling and the links. */
@RunWith(RobolectricTestRunner::class)
class CallScreenTest : AppTest() {
    @Test
    fun theDefaultCallTypeShowsThePhoneField() {
        val activity = callScreen()
        // The default type dials a typed number: the phone field and Call button are present, and
        // the continue button is absent.
        assertTrue(find(activity, "phone_number") is EditText)
        assertEquals("Call", (find(activity, "call_phone_number") as android.widget.Button).text.toString())
        assertNull(find(activity, "call_type_continue"))
    }

    @Test
    fun choosingCaptionsSavesItAndShowsContinue() {
        val activity = callScreen()
        choose(activity, 1)
        // The choice is stored at once under DefaultCallType, here NRS_CAPTIONS. It also swaps the
        // phone field for a continue button labelled for the captions relay.
        assertEquals("NRS_CAPTIONS", AppHarness.preferences().getString("DefaultCallType", null))
        assertNull(find(activity, "phone_number"))
        assertEquals("Open captions relay", (find(activity, "call_type_continue") as android.widget.Button).text.toString())
    }

    @Test
    fun aNumberTypedAndCalledOpensTheChatWithIt() {
        val activity = callScreen()
        (find(activity, "phone_number") as EditText).setText("0412 345 678")
        find(activity, "call_phone_number")!!.performClick()
        assertTrue(waitUntil { destination(activity) == R.id.chatFragment })
        val arguments = AppHarness.navController(activity).currentBackStackEntry!!.arguments!!
        // The number reaches the chat destination's arguments with its spaces removed: 0412 345
        // 678 becomes 0412345678.
        assertEquals("0412345678", arguments.getString("number"))
    }

    @Test
    fun aBlankNumberDoesNotOpenTheChat() {
        val activity = callScreen()
        find(activity, "call_phone_number")!!.performClick()
        // The check runs after the main looper idles, so any navigation the click posted would
        // already have happened. Instead, focus goes back to the phone field.
        idle()
        assertEquals(R.id.callFragment, destination(activity))
        assertTrue(find(activity, "phone_number")!!.hasFocus())
    }

    @Test
    fun voiceContinueWithThePermissionCallsTheRelayNumber() {
        // CALL_PHONE is granted before launch. With it, continuing on the voice type must start
        // ACTION_CALL to the relay number taken from resources.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
        val activity = callScreen()
        choose(activity, 2)
        find(activity, "call_type_continue")!!.performClick()
        val call = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:" + activity.getString(R.string.call_voice_relay_number), call.dataString)
    }

    @Test
    fun aLinkOpensItsPage() {
        val activity = callScreen()
        find(activity, "call_link_help")!!.performClick()
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals(activity.getString(R.string.call_help_url), page.dataString)
    }

    @Test
    fun aScreenReaderSwitchedOnGivesThePhoneFieldItsSpokenHintAndIsTracked() {
        val activity = callScreen()
        val phone = find(activity, "phone_number") as EditText
        assertTrue(phone.hint.endsWith(activity.getString(R.string.call_phone_number_hint)))
        // Accessibility is switched on after the screen is shown, which tests the change listener
        // rather than the state at creation. The hint's ending changes from the plain hint to the
        // spoken one, and the last ScreenReader user property logged must be Enabled.
        shadowOf(activity.getSystemService(AccessibilityManager::class.java)).setEnabled(true)
        idle()
        assertTrue(phone.hint.toString(), phone.hint.endsWith(activity.getString(R.string.call_enter_phone_number)))
        val tracked = ShadowLog.getLogsForTag("Analytics").map { it.msg }
        assertEquals("userProperty ScreenReader=Enabled", tracked.last { it.startsWith("userProperty ScreenReader") })
    }

    @Test
    fun aDueSurveyShowsOnceInsteadOfTheReceiveLink() {
        val config = File.createTempFile("remote", ".json")
        // The bundled config is copied with displaySurveyAlert turned on. The replace only matches
        // the exact text with one space after the colon; any other spacing leaves the survey off.
        config.writeText(File("src/main/assets/remote_config.json").readText().replace("\"displaySurveyAlert\": false", "\"displaySurveyAlert\": true"))
        System.setProperty("nrs.remoteConfig", config.path)
        (RuntimeEnvironment.getApplication() as NrsApplication).firebaseRemoteConfig.fetchAndActivate()
        val activity = callScreen()
        find(activity, "call_link_receive_call")!!.performClick()
        idle()
        val survey = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(survey.isShowing)
        // While the survey shows, the receive-call link opens nothing. After the survey is
        // dismissed, a second tap opens the link's page, so the survey is shown once.
        assertNull(shadowOf(activity).nextStartedActivity)
        survey.dismiss()
        find(activity, "call_link_receive_call")!!.performClick()
        assertEquals(activity.getString(R.string.call_receive_calls_url), shadowOf(activity).nextStartedActivity.dataString)
    }

    /** Chooses the call type at [index] in the call type dialog. */
    private fun choose(activity: MainActivity, index: Int) {
        find(activity, "select_call_type")!!.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // getChildAt counts the rows laid out in the dialog's list, so index must be a laid-out
        // row. The idle before lets the dialog show, and the idle after lets the chosen type
        // redraw the screen.
        dialog.listView.performItemClick(dialog.listView.getChildAt(index), index, index.toLong())
        idle()
        assertNotNull(find(activity, "select_call_type"))
        assertEquals(View.VISIBLE, find(activity, "select_call_type")!!.visibility)
    }

    /** Logs in on the account server, stores the session as the app does, and starts the app on the call screen. */
    private fun callScreen(): MainActivity {
        AppHarness.storeSession()
        val activity = AppHarness.launch().get()
        // The wait also requires the call type selector to exist, so callers can find the
        // fragment's views as soon as this returns.
        assertTrue(waitUntil { destination(activity) == R.id.callFragment && find(activity, "select_call_type") != null })
        return activity
    }
}
