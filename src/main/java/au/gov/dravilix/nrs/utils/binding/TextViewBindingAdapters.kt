/*
 * Binding adapters for text views: a chat sub-header chosen by connection type, a background
 * drawable, a message with one coloured range, a string resource and a themed text colour. The
 * background and colour adapters return early on zero and textId on zero or below, leaving the
 * view as it was.
 */
package au.gov.dravilix.nrs.utils.binding

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import au.gov.dravilix.nrs.R
import au.gov.dravilix.nrs.domain.models.chat.connect.ConnectionType
import unnamed.getColorAttrResFromId

@BindingAdapter(value = ["chatMsgType", "time"], requireAll = true)
fun TextView.bindChatMsgType(
    connectionType: ConnectionType,
    time: String,
) {
    // Helpdesk uses the chat_nrs_msg_sub_header format and every other type uses
    // chat_user_msg_sub_header, both with time inserted.
    val res = when (connectionType) {
        ConnectionType.Helpdesk -> context.resources.getString(
            R.string.chat_nrs_msg_sub_header,
            time
        )
        else -> context.resources.getString(R.string.chat_user_msg_sub_header, time)
    }
    text = res
}

@BindingAdapter("backgroundId")
fun TextView.setBackgroundId(backgroundResId: Int) {
    // Zero (no state yet) leaves the background unchanged.
    if (backgroundResId == 0) return
    background = ContextCompat.getDrawable(context, backgroundResId)
}

@BindingAdapter("message", "spanRange", "spanColor")
fun TextView.setSpanColorForRange(message: String, spanRange: IntRange?, spanColor: Int) {
    val ssb = SpannableStringBuilder(message)
    // The colour is resolved even when spanRange is null, so spanColor must still map to a colour.
    val color = ContextCompat.getColor(context, context.getColorAttrResFromId(spanColor))
    spanRange?.let {
        val foregroundSpan = ForegroundColorSpan(color)
        // IntRange is inclusive and the end of setSpan is exclusive, so 2..5 becomes start 2 and
        // end 6.
        ssb.setSpan(
            foregroundSpan,
            it.first,
            it.last + 1,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE // Text inserted at the start joins the span, text inserted at the end does not.
        )
    }
    text = ssb
}

@BindingAdapter("textId")
fun TextView.textId(@StringRes stringResourceId: Int) {
    if (stringResourceId <= 0) return
    text = context.getText(stringResourceId)
}

@BindingAdapter("textThemedColor")
fun TextView.setTextColorId(textColorResourceId: Int) {
    // Zero (no state yet) leaves the colour unchanged.
    if (textColorResourceId == 0) return
    val colorAttr = context.getColorAttrResFromId(textColorResourceId)
    setTextColor(ContextCompat.getColor(context, colorAttr))
}
