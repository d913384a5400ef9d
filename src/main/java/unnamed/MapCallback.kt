/*
 * Configures a Google map once it is ready and keeps it for later camera moves and location-layer
 * changes. Camera moves started by a gesture are tracked and mark the location as the user's
 * choice. Each time the camera rests, its centre and zoom go to the view model for geocoding.
 * Before the map is ready, location-layer requests are stored and camera moves are dropped.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import au.gov.dravilix.nrs.domain.analytics.AnalyticsEvent
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng

/**
 * Sets the map up when it is ready: the camera where the view model last had it, a gesture reported as the
 * user's own choice of location, and the address of the centre (the pin) looked up whenever the camera rests.
 */
class MapCallback(
    private val analytics: MapAnalyticsHandler,
    private val viewModel: MapViewModel,
    private val activity: Activity,
) : OnMapReadyCallback {
    private var map: GoogleMap? = null
    private var locationEnabled = false

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        // The screen has its own find-me button.
        googleMap.uiSettings.isMyLocationButtonEnabled = false
        // Applies a setLocationEnabled call that arrived before the map existed.
        setLocationEnabled(locationEnabled)
        googleMap.setOnCameraMoveStartedListener { reason ->
            if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                analytics.tracker.track(AnalyticsEvent.MapInteraction)
                analytics.locationType = AnalyticsEvent.Companion.Parameter.LocationTypeValue.SENT_CUSTOM_LOCATION
                viewModel.hasLocationChanged = true
            }
        }
        googleMap.setOnCameraIdleListener {
            val camera = googleMap.cameraPosition
            viewModel.geoCode(GeoPoint(camera.target.latitude, camera.target.longitude, camera.zoom))
        }
        moveCamera(viewModel.uiState)
    }

    /** Shows the device's location on the map; kept until the map is ready. The map needs the permission for it. */
    fun setLocationEnabled(enabled: Boolean) {
        locationEnabled = enabled
        // The permission check avoids enabling the location layer without ACCESS_FINE_LOCATION,
        // which the map rejects with a SecurityException. locationEnabled keeps the request even
        // when the check fails, so a later call can apply it.
        map?.isMyLocationEnabled = enabled && ContextCompat.checkSelfPermission(
            activity, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun moveCamera(position: GeoPoint) {
        // Does nothing until onMapReady has stored the map.
        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(position.latitude, position.longitude), position.zoom))
    }
}
