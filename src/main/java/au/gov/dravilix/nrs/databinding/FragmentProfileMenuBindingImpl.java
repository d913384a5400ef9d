/*
 * Binds the profile menu layout to its views without any bound variables. A static table maps
 * seven view ids to fixed slots in the array that mapBindings fills, and the private constructor
 * passes those slots to the superclass in its own parameter order. The dirty-flag word only
 * records whether a rebind is pending: setVariable accepts every id, onFieldChange reports no
 * change, and executeBindings has nothing to push, so it just clears the flags.
 */
package au.gov.dravilix.nrs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import au.gov.dravilix.nrs.R;

public class FragmentProfileMenuBindingImpl extends FragmentProfileMenuBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Values are indexes into the bindings array; slot 0 is not in the table and holds the
        // root, which the constructor reads as the FrameLayout container.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.menuUpdateProfilePopup, 1);
        sViewsWithIds.put(R.id.menuUpdateProfileIcon, 2);
        sViewsWithIds.put(R.id.menuUpdateProfileLabel, 3);
        sViewsWithIds.put(R.id.menuUpdateProfileDeleteAccountIcon, 4);
        sViewsWithIds.put(R.id.menuUpdateProfileDeleteAccountLabel, 5);
        sViewsWithIds.put(R.id.menuUpdateProfileLogoutIcon, 6);
        sViewsWithIds.put(R.id.menuUpdateProfileLogoutLabel, 7);
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public FragmentProfileMenuBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array length: the root in slot 0 plus the seven id-mapped views in slots 1 to
        // 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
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
            // No code here tests single bits, so any nonzero value marks the binding as pending
            // before requestRebind schedules a pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private FragmentProfileMenuBindingImpl(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order; for example slot 4
        // becomes its first ImageView parameter and slot 1 the ConstraintLayout.
        super(_bindingComponent, _root, 0, ((android.widget.ImageView) bindings[4]), ((com.google.android.material.textview.MaterialTextView) bindings[5]), ((android.widget.ImageView) bindings[2]), ((com.google.android.material.textview.MaterialTextView) bindings[3]), ((android.widget.ImageView) bindings[6]), ((com.google.android.material.textview.MaterialTextView) bindings[7]), ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]), ((android.widget.FrameLayout) bindings[0]));
        // initialize components
        this.menuUpdateProfilePopupContainer.setTag(null);
        // Stores this binding on the root view so a later lookup from that view finds this
        // instance.
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id, including ids this layout never declares, because there is no
        // variable to reject.
        boolean variableSet = true;
        return variableSet;
    }

}
