/*
 * Runs the real app against local versions of its two servers and reads the screen back by
 * resource id names. The servers start on the ports in the app's own URL settings, so the app
 * needs no test settings. launch builds MainActivity, and waitUntil alternates main-looper runs
 * with short sleeps so network threads can answer. screen, find and findText walk the activity
 * window and any shown dialog, and the lookups try the dialog first.
 */
package au.gov.dravilix.nrs

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.InitializationProvider
import au.gov.dravilix.nrs.di.StorageBindingModule
import au.gov.dravilix.nrs.ui.main.MainActivity
import keystore.AndroidKeyStoreProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.AccountServer
import server.ChatServer
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Paths
import java.util.Base64

/** Runs the app as a person would: the servers' stand-ins, the real application and MainActivity, on Robolectric. */
object AppHarness {
    /**
     * Held so stopServers can shut down whatever is running; null when stopped.
     */
    var accountServer: AccountServer? = null
    var chatServer: ChatServer? = null

    /** What a device has before the app starts: its key store. */
    fun installDevice() = AndroidKeyStoreProvider.install()

    /** The stand-ins, on the ports the app's settings name. */
    fun startServers() {
        // Stops any earlier pair first, so a second call does not collide on the same ports.
        stopServers()
        accountServer = AccountServer.start(settingsPort(R.string.account_server_url), Paths.get("stubs/server/accounts.txt"))
        chatServer = ChatServer.start(settingsPort(R.string.chat_server_url))
    }

    /**
     * The port written in the setting's URL; URL.port is -1 when the URL names none.
     */
    private fun settingsPort(url: Int) = URL(RuntimeEnvironment.getApplication().getString(url)).port

    fun stopServers() {
        accountServer?.stop()
        chatServer?.stop()
        accountServer = null
        chatServer = null
    }

    /** Starts MainActivity, by the launcher or by the [intent] that the app handed on. */
    fun launch(intent: Intent? = null): ActivityController<MainActivity> {
        // Registers the androidx.startup provider under the app's authority, so its initializers
        // run before the activity is built.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "au.gov.dravilix.nrs.androidx-startup")
        // setup runs create, start and resume and makes the activity visible; idle then lets the
        // posted work finish.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { idle() }
    }

    /** The app's own preferences, as the app stores them. */
    fun preferences() = StorageBindingModule.provideSharedPreferences(RuntimeEnvironment.getApplication())

    /** Logs in on the account stand-in as the app would, and stores the session it sets: the app starts logged in. */
    fun storeSession(mobile: String = "0412345678", password: String = "Passw0rd!") {
        val app = RuntimeEnvironment.getApplication()
        // Posts a JSON login with the password Base64-encoded and a fresh request number from
        // nanoTime.
        val connection = URL(app.getString(R.string.account_server_url) + "login").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Authorization", "Basic test")
        val encoded = Base64.getEncoder().encodeToString(password.toByteArray())
        connection.outputStream.use {
            it.write("""{"userName":"$mobile","password":"$encoded","requestIdentificationNumber":"${System.nanoTime()}"}""".toByteArray())
        }
        // Any answer but 200 throws IllegalStateException and fails the test during setup.
        check(connection.responseCode == 200)
        // "remember-me=abc; Path=/" gives "abc", the bare value that SessionInterceptor also
        // stores.
        val cookie = connection.getHeaderField("Set-Cookie").substringAfter("remember-me=").substringBefore(";")
        // Also marks the welcome screen as shown, so a launch skips it.
        preferences().edit().putString("remember-me", cookie).putBoolean("register_info_displayed", true).commit()
    }

    /** A finger's drag across the middle of [view] by [dx], [dy] pixels. */
    fun drag(view: View, dx: Float, dy: Float) {
        val x = view.width / 2f
        val y = view.height / 2f
        val time = SystemClock.uptimeMillis()
        // Down at the centre, then move and up at the full offset, all with one timestamp: on a
        // 200×100 view with dx 50 the drag goes from (100, 50) to (150, 50).
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 1f, MotionEvent.ACTION_UP to 1f).forEach { (action, part) ->
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x + dx * part, y + dy * part, 0))
        }
    }

    /**
     * Runs the tasks now due on Robolectric's paused main looper; it does not move the clock.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the main thread and the app's network calls run until [done], for at most [seconds]. */
    fun waitUntil(seconds: Double = 10.0, done: () -> Boolean): Boolean {
        val end = System.nanoTime() + (seconds * 1e9).toLong()
        while (System.nanoTime() < end) {
            idle()
            if (done()) return true
            // A real sleep gives the servers' and OkHttp's threads time to answer between passes.
            Thread.sleep(20)
        }
        // One last pass after the deadline, so work finished during the final sleep still counts.
        idle()
        return done()
    }

    fun navController(activity: MainActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController

    fun destination(activity: MainActivity): Int? = navController(activity).currentDestination?.id

    /** The activity's window and the dialog shown over it, if any. */
    fun windows(activity: MainActivity): List<View> =
        listOfNotNull(activity.window.decorView, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)

    /** Each shown view with an id, and its text: what the screen shows. */
    fun screen(activity: MainActivity): String = buildString { windows(activity).forEach { describe(it, this) } }

    private fun describe(view: View, out: StringBuilder) {
        // An invisible view hides its whole subtree, not just itself.
        if (view.visibility != View.VISIBLE) return
        // Lists text views and clickable views that have their own id, leaving out the content
        // frame; each one gives a line such as "name: text (disabled)".
        if (view.id != View.NO_ID && view.id != android.R.id.content && (view is TextView || view.isClickable)) {
            out.append(view.resources.getResourceEntryName(view.id))
            if (view is TextView) out.append(": ").append(view.text)
            if (!view.isEnabled) out.append(" (disabled)")
            out.append('\n')
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) describe(view.getChildAt(i), out)
    }

    fun find(activity: MainActivity, idName: String): View? {
        // App ids first, then platform ids such as the dialog buttons button1 and button2;
        // getIdentifier returns 0 for an unknown name.
        val id = activity.resources.getIdentifier(idName, "id", activity.packageName).takeIf { it != 0 }
            ?: activity.resources.getIdentifier(idName, "id", "android").takeIf { it != 0 } ?: return null
        // Reversed puts the dialog before the activity, so an id present in both resolves to the
        // dialog.
        return windows(activity).reversed().firstNotNullOfOrNull { findShown(it, id) }
    }

    /** The shown view whose text is [text], e.g. an item of a dialog's list. */
    fun findText(activity: MainActivity, text: String): View? =
        windows(activity).reversed().firstNotNullOfOrNull { findShownText(it, text) }

    private fun findShownText(view: View, text: String): View? {
        if (view.visibility != View.VISIBLE) return null
        // Matches the whole text exactly, and returns the first match in depth-first order.
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findShownText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun findShown(view: View, id: Int): View? {
        if (view.visibility != View.VISIBLE) return null
        if (view.id == id) return view
        // Depth-first: the first shown match wins, and hidden subtrees are never searched.
        if (view is ViewGroup) for (i in 0 until view.childCount) findShown(view.getChildAt(i), id)?.let { return it }
        return null
    }
}
