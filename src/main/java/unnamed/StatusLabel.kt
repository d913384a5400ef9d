/*
 * Three objects each supply their own string resource as labelRes.
 */
package unnamed

import androidx.annotation.StringRes
import au.gov.dravilix.nrs.R

sealed class StatusLabel(
    @StringRes @JvmField val labelRes: Int,
) {
    /**
     * Same value on every object, because the base class sets it.
     */
    @StringRes
    @JvmField
    val defaultRes: Int = R.string.call_type_video_info

    object Store: StatusLabel(R.string.call_video_store)
    object Settings: StatusLabel(R.string.call_video_settings)
    object Open: StatusLabel(R.string.call_video_open)
}
