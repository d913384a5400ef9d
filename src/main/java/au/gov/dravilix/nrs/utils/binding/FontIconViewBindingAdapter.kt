/*
 * Binding adapters that draw icon-font glyphs inside plain text, an edit text hint and button
 * labels. Each builds a SpannableStringBuilder, finds the range covering the icon, loads the icon
 * font and a pixel size from dimension resources, and styles only that range. When the font fails
 * to load, the text is still set but unstyled. The hint adapter sets its spans directly, and the
 * others hand the range to typeface.
 */
package au.gov.dravilix.nrs.utils.binding

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.accessibility.AccessibilityManager
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import au.gov.dravilix.nrs.R
import com.google.android.material.button.MaterialButton
import unnamed.CustomTypefaceSpan
import unnamed.HorizontalScaleSpan
import unnamed.typeface

// The binding adapter for setting the font icon character.
@BindingAdapter("fontIcon")
fun TextView.setFontIcon(iconText: String) {
    val ssb = SpannableStringBuilder(iconText)
    val iconTypefaceResId = R.font.ec_icon_font_work_type_small
    val iconTypeface = ResourcesCompat.getFont(context, iconTypefaceResId)
    val iconSizeRes = R.dimen.font_work_button_icon_font_size
    val iconSize = context.resources.getDimensionPixelSize(iconSizeRes)
    iconTypeface?.run {
        // The text is only the icon, so the whole range from 0 to its length is styled.
        typeface(0, iconText.length, iconSize, ssb, context)
    }
    text = ssb
}

// The binding adapter for setting the font icon.
@BindingAdapter("fontIconHintText", "fontIconAccessibilityHintText", "fontIcon")
fun AppCompatEditText.setFontIconHint(hint: String, accessibleHint: String, iconText: String) {
    val ssb = SpannableStringBuilder(iconText)
    // sPos marks where the icon ends and the hint begins; for a one-character icon it is 1 and the
    // spans cover [0, 1).
    val sPos = ssb.length
    val accessibilityManager: AccessibilityManager? =
        ContextCompat.getSystemService(context, AccessibilityManager::class.java)
    // The accessibility hint is used only when the manager exists and is enabled; a missing
    // manager falls back to the plain hint.
    val accessibilityInputHint = when {
        accessibilityManager == null -> hint
        accessibilityManager.isEnabled -> accessibleHint
        else -> hint
    }
    ssb.append(accessibilityInputHint)
    val iconTypefaceResId = R.font.ec_icon_font_work_type_regular
    val iconTypeface = ResourcesCompat.getFont(context, iconTypefaceResId)
    // AbsoluteSizeSpan() takes the size in pixels.
    val iconSizeRes = R.dimen.icon_font_work_type_regular_edittext_size
    val iconSize = context.resources.getDimensionPixelSize(iconSizeRes)
    if (iconTypeface != null) {
        ssb.setSpan(CustomTypefaceSpan("", iconTypeface), 0, sPos, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        ssb.setSpan(HorizontalScaleSpan(0.1f), 0, sPos, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        ssb.setSpan(AbsoluteSizeSpan(iconSize), 0, sPos, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
    this.hint = ssb
}

@BindingAdapter("fontIconTextId", "fontIcon")
fun MaterialButton.setFontIconHintOnButtonId(
    @StringRes displayTextId: Int,
    iconText: String,
) {
    // Ids of zero or below return early and keep the current label.
    if (displayTextId <= 0) return

    val trailing = context.getString(R.string.non_breaking_space)
    val displayedText = context.getText(displayTextId)
    val fullIconCharacter = trailing + iconText
    val ssb = SpannableStringBuilder(displayedText)
    // The label comes first, then the trailing string and the icon. With the label "Call" and a
    // one-character trailing string and icon, sPos is 4 and ePos is 6.
    val sPos = ssb.length

    ssb.append(fullIconCharacter)
    val ePos = ssb.length

    val iconTypefaceResId = R.font.ec_icon_font_work_type_small
    val iconTypeface = ResourcesCompat.getFont(context, iconTypefaceResId)
    val iconSizeRes = R.dimen.font_work_button_icon_font_size
    val iconSize = context.resources.getDimensionPixelSize(iconSizeRes)
    iconTypeface?.run {
        typeface(sPos, ePos, iconSize, ssb, context)
    }
    text = ssb
}

@BindingAdapter("fontIconText", "fontIcon")
fun MaterialButton.setFontIconHintOnButton(
        text: String,
        iconText: String,
) {
    val trailing = context.getString(R.string.non_breaking_space)
    val fullIconCharacter = trailing + iconText
    // Pads the start with one non-breaking space per character of the icon part.
    val finalDisplayedText =
        trailing.repeat(fullIconCharacter.length) + text

    val ssb = SpannableStringBuilder(finalDisplayedText)
    val sPos = ssb.length
    ssb.append(fullIconCharacter)
    val ePos = ssb.length

    val iconTypefaceResId = R.font.ec_icon_font_work_type_small
    val iconTypeface = ResourcesCompat.getFont(context, iconTypefaceResId)
    // This adapter uses the large icon size, unlike the id-based one.
    val iconSizeRes = R.dimen.font_work_button_large_icon_font_size
    val iconSize = context.resources.getDimensionPixelSize(iconSizeRes)
    iconTypeface?.run { typeface(sPos, ePos, iconSize, ssb, context) }
    this.text = ssb
}
