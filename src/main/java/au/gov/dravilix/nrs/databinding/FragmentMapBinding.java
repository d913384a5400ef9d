/*
 * Declares the map screen's binding: final references to the back and find buttons, the pin image
 * and the nested bottom-panel binding, plus the bindable MapViewModel that a subclass applies
 * through setModel. The static inflate and bind methods load or attach the fragment_map layout,
 * and the data binding library picks the concrete class for it.
 */
package au.gov.dravilix.nrs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import au.gov.dravilix.nrs.R;
import com.google.android.material.button.MaterialButton;

import unnamed.MapViewModel;

public abstract class FragmentMapBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton back;

  @NonNull
  public final MaterialButton find;

  @NonNull
  public final ImageView pin;

  /**
   * The included bottom panel's own binding, through which the map binding passes the model on.
   */
  @NonNull
  public final BottomPanelBinding shareLayout;

  /**
   * The current view model, returned by getModel and kept in step by the subclass's setModel.
   */
  @Bindable
  public MapViewModel mModel;

  public FragmentMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton back, MaterialButton find, ImageView pin, BottomPanelBinding shareLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.find = find;
    this.pin = pin;
    this.shareLayout = shareLayout;
  }

  public abstract void setModel(@Nullable MapViewModel model);

  @Nullable
  public MapViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMapBinding>inflateInternal(inflater, R.layout.fragment_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<FragmentMapBinding>inflateInternal(inflater, R.layout.fragment_map, null, false, component);
  }

  public static FragmentMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMapBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that was already inflated from fragment_map; the library resolves the concrete
    // binding for that layout.
    return (FragmentMapBinding)bind(component, view, R.layout.fragment_map);
  }
}
