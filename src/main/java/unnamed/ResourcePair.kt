package unnamed

import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import au.gov.dravilix.nrs.R

/**
 * Each object pairs one theme colour attribute with one string resource.
 */
sealed class ResourcePair(
    @AttrRes @JvmField val tintRes: Int,
    @StringRes @JvmField val labelRes: Int,
) {
    object DefaultIconLabel: ResourcePair(R.attr.colorPrimary, R.string.call_button)
    object EmergencyIconLabel: ResourcePair(R.attr.colorError, R.string.call_button_emergency)
}
