/*
 * Binding adapters for visibility, an edit text's enabled and selected look, and a custom
 * accessibility click label.
 */
package au.gov.dravilix.nrs.utils.binding

import android.view.View
import android.widget.EditText
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.databinding.BindingAdapter
import au.gov.dravilix.nrs.R
import com.google.android.material.textview.MaterialTextView

@BindingAdapter("invisible")
fun View.invisible(invisible: Boolean) {
    // INVISIBLE still takes layout space, whereas visible(false) uses GONE and frees it.
    val resVisibility = if (invisible) View.INVISIBLE else View.VISIBLE

    visibility = resVisibility
}

@BindingAdapter("visible")
fun View.visible(visible: Boolean) {
    val resVisibility = if (visible) View.VISIBLE else View.GONE

    visibility = resVisibility
}

@BindingAdapter("selectionState", "isEnabled", requireAll=true)
fun EditText.selectionState(isSelected: Boolean?, isEnabled: Boolean?) {
    isEnabled?.let { this.isEnabled = it }

    // The drawable and the selected state appear only when both values are true; a null isEnabled
    // keeps the enabled flag but still clears the selection look.
    if (isSelected == true && isEnabled == true) {
        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ec_register_input_selection, 0)
        this.isSelected = true
    } else {
        setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        this.isSelected = false
    }
}

// Replaces the label announced for the click action; performing it runs the given action.
@BindingAdapter("overrideAccessibilityLabel", "accessibilityAction", requireAll = true)
fun MaterialTextView.overrideAccessibilityLabel(
    label: CharSequence?,
    action: (View) -> Unit,
) {
    // A null label keeps the default click action; returning true reports the action as handled.
    label?.let {
        ViewCompat.replaceAccessibilityAction(
            this,
            AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK,
            label
        ) { _, _ ->
            action(this)
            true
        }
    }
}
