/*
 * Declares the typed view handles and the MapViewModel variable for the bottom_panel layout. The
 * static inflate and bind overloads create or wrap that layout and return it under this type;
 * overloads with no component use DataBindingUtil's default component. The constructor stores the
 * seven view references it is given, and subclasses store and apply the model through setModel.
 */
package au.gov.dravilix.nrs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import unnamed.MapViewModel;

public abstract class BottomPanelBinding extends ViewDataBinding {
  @NonNull
  public static BottomPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated panel is added to root; otherwise root, if not null,
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomPanelBinding>inflateInternal(inflater, au.gov.dravilix.nrs.R.layout.bottom_panel, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BottomPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<BottomPanelBinding>inflateInternal(inflater, au.gov.dravilix.nrs.R.layout.bottom_panel, null, false, component);
  }

  public static BottomPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from bottom_panel; the cast assumes the binding found for that
    // layout is of this type.
    return (BottomPanelBinding)bind(component, view, au.gov.dravilix.nrs.R.layout.bottom_panel);
  }

  // View Data Bindings
  @NonNull
  public final ConstraintLayout bottomPanelLayout;

  @NonNull
  public final TextView pinAddress;

  @NonNull
  public final TextView pinLocation;

  @NonNull
  public final TextView pinTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton sendButton;

  @NonNull
  public final TextView staticPinTitle;

  // THE VARIABLES
  public MapViewModel mModel;

  /**
   * Each view argument is stored in its matching final field, in the order given; the local field
   * count goes to the base class unchanged.
   */
  public BottomPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomPanelLayout, TextView pinAddress, TextView pinLocation,
      TextView pinTitle, ProgressBar progressBar, MaterialButton sendButton,
      TextView staticPinTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomPanelLayout = bottomPanelLayout;
    this.pinAddress = pinAddress;
    this.pinLocation = pinLocation;
    this.pinTitle = pinTitle;
    this.progressBar = progressBar;
    this.sendButton = sendButton;
    this.staticPinTitle = staticPinTitle;
  }

  /**
   * Abstract: a concrete subclass decides how a new model is stored and pushed to the views.
   */
  public abstract void setModel(@Nullable MapViewModel model);

  @Nullable
  public MapViewModel getModel() {
    return mModel;
  }
}
