/*
 * Nested scroll view that, when it scrolls a child rectangle into view, scrolls an extra fixed
 * distance in the same direction; that distance comes from the mapOffsetDp attribute.
 */
package au.gov.dravilix.nrs.ui.widgets

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import au.gov.dravilix.nrs.R

class OffsetScrollView : NestedScrollView {
    var offsetDp: Float = 0f

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupOffset(attrs)
    }

    private fun setupOffset(attrs: AttributeSet?) {
        if (null == attrs) return
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.OffsetScrollView, 0, 0)
        try {
            offsetDp = typedArray.getDimension(R.styleable.OffsetScrollView_mapOffsetDp, 0f)
        } finally {
            typedArray.recycle()
        }
    }

    override fun computeScrollDeltaToGetChildRectOnScreen(rect: Rect): Int {
        // getDimension already gave pixels.
        val offset = offsetDp
        val scroll = super.computeScrollDeltaToGetChildRectOnScreen(rect).toFloat()

        // The sign is kept and the size grows, so -100 with an offset of 20 gives -120, while 0
        // stays 0 and no scroll is added when none is needed.
        return (Math.abs(scroll) + offset).toInt() * Math.signum(scroll).toInt()
    }
}
