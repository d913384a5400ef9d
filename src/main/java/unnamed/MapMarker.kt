package unnamed

/**
 * Sealed class which encapsulates a Marker/Location which will be placed on the map
 */
sealed class MapMarker(val position: GeoPoint) {

    /**
     * This represents a simple marker entity
     *
     * @property addressLineOne The first line of an address
     * @property markerPosition The coordinates of the marker placed on the map
     * @property message The message of the marker
     */
    data class Marker(
        val addressLineOne: String,
        val markerPosition: GeoPoint,
        val message: String
    ) : MapMarker(markerPosition)

    /**
     * This represents an address marker entity
     *
     * @property addressLineOne The first line of an address
     * @property addressLineTwo The 2nd line of an address
     * @property markerPosition The coordinates of the marker placed on the map
     * @property message The message of the marker
     */
    data class Address(
        val addressLineOne: String,
        val addressLineTwo: String,
        val message: String,
        val markerPosition: GeoPoint
    ) : MapMarker(markerPosition)
}
