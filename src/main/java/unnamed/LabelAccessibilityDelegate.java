/*
 * Accessibility delegate that first applies the default node setup and then links the node's label
 * to the wrapper's edit text.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

/**
 * Marks the node as labelled by the text field of the input layout.
 */
public class LabelAccessibilityDelegate extends View.AccessibilityDelegate {
    public final IconDelegate wrapper;

    public LabelAccessibilityDelegate(IconDelegate wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(view, info);
        EditText editText = wrapper.textInputLayout.getEditText();
        // A layout without an edit text leaves the node with no labelled-by link.
        if (editText != null) {
            info.setLabeledBy(editText);
        }
    }
}
