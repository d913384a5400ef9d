/*
 * Tests the map screen, reached by feeding LocationManager's shadow a GPS fix, launching with a
 * stored session, dialling, having the chat server accept, and tapping the chat's location button.
 * Coordinates are read from the screen dump's pin_location line, printed to six decimals.
 * Analytics events are read from the Analytics log tag.
 */
package au.gov.dravilix.nrs

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.widget.EditText
import au.gov.dravilix.nrs.AppHarness.destination
import au.gov.dravilix.nrs.AppHarness.find
import au.gov.dravilix.nrs.AppHarness.screen
import au.gov.dravilix.nrs.AppHarness.waitUntil
import au.gov.dravilix.nrs.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The map, opened from a chat the officer has accepted: find me, moving the pin, sending the location, back. */
@RunWith(RobolectricTestRunner::class)
class MapTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun findMeShowsTheDevicesCoordinates() {
        val activity = openMap()
        // A fix of -35.28, 149.13 shows as -35.280000, 149.130000, the six-decimal form every test
        // matches.
        assertTrue(waitUntil { screen(activity).contains("pin_location: -35.280000, 149.130000") })
        feedLocation(-33.8688, 151.2093)
        // Find me reads the newest fix, so the pin moves to -33.868800, 151.209300.
        find(activity, "find")!!.performClick()
        assertTrue(screen(activity), waitUntil { screen(activity).contains("pin_location: -33.868800, 151.209300") })
        assertTrue(tracked().contains("event MapFindMe"))
    }

    @Test
    fun aGestureThenIdleShowsTheNewCentre() {
        val activity = openMap()
        assertTrue(waitUntil { screen(activity).contains("pin_location: -35.280000, 149.130000") })
        // A 50-pixel drag to the right moves the map's centre west, so only the longitude changes.
        AppHarness.drag(find(activity, "fragment_incidents_map")!!, 50f, 0f)
        // While the new centre's address is looked up, the old pin's text can't be sent.
        assertFalse(find(activity, "send_button")!!.isEnabled)
        // The exact shift depends on the map's scale, so the regex accepts a longitude from 149.10
        // to 149.12-something with the latitude unchanged.
        assertTrue(screen(activity), waitUntil { Regex("pin_location: -35.280000, 149.1[0-2]\\d+").containsMatchIn(screen(activity)) })
        assertTrue(find(activity, "send_button")!!.isEnabled)
        assertTrue(tracked().contains("event MapInteraction"))
    }

    @Test
    fun sendPutsTheLocationLineIntoTheChatForTheOfficer() {
        val activity = openMap()
        assertTrue(waitUntil { screen(activity).contains("pin_location: -35.280000, 149.130000") })
        find(activity, "send_button")!!.performClick()
        assertTrue(waitUntil { destination(activity) == R.id.chatFragment })
        // The server receives the coordinates, and the chat shows the same values after My
        // location.
        assertTrue(waitUntil { AppHarness.chatServer!!.messages(null).contains("-35.280000, 149.130000") })
        assertTrue(screen(activity), waitUntil { screen(activity).contains("message: My location: -35.280000, 149.130000") })
        assertTrue(tracked().contains("event MapSendLocation {LocationType=SentDefaultUserLocation}"))
    }

    @Test
    fun backByButtonOrSystemReturnsToTheChat() {
        val activity = openMap()
        find(activity, "back")!!.performClick()
        assertTrue(waitUntil { destination(activity) == R.id.chatFragment })
        find(activity, "location")!!.performClick()
        assertTrue(waitUntil { destination(activity) == R.id.mapFragment })
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(waitUntil { destination(activity) == R.id.chatFragment })
        // Each way back is tracked with its own UserAction: ButtonUI for the on-screen button,
        // ButtonHardwareBack for system back.
        assertTrue(tracked().contains("event MapClose {UserAction=ButtonUI}") && tracked().contains("{UserAction=ButtonHardwareBack}"))
    }

    @Test
    fun locationOffShowsTheDefaultCoordinatesUntilSwitchedOn() {
        val activity = openMap(locationOn = false)
        // With the location service off, the pin starts at 0, 0 and the find me button is absent.
        assertTrue(screen(activity), waitUntil { screen(activity).contains("pin_location: 0.000000, 0.000000") })
        assertEquals(null, find(activity, "find"))
        feedLocation(-35.28, 149.13)
        // feedLocation switches location back on, and this broadcast tells the app that the
        // providers changed. The map must then show the fed fix and the find me button.
        app.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION))
        assertTrue(screen(activity), waitUntil { screen(activity).contains("pin_location: -35.280000, 149.130000") })
        assertTrue(find(activity, "find")!!.isShown)
    }

    /** Logged in, with location allowed and the device in Canberra, a chat the officer accepts, then its location button. */
    private fun openMap(locationOn: Boolean = true): MainActivity {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Before launch, either a fix is fed, which also enables the service, or the service is
        // switched off.
        if (locationOn) feedLocation(-35.28, 149.13) else shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        AppHarness.storeSession()
        val activity = AppHarness.launch().get()
        assertTrue(waitUntil { destination(activity) == R.id.callFragment })
        (find(activity, "phone_number") as EditText).setText("0298765432")
        find(activity, "call_phone_number")!!.performClick()
        // Accepting waits until the app's chat is in the queue, so the officer has a chat to
        // accept.
        assertTrue(waitUntil { AppHarness.chatServer!!.waiting().isNotEmpty() })
        AppHarness.chatServer!!.accept(null, "Officer")
        // The location button is enabled once the officer has joined, so this wait also covers the
        // chat becoming connected.
        assertTrue(screen(activity), waitUntil { find(activity, "location")?.isEnabled == true })
        find(activity, "location")!!.performClick()
        assertTrue(waitUntil { destination(activity) == R.id.mapFragment })
        return activity
    }

    /**
     * The lines are joined into one string, so a single contains can find an event's text inside
     * any line.
     */
    private fun tracked() = ShadowLog.getLogsForTag("Analytics").joinToString("\n") { it.msg }

    private fun feedLocation(latitude: Double, longitude: Double) {
        val manager = shadowOf(app.getSystemService(LocationManager::class.java))
        manager.setLocationEnabled(true)
        manager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            time = System.currentTimeMillis()
            // Both times come from the current clocks so the fix reads as fresh; otherwise a
            // Location carries zero for each.
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
    }

}
