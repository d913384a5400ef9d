package unnamed

import java.util.Locale

/** Coordinates as the pin panel and the sent location show them. */
object CoordinateFormatter {
    /** [value] with [places] decimals and a point as separator, whatever the device's language. */
    @JvmStatic
    fun format(value: Double, places: Int): String = String.format(Locale.ROOT, "%.${places}f", value)

    /** "latitude, longitude", six decimals each. */
    @JvmStatic
    fun format(point: GeoPoint): String = format(point.latitude, 6) + ", " + format(point.longitude, 6)
}
