package unnamed

/** A point of the map in degrees, with the camera zoom it was seen at. */
data class GeoPoint(
    @JvmField val latitude: Double = 0.0,
    @JvmField val longitude: Double = 0.0,
    @JvmField val zoom: Float = 0f,
) {
    /** For Java callers: each set bit of [defaults] (1 latitude, 2 longitude, 4 zoom) takes the default instead. */
    constructor(latitude: Double, longitude: Double, zoom: Float, defaults: Int) : this(
        if (defaults and 1 != 0) 0.0 else latitude,
        if (defaults and 2 != 0) 0.0 else longitude,
        if (defaults and 4 != 0) 0f else zoom,
    )
}

/** What is known of a failed location lookup: how long it took. */
data class LocationDetails(val requestTimeMs: Long)
