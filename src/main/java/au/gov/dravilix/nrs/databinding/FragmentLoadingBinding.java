/*
 * Holds the three views of the fragment_loading layout, namely a container, a circular progress
 * indicator and a label. It also provides static factories that inflate or attach that layout. It
 * declares no bindable variables, so a caller only inflates or binds it and then reads the view
 * fields, and the concrete subclass supplies the binding cycle.
 */
package au.gov.dravilix.nrs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import au.gov.dravilix.nrs.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentLoadingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout loadingFragmentContainer;

  @NonNull
  public final CircularProgressIndicator loadingFragmentIndicator;

  @NonNull
  public final MaterialTextView loadingFragmentLabel;

  /**
   * Stores the views that the subclass passes in this order, and these final fields are set only
   * here.
   */
  public FragmentLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout loadingFragmentContainer, CircularProgressIndicator loadingFragmentIndicator,
      MaterialTextView loadingFragmentLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingFragmentContainer = loadingFragmentContainer;
    this.loadingFragmentIndicator = loadingFragmentIndicator;
    this.loadingFragmentLabel = loadingFragmentLabel;
  }

  /**
   * Inflates without a parent and with the default component, which leaves attaching the views to
   * the caller.
   */
  @NonNull
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root must be non-null in this overload, and attachToRoot chooses whether the new views are
   * added to it.
   */
  @NonNull
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both remaining overloads end here, inflating R.layout.fragment_loading through the
    // data-binding runtime.
    return ViewDataBinding.<FragmentLoadingBinding>inflateInternal(inflater, R.layout.fragment_loading, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoadingBinding>inflateInternal(inflater, R.layout.fragment_loading, null, false, component);
  }

  /**
   * Binds to a view that is already the root of fragment_loading instead of inflating a new one.
   */
  public static FragmentLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoadingBinding)bind(component, view, R.layout.fragment_loading);
  }
}
