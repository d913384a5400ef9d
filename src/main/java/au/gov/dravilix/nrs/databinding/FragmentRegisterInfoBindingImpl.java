/*
 * Pushes the learn-more click handler onto the register-info text view as an accessibility
 * override, using a two-bit dirty word to decide when that push is due. setOnLearnMoreClicked sets
 * bit 0x1 and invalidateAll bit 0x2, and each then requests a rebind. executeBindings later swaps
 * the word to zero under the lock and, if either bit was set, calls overrideAccessibilityLabel
 * with the activate-link string. setVariable routes variable id 7 to the same setter.
 */
package au.gov.dravilix.nrs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.gov.dravilix.nrs.R;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public class FragmentRegisterInfoBindingImpl extends FragmentRegisterInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 2 to 8 come from view ids; slot 0 (the container) and slot 1 (the learn-more text)
        // are absent here, and those are the two views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.registerInfoScrollView, 2);
        sViewsWithIds.put(R.id.registerInfoContent, 3);
        sViewsWithIds.put(R.id.registerInfoTitle, 4);
        sViewsWithIds.put(R.id.registerInfoBody, 5);
        sViewsWithIds.put(R.id.registerInfoSignUpButton, 6);
        sViewsWithIds.put(R.id.registerInfo000Button, 7);
        sViewsWithIds.put(R.id.registerInfoHelpDeskButton, 8);
    }
    /**
     * -1 sets every bit, so a binding that has never run reports pending work.
     */
    private long mDirtyFlags = -1L;

    public FragmentRegisterInfoBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // its bit again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Mask 0x3 covers the setter bit and the invalidateAll bit; after construction the word is
        // 0x2, so the first pass binds even when no handler has been set.
        if ((dirtyFlags & 0x3L) != 0) {
            // The handler is read at bind time, so if it is set twice before a pass only the last
            // value reaches the view.
            au.gov.dravilix.nrs.utils.binding.ViewBindingAdaptersKt.overrideAccessibilityLabel(this.registerInfoLearnMore, this.registerInfoLearnMore.getResources().getString(R.string.cd_activate_link), mOnLearnMoreClicked);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setOnLearnMoreClicked(@Nullable Function1<View, Unit> OnLearnMoreClicked) {

        // The field is written before the bit is set under the lock, so a pass that sees bit 0x1
        // also sees this handler.
        this.mOnLearnMoreClicked = OnLearnMoreClicked;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 7 is the same property id that setVariable matches for this handler.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false so the caller can tell the variable does not belong to this
        // layout.
        if (7 == variableId) {
            setOnLearnMoreClicked((Function1<View, Unit>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private FragmentRegisterInfoBindingImpl(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root, Object[] bindings) {
        // Slot 0 is the container and slot 1 the learn-more text; the remaining slots come from
        // the id table.
        super(_bindingComponent, _root, 0, ((com.google.android.material.button.MaterialButton) bindings[7]), ((com.google.android.material.textview.MaterialTextView) bindings[5]), ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]), ((android.widget.LinearLayout) bindings[3]), ((com.google.android.material.button.MaterialButton) bindings[8]), ((com.google.android.material.textview.MaterialTextView) bindings[1]), ((androidx.core.widget.NestedScrollView) bindings[2]), ((com.google.android.material.button.MaterialButton) bindings[6]), ((com.google.android.material.textview.MaterialTextView) bindings[4]));
        // initialize components
        this.registerInfoContainer.setTag(null);
        this.registerInfoLearnMore.setTag(null);
        setRootTag(_root);
        // Sets bit 0x2 and requests the first rebind after all views and tags are in place.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
