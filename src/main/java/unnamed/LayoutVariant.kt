package unnamed

import androidx.annotation.AttrRes
import au.gov.dravilix.nrs.R

/**
 * Pairs a theme colour attribute (a tint) with its expanded flag; only ExpandedLayout sets true.
 */
sealed class LayoutVariant(@AttrRes @JvmField val layoutRes: Int, @JvmField val expanded: Boolean) {

    object CompactLayout : LayoutVariant(R.attr.colorControlNormal, false)
    object ExpandedLayout : LayoutVariant(R.attr.colorPrimary, true)

}
