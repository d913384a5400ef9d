/*
 * Reads the device-wide location setting and records each reading as an analytics user property. A
 * ProviderChangedReceiver compares each broadcast against the reading taken when it was built, and
 * on a difference runs its listener. LocationProviderChangeListener is one such listener: it
 * replays a map permission result. The monitor holds the receiver so disableLocationServices can
 * unregister it.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat
import au.gov.dravilix.nrs.domain.analytics.AnalyticsUserProperty
import au.gov.dravilix.nrs.domain.analytics.PropertyAnalytics
import au.gov.dravilix.nrs.ui.location.MapFragment

/**
 * Whether the device's location is switched on (recorded as a user property each time it is read), and the
 * receiver that follows the setting while the map is shown.
 */
open class LocationServicesMonitor(private val propertyAnalytics: PropertyAnalytics, @JvmField val context: Context) {
    @JvmField
    var providerChangedReceiver: ProviderChangedReceiver? = null

    /**
     * A missing LocationManager counts as switched off. The result is recorded before it is
     * returned, so every call sets the property, including the receiver's calls.
     */
    fun isLocationEnabled(): Boolean {
        val manager = context.getSystemService(LocationManager::class.java)
        return (manager != null && LocationManagerCompat.isLocationEnabled(manager))
            .also { propertyAnalytics.set(AnalyticsUserProperty.LocationServicesEnabled(it)) }
    }

    /** Stops following the setting (the device's setting itself is left as it is). */
    fun disableLocationServices() {
        providerChangedReceiver?.let { context.unregisterReceiver(it) }
        // Clearing the field makes a second call do nothing, because unregistering the same
        // receiver again would throw IllegalArgumentException.
        providerChangedReceiver = null
    }
}

/** The dependency graph's name of the monitor. */
class LocationServicesProvider(propertyAnalytics: PropertyAnalytics, context: Context) :
    LocationServicesMonitor(propertyAnalytics, context)

/** Calls [listener] when location is switched on or off (not for each provider change that leaves it as it was). */
class ProviderChangedReceiver(private val listener: () -> Unit, private val monitor: LocationServicesMonitor) :
    BroadcastReceiver() {
    /**
     * Read once, when the receiver is built, and never updated; every broadcast is compared with
     * this first reading.
     */
    private val wasEnabled = monitor.isLocationEnabled()

    override fun onReceive(context: Context, intent: Intent) {
        if (monitor.isLocationEnabled() != wasEnabled) listener()
    }
}

/** Applies the location setting's change to the map as a new permission result would. */
class LocationProviderChangeListener(private val granted: Boolean, private val fragment: MapFragment) : () -> Unit {
    override fun invoke() {
        // granted is fixed at construction, so each invocation replays the same permission result.
        MapPermissionResultListener(fragment).invoke(granted)
    }
}
