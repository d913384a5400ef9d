/*
 * Runs the app interactively rather than as a test. main runs StartSession through JUnit so that
 * Robolectric sets up the device. The session's single test starts the servers, places the
 * device's location, launches MainActivity and reads commands from standard input until quit or
 * end of input. After each command, one second of app time passes, then a report of what the app
 * handed out is printed along with the screen dump. Across commands, the session keeps the last
 * start for a result, the last permission request announced and how many log lines were already
 * printed.
 */
package au.gov.dravilix.nrs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.SystemClock
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import au.gov.dravilix.nrs.ui.main.DeepLinkActivity
import au.gov.dravilix.nrs.ui.main.MainActivity
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.io.File

/**
 * The start command (not a test): the server stand-ins and the app on Robolectric, driven by lines on standard
 * input: `tap ID` (or the shown text), `type ID TEXT`, `back`, `wait SECONDS`, `shot FILE`, `allow`, `deny`,
 * `result ok|cancel`, `restart`, `link URI`, `drag ID DX DY`, `quit`. After each it prints what the app handed to the
 * device (activities started, permissions asked, the stand-ins' log lines) and the screen.
 */
object StartCommand {
    @JvmStatic
    fun main(args: Array<String>) {
        val result = JUnitCore.runClasses(StartSession::class.java)
        // Failures print their traces to standard error, and the exit status is 0 only when the
        // session ran without failure.
        result.failures.forEach { System.err.println(it.trace) }
        System.exit(if (result.wasSuccessful()) 0 else 1)
    }
}

/**
 * Native graphics mode lets shot draw real pixels into its bitmap.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartSession {
    /**
     * Replaced by restart and link, and activity always reads the controller currently in place.
     */
    private lateinit var app: ActivityController<MainActivity>
    private val activity get() = app.get()
    /**
     * The latest start that asked for a result, kept for the result command to answer.
     */
    private var forResult: ShadowActivity.IntentForResult? = null
    /**
     * The permission request last announced, compared by identity so the same request is printed
     * once.
     */
    private var asked: ShadowActivity.PermissionsRequest? = null
    /**
     * How many of ShadowLog's lines have already been printed.
     */
    private var logsShown = 0

    @Test
    fun run() {
        AppHarness.startServers()
        deviceLocation()
        app = AppHarness.launch()
        // A condition that is never true turns waitUntil into a plain wait, here three seconds for
        // the first screen.
        AppHarness.waitUntil(3.0) { false }
        show("start.png")
        val input = System.`in`.bufferedReader()
        for (line in generateSequence { input.readLine() }) {
            // With limit 3, everything after the second word stays together. For example, type
            // messageInput hello there gives the text hello there, and drag ID 50 0 gives "50 0"
            // as one word holding both offsets.
            val words = line.trim().split(" ", limit = 3)
            when (words[0]) {
                "tap" -> enabled(line.trim().substringAfter(" "))?.let { tap(it) }
                "type" -> (enabled(words[1]) as? EditText)?.setText(words.getOrElse(2) { "" })
                "back" -> activity.onBackPressedDispatcher.onBackPressed()
                "wait" -> AppHarness.waitUntil(words.getOrElse(1) { "1" }.toDouble()) { false }
                "shot" -> { show(words.getOrElse(1) { "screen.png" }); continue }
                "allow", "deny" -> answer(words[0] == "allow")
                "result" -> forResult?.let {
                    // ok gives RESULT_OK; anything else, including a missing word, cancels.
                    val code = if (words.getOrNull(1) == "ok") Activity.RESULT_OK else Activity.RESULT_CANCELED
                    shadowOf(activity).receiveResult(it.intent, code, null)
                } ?: println("the app waits for no result")
                "restart" -> { close(); app = AppHarness.launch() }
                "link" -> link(words.getOrElse(1) { "" })
                "drag" -> AppHarness.find(activity, words[1])?.let {
                    // words[2] holds both offsets and is split again into dx and dy.
                    val (dx, dy) = words[2].split(" ").map(String::toFloat)
                    AppHarness.drag(it, dx, dy)
                } ?: println("no view ${words[1]}")
                "quit" -> return
                "" -> continue
                else -> println("commands: tap ID or TEXT, type ID TEXT, back, wait SECONDS, shot FILE, allow, deny, result ok|cancel, restart, link URI, drag ID DX DY, quit")
            }
            // Every command except shot and blank lines reaches this wait and the printout.
            AppHarness.waitUntil(1.0) { false }
            show(null)
        }
    }

    /** The shown view with this id name or text, if a user can act on it. */
    private fun enabled(target: String): View? {
        // An id name is tried before shown text, and each miss prints why before returning null.
        val view = AppHarness.find(activity, target) ?: AppHarness.findText(activity, target) ?: return null.also { println("no view $target") }
        return view.takeIf { it.isEnabled } ?: null.also { println("$target is disabled") }
    }

    /** Answers the app's last permission request as the system would. */
    private fun answer(allow: Boolean) {
        val request = shadowOf(activity).lastRequestedPermission ?: return println("the app asked for no permission")
        val permissions = request.requestedPermissions
        // Every permission in the request gets the same answer. The grant state is set first, then
        // the activity's callback receives the matching result for each permission.
        if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)
        else shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(*permissions)
        val result = if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(request.requestCode, permissions, IntArray(permissions.size) { result })
    }

    /** Closes the app as the system would; what it stored stays. */
    private fun close() {
        // A dialog still showing is dismissed before the activity goes through pause, stop and
        // destroy.
        ShadowDialog.getLatestDialog()?.dismiss()
        app.pause().stop().destroy()
    }

    /** A browser opens the link: DeepLinkActivity hands it on to a new MainActivity task. */
    private fun link(uri: String) {
        val deepLink = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(uri))).setup()
        // If the link activity started nothing, the running app is left as it was.
        val handed = shadowOf(deepLink.get()).peekNextStartedActivity() ?: return
        deepLink.pause().stop().destroy()
        // The report runs before close because activity still reads the old controller here, and
        // the old activity's pending starts would not be read after the relaunch.
        report()
        close()
        app = AppHarness.launch(handed)
    }

    /** The device: the user allows location, and it is in Canberra. */
    private fun deviceLocation() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = shadowOf(app.getSystemService(LocationManager::class.java))
        manager.setLocationEnabled(true)
        manager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = -35.2809
            longitude = 149.1300
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
    }

    /** Taps the view (a list item is picked in its list). */
    private fun tap(view: View) {
        val list = view.parent as? AdapterView<*>
        // Calling performClick on a list row would not reach the list's item listener, so rows go
        // through performItemClick with their position and id.
        if (list == null) view.performClick() else {
            val position = list.getPositionForView(view)
            list.performItemClick(view, position, list.getItemIdAtPosition(position))
        }
    }

    /** What the app handed to the device since the last command: activities started, permissions asked, log lines. */
    private fun report() {
        // Every start for a result is drained from the shadow, and the drain order is reversed
        // before printing.
        val started = generateSequence { shadowOf(activity).nextStartedActivityForResult }.toList().reversed()
        // The plain started-activity queue is emptied too, so nothing from this command waits in
        // it afterwards.
        while (shadowOf(activity).nextStartedActivity != null) continue
        // Permission requests are left out here and announced from lastRequestedPermission
        // instead.
        for (start in started.filter { it.intent.action != PackageManager.ACTION_REQUEST_PERMISSIONS }) {
            val intent = start.intent
            // The target shown is the intent's package, or else its component in short form. A
            // request code of 0 or more marks a start for a result.
            val names = listOfNotNull(intent.`package` ?: intent.component?.flattenToShortString(), if (start.requestCode >= 0) "for result ${start.requestCode}" else null)
            println("---- the app opens: ${intent.action} ${intent.dataString ?: ""} ${names.joinToString(", ")}".trim())
            // The last such start in the list becomes the one the result command answers.
            if (start.requestCode >= 0) forResult = start
        }
        shadowOf(activity).lastRequestedPermission?.takeIf { it !== asked }?.let {
            asked = it
            println("---- the app asks for: ${it.requestedPermissions.joinToString()} (allow or deny)")
        }
        val logs = ShadowLog.getLogs()
        // Only lines logged since the last report, and only those with the tags in STAND_IN_TAGS,
        // are printed. logsShown then moves to the end of the log.
        logs.drop(logsShown).filter { it.tag in STAND_IN_TAGS }.forEach { println("---- ${it.tag}: ${it.msg}") }
        logsShown = logs.size
    }

    private fun show(png: String?) {
        report()
        // The screen is still printed after the app has finished, marked as closed.
        println("---- screen" + (if (activity.isFinishing) " (app closed)" else ""))
        print(AppHarness.screen(activity))
        if (png == null) return
        // The last of AppHarness.windows is drawn into a bitmap the window's size and saved as a
        // PNG at quality 100.
        val window = AppHarness.windows(activity).last()
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(bitmap))
        File(png).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("---- saved $png")
    }

    companion object {
        /**
         * Tags whose log lines the report echoes.
         */
        private val STAND_IN_TAGS = setOf("Analytics", "RemoteConfig", "NewRelic")

        @BeforeClass
        @JvmStatic
        fun device() = AppHarness.installDevice()

        /**
         * The servers are started inside run but stopped after the class, so they are stopped even
         * when run fails.
         */
        @AfterClass
        @JvmStatic
        fun servers() = AppHarness.stopServers()
    }
}
