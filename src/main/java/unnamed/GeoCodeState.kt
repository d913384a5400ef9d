/*
 * Fixed colour schemes for the pin panel's lookup states, held as theme attribute ids rather than
 * colours, so they must be resolved against a theme before use.
 */
package unnamed

/**
 * How the pin panel shows the address lookup: whether it is loading, and the theme colour attributes of its
 * title and of its address or coordinates line.
 */
sealed class GeoCodeState(
    @JvmField val isLoading: Boolean,
    @JvmField val titleColor: Int,
    @JvmField val addressColor: Int,
) {
    object Initial : GeoCodeState(false, android.R.attr.textColorPrimary, android.R.attr.textColorSecondary)
    /**
     * Loading greys both lines; Initial and Address carry identical values and differ only as
     * objects.
     */
    object Loading : GeoCodeState(true, android.R.attr.textColorSecondary, android.R.attr.textColorSecondary)
    object Address : GeoCodeState(false, android.R.attr.textColorPrimary, android.R.attr.textColorSecondary)
    /** No address found: the title says so and the coordinates stand out. */
    object Coordinates : GeoCodeState(false, android.R.attr.textColorSecondary, android.R.attr.textColorPrimary)
}
