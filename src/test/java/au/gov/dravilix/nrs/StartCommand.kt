package au.gov.dravilix.nrs

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.widget.AdapterView
import android.widget.EditText
import au.gov.dravilix.nrs.ui.main.MainActivity
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (not a test): the server stand-ins and the app on Robolectric, driven by lines on standard
 * input: `tap ID` (or the shown text), `type ID TEXT`, `back`, `wait SECONDS`, `shot FILE`, `quit`. It prints the screen after each.
 */
object StartCommand {
    @JvmStatic
    fun main(args: Array<String>) {
        val result = JUnitCore.runClasses(StartSession::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        System.exit(if (result.wasSuccessful()) 0 else 1)
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartSession {
    @Test
    fun run() {
        AppHarness.startServers()
        deviceLocation()
        val activity = AppHarness.launch().get()
        AppHarness.waitUntil(3.0) { false }
        show(activity, "start.png")
        val input = System.`in`.bufferedReader()
        for (line in generateSequence { input.readLine() }) {
            val words = line.trim().split(" ", limit = 3)
            when (words[0]) {
                "tap" -> tap(activity, line.trim().substringAfter(" "))
                "type" -> (AppHarness.find(activity, words[1]) as? EditText)?.setText(words.getOrElse(2) { "" })
                    ?: println("no field ${words[1]}")
                "back" -> activity.onBackPressedDispatcher.onBackPressed()
                "wait" -> AppHarness.waitUntil(words.getOrElse(1) { "1" }.toDouble()) { false }
                "shot" -> { show(activity, words.getOrElse(1) { "screen.png" }); continue }
                "quit" -> return
                "" -> continue
                else -> println("commands: tap ID or TEXT, type ID TEXT, back, wait SECONDS, shot FILE, quit")
            }
            AppHarness.waitUntil(1.0) { false }
            show(activity, null)
        }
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

    /** Taps the view with this id name, or else the one showing this text (a list item is picked in its list). */
    private fun tap(activity: MainActivity, target: String) {
        val view = AppHarness.find(activity, target) ?: AppHarness.findText(activity, target) ?: return println("no view $target")
        val list = view.parent as? AdapterView<*>
        if (list == null) view.performClick() else {
            val position = list.getPositionForView(view)
            list.performItemClick(view, position, list.getItemIdAtPosition(position))
        }
    }

    private fun show(activity: MainActivity, png: String?) {
        println("---- screen" + (if (activity.isFinishing) " (app closed)" else ""))
        print(AppHarness.screen(activity))
        if (png == null) return
        val window = AppHarness.windows(activity).last()
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(bitmap))
        File(png).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("---- saved $png")
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun device() = AppHarness.installDevice()

        @AfterClass
        @JvmStatic
        fun servers() = AppHarness.stopServers()
    }
}
