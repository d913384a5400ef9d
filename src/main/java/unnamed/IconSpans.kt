/*
 * Two text spans that change how their text is painted. One swaps in a given typeface and the
 * other sets letter spacing. Each applies the same change when measuring and when drawing, so the
 * width measured during layout matches the text that is drawn.
 */
package unnamed

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.text.style.TypefaceSpan

/** Draws its text in [typeface] (an icon font). */
class CustomTypefaceSpan(family: String, private val typeface: Typeface) : TypefaceSpan(family) {
    override fun updateDrawState(paint: TextPaint) {
        paint.typeface = typeface
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
    }
}

/** Spaces its characters apart by [spacing] ems. */
class HorizontalScaleSpan(private val spacing: Float) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) {
        paint.letterSpacing = spacing
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.letterSpacing = spacing
    }
}
