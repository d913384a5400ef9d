/*
 * Edit text that pastes as plain text and empties itself when a tap ends over its right-hand
 * compound drawable. On ACTION_UP, onTouchEvent stores in clearOnTap whether the release fell in
 * the icon zone, then calls performClick, which reads and resets that flag after normal click
 * handling has run.
 */
package au.gov.dravilix.nrs.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import au.gov.dravilix.nrs.R
import java.util.concurrent.atomic.AtomicBoolean

class InputEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    private var clearOnTap = AtomicBoolean(false)

    /**
     * Pastes clipboard content as plain text.
     */
    override fun onTextContextMenuItem(id: Int): Boolean {
        return if (id == android.R.id.paste) {
            super.onTextContextMenuItem(android.R.id.pasteAsPlainText)
        } else {
            super.onTextContextMenuItem(id)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                return true
            }
            MotionEvent.ACTION_UP -> {
                var isLeftIcon = false
                val drawable = compoundDrawables[2]
                if (drawable != null) // right icon check
                {
                    // The zone starts at the width minus the drawable width, the end padding and
                    // the hit box. For example, width 400, drawable 48, padding 16 and hit box 24
                    // give 312, so an x of 312 or more sets the flag.
                    isLeftIcon =
                        event.x >= this.width - drawable.bounds.width() - this
                            .paddingEnd - this.resources.getDimension(R.dimen.input_right_icon_hit_box)
                    clearOnTap.set(isLeftIcon)
                }


                return performClick()
            }

            else -> false
        }

    }

    override fun performClick(): Boolean {
        val result = super.performClick()
        val shouldClear = clearOnTap.getAndSet(false)
        if (shouldClear) {
            text?.clear()
        }
        return result
    }
}
