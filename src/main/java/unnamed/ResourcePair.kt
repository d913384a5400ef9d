package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Each object pairs one drawable resource with one string resource.
 */
sealed class ResourcePair(
    @DrawableRes val iconRes: Int,
    @StringRes val labelRes: Int,
) {
    object IconLabelA: ResourcePair(R.drawable.ic_vessel, R.string.label_other_a)
    object IconLabelB: ResourcePair(R.drawable.ic_msb_satellite, R.string.label_other_b)
}
