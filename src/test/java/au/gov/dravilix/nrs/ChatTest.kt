/*
 * Tests the text chat by dialling a number on the call screen, which opens the chat fragment and
 * queues a chat on AppHarness's chat server. The server's controls play the officer: accept,
 * typing, send, end, stop and failNext act on a chat. waiting() lists the queue one line per chat,
 * and messages() lists the lines received. The app's side is read from the screen dump, from views
 * found by id name, and from the toolbar subtitle, which carries the chat status.
 */
package au.gov.dravilix.nrs

import android.content.DialogInterface
import android.view.LayoutInflater
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import au.gov.dravilix.nrs.AppHarness.destination
import au.gov.dravilix.nrs.AppHarness.find
import au.gov.dravilix.nrs.AppHarness.screen
import au.gov.dravilix.nrs.AppHarness.waitUntil
import au.gov.dravilix.nrs.databinding.ItemChatSentMessageBinding
import au.gov.dravilix.nrs.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** The text chat with a relay officer, from the call screen, with the officer played on the chat stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChatTest : AppTest() {
    /**
     * A getter, so each test reads the server AppTest started for that test.
     */
    private val officer get() = AppHarness.chatServer!!

    @Test
    fun aChatFromTheCallScreenWaitsInTheQueueThenConnectsWhenTheOfficerAccepts() {
        // Another user connects and asks for a chat first, under the identity ahead, which puts
        // the app's chat second in the queue.
        soap("TheDriveConnect", "<identUser>ahead</identUser><oidCampaign>WMmU8B8K</oidCampaign>")
        soap("TheDriveChatAsk", "<sessionId>ahead</sessionId>")
        val app = openChat("0298765432")
        assertTrue(waitUntil { "You are number 2 in the queue." in screen(app) && status(app) == "Waiting for a relay officer" })
        // The listing's second line belongs to the app: it starts with position 2 and ends with
        // the dialled number and the default campaign name.
        assertTrue(officer.waiting().lines()[1].let { it.startsWith("2 ") && it.endsWith(" 0298765432 P_NRS_Chat_APP") })
        officer.accept("ahead", "Sam")
        assertTrue(waitUntil { "You are number 1 in the queue." in screen(app) })
        // Location sharing stays off while the chat is queued and is enabled once the officer has
        // joined.
        assertFalse(find(app, "location")!!.isEnabled)
        officer.accept(null, "Sam")
        assertTrue(waitUntil { status(app) == "Connected" && "A relay officer has joined the chat." in screen(app) })
        assertTrue(find(app, "location")!!.isEnabled)
    }

    @Test
    fun aSentLineReachesTheOfficerAndShowsDelivered() {
        val app = connectedChat()
        // The line contains & and <, which must be escaped inside the SOAP XML. The officer must
        // still receive it unchanged, prefixed with the sender's number.
        type(app, "Please call my bank & say <hi>")
        assertTrue(find(app, "send")!!.isEnabled)
        find(app, "send")!!.performClick()
        // The check view marks a delivered line, so waiting for it means the server accepted the
        // send.
        assertTrue(waitUntil { find(app, "check") != null })
        assertTrue("message: Please call my bank & say <hi>" in screen(app))
        assertTrue(officer.messages(null).contains("0298765432: Please call my bank & say <hi>"))
        assertEquals("", (find(app, "messageInput") as EditText).text.toString())
    }

    @Test
    fun aSentLineRowBindsBeforeItsLineIsSet() {
        val row = ItemChatSentMessageBinding.inflate(LayoutInflater.from(AppHarness.launch().get()), null, false)
        row.executePendingBindings()
        // A sent-message row bound with no line set must leave its content description null rather
        // than fail.
        assertEquals(null, row.root.contentDescription)
    }

    @Test
    fun aLineTheServerDoesNotTakeShowsAnError() {
        val app = connectedChat()
        // Once the server is stopped, the next send fails, and the error view must show instead of
        // the delivered check.
        officer.stop()
        type(app, "Are you there?")
        find(app, "send")!!.performClick()
        assertTrue(waitUntil { find(app, "error") != null })
        assertEquals(null, find(app, "check"))
    }

    @Test
    fun theOfficersTypingAndLineShow() {
        val app = connectedChat()
        officer.typing(null, false)
        // The typing status replaces the subtitle, and the officer's next line puts it back to
        // Connected.
        assertTrue(waitUntil { status(app) == "Relay officer is typing…" })
        officer.send(null, "Who would you like to call?")
        assertTrue(waitUntil { "message: Who would you like to call?" in screen(app) && status(app) == "Connected" })
        assertTrue("time: Relay officer" in screen(app))
    }

    @Test
    fun endingFromTheMenuClosesTheChatOnTheServerAfterConfirming() {
        val app = connectedChat()
        app.onBackPressedDispatcher.onBackPressed()
        // Declining the confirmation that back raises keeps the chat open.
        answer(DialogInterface.BUTTON_NEGATIVE)
        find(app, "action_chat_hangup")!!.performClick()
        // The hang-up item only shows the confirmation, so the destination is unchanged until the
        // positive answer.
        assertEquals(R.id.chatFragment, destination(app))
        answer(DialogInterface.BUTTON_POSITIVE)
        // Closing sends the server one last line, [012], from the number, and afterwards the queue
        // is empty.
        assertTrue(waitUntil { officer.messages(null).contains("0298765432: [012]") })
        assertTrue(waitUntil { destination(app) == R.id.callFragment })
        assertEquals("", officer.waiting())
    }

    @Test
    fun theOfficerEndingTheChatStopsInput() {
        val app = connectedChat()
        officer.end(null)
        assertTrue(waitUntil { "The chat has ended." in screen(app) && status(app) == "Chat ended" })
        assertFalse(find(app, "messageInput")!!.isEnabled)
        assertFalse(find(app, "action_chat_hangup")!!.isEnabled)
        // Once the officer has ended the chat, back leaves without a confirmation to answer.
        app.onBackPressedDispatcher.onBackPressed()
        assertTrue(waitUntil { destination(app) == R.id.callFragment })
    }

    @Test
    fun aBlankMessageCannotBeSent() {
        val app = connectedChat()
        type(app, "   ")
        assertFalse(find(app, "send")!!.isEnabled)
        find(app, "send")!!.performClick()
        // The condition is never true, so this waits the full three seconds, giving a stray send
        // time to arrive before the server's lines are checked.
        waitUntil(3.0) { false }
        assertFalse(officer.messages(null).contains("0298765432:"))
    }

    @Test
    fun aConnectionErrorShowsAndIsRetried() {
        // The next TheDriveConnect call fails with -1. The app must show the connection problem
        // and then retry into the queue.
        officer.failNext("TheDriveConnect", -1)
        val app = openChat("0298765432")
        assertTrue(waitUntil { status(app) == "Connection problem, trying again" })
        assertTrue(waitUntil { status(app) == "Waiting for a relay officer" })
    }

    @Test
    fun theHelpdeskAndEmergencyNumbersTakeTheirCampaignsFromRemoteConfig() {
        val config = File.createTempFile("remote", ".json")
        // Each relay entry gives a campaign id and a name. The queue listing shows the name, which
        // tells which campaign a dialled number went to.
        config.writeText("""{"configuration": {"minimumVersion": "1.0.0", "relays": {"chat": {"standard": {"id": "S1", "name": "Standard_Test"},
            "emergency": {"id": "E1", "name": "Emergency_Test"}, "helpdesk": {"id": "H1", "name": "Helpdesk_Test"}}}}}""")
        System.setProperty("nrs.remoteConfig", config.path)
        (RuntimeEnvironment.getApplication() as NrsApplication).firebaseRemoteConfig.fetchAndActivate()
        val app = openChat("1800555660")
        assertTrue(waitUntil { officer.waiting().endsWith(" 1800555660 Helpdesk_Test\n") })
        app.onBackPressedDispatcher.onBackPressed()
        answer(DialogInterface.BUTTON_POSITIVE)
        // The first chat is ended and the queue drained before dialling again, so the queue's last
        // line can only belong to the second chat.
        assertTrue(waitUntil { destination(app) == R.id.callFragment && officer.waiting().isEmpty() })
        dial(app, "106")
        assertTrue(waitUntil { officer.waiting().endsWith(" 106 Emergency_Test\n") })
    }

    /** Another user's step on the chat server, as their app would send it. */
    private fun soap(operation: String, body: String) {
        val post = URL(RuntimeEnvironment.getApplication().getString(R.string.chat_server_url)).openConnection() as HttpURLConnection
        post.doOutput = true
        post.outputStream.use {
            // The operation and body are put into a SOAP 1.2 envelope as raw text, so callers must
            // pass well-formed XML. The server must answer 200.
            it.write("""<soap:Envelope xmlns:soap="http://www.w3.org/2003/05/soap-envelope"><soap:Body><$operation xmlns="http://tempuri.org/">$body</$operation></soap:Body></soap:Envelope>""".toByteArray())
        }
        assertEquals(200, post.responseCode)
    }

    /** Presses a button of the confirmation shown. */
    private fun answer(button: Int) {
        // Idling first makes sure the dialog exists; idling again after the click lets its effects
        // run before the caller checks.
        AppHarness.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        AppHarness.idle()
    }

    private fun status(app: MainActivity) = (find(app, "toolbar") as Toolbar).subtitle?.toString()

    private fun type(app: MainActivity, text: String) {
        (find(app, "messageInput") as EditText).setText(text)
        AppHarness.idle()
    }

    private fun connectedChat(): MainActivity {
        val app = openChat("0298765432")
        // accept is retried until it returns non-null, which covers the time the app takes to
        // queue its chat.
        assertTrue(waitUntil { officer.accept(null, "Sam") != null })
        assertTrue(waitUntil { status(app) == "Connected" })
        return app
    }

    /** Logged in, dials [number] on the call screen. */
    private fun openChat(number: String): MainActivity {
        AppHarness.storeSession()
        val app = AppHarness.launch().get()
        assertTrue(waitUntil { destination(app) == R.id.callFragment })
        dial(app, number)
        return app
    }

    private fun dial(app: MainActivity, number: String) {
        (find(app, "phone_number") as EditText).setText(number)
        find(app, "call_phone_number")!!.performClick()
        assertTrue(waitUntil { destination(app) == R.id.chatFragment })
    }
}
