package unnamed

import androidx.annotation.LayoutRes

/**
 * Pairs a layout resource with its expanded flag; only ExpandedLayout sets true.
 */
sealed class LayoutVariant(@LayoutRes val layoutRes: Int, val expanded: Boolean) {

    object CompactLayout : LayoutVariant(R.layout.fragment_otp_entry, false)
    object ExpandedLayout : LayoutVariant(R.layout.fragment_otp_entry_landscape, true)

}
