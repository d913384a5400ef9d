/*
 * Implements the loading binding, which has no variables to observe, so its rebind cycle only
 * clears the dirty mask. The constructor finds the indicator and label by id and the container by
 * tag, then marks the binding dirty once.
 */
package au.gov.dravilix.nrs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.dravilix.nrs.R;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public class FragmentLoadingBindingImpl extends FragmentLoadingBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loadingFragmentIndicator, 1);
    sViewsWithIds.put(R.id.loadingFragmentLabel, 2);
  }

  private long mDirtyFlags = -1L;

  public FragmentLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 is the number of views, at indices 0 to 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentLoadingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Reserves 0 observable slots, since no value here is observed.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (CircularProgressIndicator) bindings[1]
        , (MaterialTextView) bindings[2]
        );
    // Only the container has a layout tag to clear, because the other two views were found by id.
    this.loadingFragmentContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Returns true for every id without storing anything.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the mask makes hasPendingBindings report false after the first pass, and no view is
    // changed.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
