/*
 * Edit text whose context-menu paste goes to the plain-text paste action, so styling from the
 * clipboard is dropped; every other menu id takes the default path.
 */
package au.gov.dravilix.nrs.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class PlainEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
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
}
