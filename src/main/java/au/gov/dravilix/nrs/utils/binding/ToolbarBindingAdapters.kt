/*
 * Toolbar binding adapters: the title adapter swaps one keyword string for a placeholder, and the
 * subtitle colour comes from a themed colour id, skipped when the id is zero or below.
 */
package au.gov.dravilix.nrs.utils.binding

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import au.gov.dravilix.nrs.R
import unnamed.getColorAttrResFromId

@BindingAdapter("displayPhoneNumber")
fun Toolbar.displayPhoneNumber(title: String?) {
    // A null title matches nothing and is skipped by let, keeping the old title.
    if (title == context.getString(R.string.chat_telephone_keyword)) {
        this.title = context.getString(R.string.chat_telephone_placeholder1)
    } else title?.let {
        this.title = it
    }
}

@BindingAdapter("subtitleTextThemedColor")
fun Toolbar.setSubtitleTextThemedColor(textColorResourceId: Int) {
    if (textColorResourceId <= 0) return
    
    val colorAttr = context.getColorAttrResFromId(textColorResourceId)
    setSubtitleTextColor(ContextCompat.getColor(context, colorAttr))
}
