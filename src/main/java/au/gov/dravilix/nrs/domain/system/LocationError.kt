/*
 * Defines a closed set of location failures, each carrying the GeoPoint involved, optional
 * LocationDetails and an optional cause handed to Exception, so a `when` over the three subclasses
 * can be exhaustive.
 */
package au.gov.dravilix.nrs.domain.system

import unnamed.GeoPoint
import unnamed.LocationDetails

sealed class LocationError(
    val position: GeoPoint,
    val details: LocationDetails?,
    e: Exception?,
) : Exception(e) {
    class UnknownLocationError(
        position: GeoPoint,
        details: LocationDetails?,
        e: Exception?,
    ) : LocationError(position, details, e)

    class InvalidMarkerPosition(
        position: GeoPoint,
        details: LocationDetails?,
        e: Exception?,
    ) : LocationError(position, details, e)

    class NetworkFailure(
        position: GeoPoint,
        details: LocationDetails?,
        e: Exception?,
    ) : LocationError(position, details, e)
}
