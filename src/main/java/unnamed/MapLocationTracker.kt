/*
 * Turns map points into pin markers and finds the device's position. Geocoding runs through
 * RetryConnect. performAction looks a point up and turns each lookup exception into a
 * LocationError, and doOnFallback turns such an error into a coordinates marker.
 * MapAnalyticsTracker builds every marker and tracks an event for each. The use cases expose
 * request and status for geocoding, and currentLocation for find me.
 */
package unnamed

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import android.os.CancellationSignal
import android.os.SystemClock
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import au.gov.dravilix.nrs.R
import au.gov.dravilix.nrs.api.models.executor.RetryConnect
import au.gov.dravilix.nrs.domain.analytics.AnalyticsEvent
import au.gov.dravilix.nrs.domain.system.LocationError
import io.reactivex.Scheduler
import io.reactivex.Single
import java.io.IOException

/**
 * The map's device side. It looks up the address of the points it is given (the platform Geocoder; requests
 * are throttled, a failed lookup is retried, then the point's coordinates stand in) and finds the device's
 * location (the platform LocationManager).
 */
class MapLocationTracker(
    private val context: Context,
    scheduler: Scheduler,
    private val tracker: MapAnalyticsTracker,
) : RetryConnect<GeoPoint, Outcome>(MAX_ATTEMPTS, BACK_OFF_SECONDS, THROTTLE_SECONDS, scheduler) {

    override fun performAction(data: GeoPoint): Outcome {
        val start = SystemClock.elapsedRealtime()
        val address = try {
            // Asks for at most one result. No Geocoder backend, a null list and an empty list all
            // give a null address.
            if (Geocoder.isPresent()) Geocoder(context).getFromLocation(data.latitude, data.longitude, 1)?.firstOrNull() else null
        } catch (e: IOException) {
            throw LocationError.NetworkFailure(data, LocationDetails(SystemClock.elapsedRealtime() - start), e)
        } catch (e: IllegalArgumentException) {
            throw LocationError.InvalidMarkerPosition(data, LocationDetails(SystemClock.elapsedRealtime() - start), e)
        } catch (e: Exception) {
            // Catch clauses are tried in order, so this general one only sees what the IOException
            // and IllegalArgumentException clauses let through.
            throw LocationError.UnknownLocationError(data, LocationDetails(SystemClock.elapsedRealtime() - start), e)
        }
        val requestTimeMs = SystemClock.elapsedRealtime() - start
        // An address with no lines has maxAddressLineIndex -1 and is shown as coordinates, still
        // reported as a successful request. A requestSucceeded of false comes only from the
        // fallback.
        return Outcome.Success(
            if (address != null && address.maxAddressLineIndex >= 0) tracker.address(address, data, requestTimeMs)
            else tracker.coordinates(data, requestTimeMs, true)
        )
    }

    /** performAction throws only LocationErrors. */
    override fun doOnFallback(error: Throwable): Outcome {
        val locationError = error as LocationError
        // A null details gives a request time of 0.
        return Outcome.Success(tracker.coordinates(locationError.position, locationError.details?.requestTimeMs ?: 0, false))
    }

    /** The device's location now (a recent fix, else the next one), from GPS if it is on, else the network. */
    fun currentLocation(): Single<GeoPoint> = Single.create { emitter ->
        val manager = context.getSystemService(LocationManager::class.java)
        // Picks GPS if it is enabled, else the network provider. With both off it uses the passive
        // provider, which only reports fixes that other apps request.
        val provider = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .firstOrNull { manager.isProviderEnabled(it) } ?: LocationManager.PASSIVE_PROVIDER
        val cancellation = CancellationSignal()
        // Disposing the Single cancels the pending location request.
        emitter.setCancellable { cancellation.cancel() }
        LocationManagerCompat.getCurrentLocation(manager, provider, cancellation, ContextCompat.getMainExecutor(context)) {
            // The callback runs on the main thread. tryOnError keeps the error away from RxJava's
            // global handler if the subscriber has already disposed.
            if (it != null) emitter.onSuccess(GeoPoint(it.latitude, it.longitude, USER_ZOOM))
            else emitter.tryOnError(IllegalStateException("no location from $provider"))
        }
    }

    companion object {
        const val MAX_ATTEMPTS = 2
        const val BACK_OFF_SECONDS = 1
        const val THROTTLE_SECONDS = 1L
        /** Street level. */
        const val USER_ZOOM = 16f
    }
}

/** Makes the pin's marker from a lookup, with the texts the panel shows and the chat is sent, and reports how the lookup went. */
class MapAnalyticsTracker(private val handler: MapAnalyticsHandler, private val resources: ResourceResolver) {
    fun address(address: Address, position: GeoPoint, requestTimeMs: Long): MapMarker {
        handler.tracker.track(AnalyticsEvent.MapShowAddress(requestTimeMs))
        // Example: lines "1 Main St" and "Town" join to "1 Main St, Town".
        val lines = (0..address.maxAddressLineIndex).joinToString(", ") { address.getAddressLine(it) }
        val message = resources.getString(R.string.map_message_address, lines, CoordinateFormatter.format(position))
        return MapMarker.Address(lines.substringBefore(", "), lines.substringAfter(", ", ""), message, position)
    }

    fun coordinates(position: GeoPoint, requestTimeMs: Long, requestSucceeded: Boolean): MapMarker {
        handler.tracker.track(AnalyticsEvent.MapShowCoordinates(requestTimeMs, requestSucceeded))
        val message = resources.getString(R.string.map_message_coordinates, CoordinateFormatter.format(position))
        // With no address, the pin's first line is the no-address string, and MarkerState sets
        // line two to empty.
        return MapMarker.Marker(resources.getString(R.string.map_pin_no_address), position, message)
    }
}

/** Looks up the address of a point of the map; the markers come from [results]. */
open class GeoCodeAddressUseCase(private val tracker: MapLocationTracker) {
    /**
     * Only starts the lookup; the markers arrive through results(), not from this call.
     */
    fun execute(position: GeoPoint) = tracker.request(position)

    fun results() = tracker.status()
}

/** Finds the device's location, for "find me". */
open class SendGeoCodeUseCase(private val tracker: MapLocationTracker) {
    fun execute(): Single<GeoPoint> = tracker.currentLocation()
}

/** The dependency graph's names of the two use cases. */
class LocationUseCase(tracker: MapLocationTracker) : GeoCodeAddressUseCase(tracker)

class LocationStateUseCase(tracker: MapLocationTracker) : SendGeoCodeUseCase(tracker)
