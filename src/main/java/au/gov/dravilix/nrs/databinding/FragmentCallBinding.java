/*
 * Declares the typed handles for the eighteen bound views of the fragment_call layout and its
 * CallTypeViewModel variable. The static inflate overloads build the layout and the bind overloads
 * wrap an existing one, each returning this type. Calls with no component fall back to
 * DataBindingUtil's default component. Values reach the views through a concrete subclass's
 * setModel, and getModel reads back the field that subclass is expected to fill.
 */
package au.gov.dravilix.nrs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import au.gov.dravilix.nrs.ui.widgets.PlainEditText;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import unnamed.CallTypeViewModel;

public abstract class FragmentCallBinding extends ViewDataBinding {
  /**
   * With attachToRoot true the inflated layout joins root; with false, a non-null root only lends
   * layout parameters to the new view.
   */
  @NonNull
  public static FragmentCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as inflating with a null parent and no attachment, using the default component.
   */
  @NonNull
  public static FragmentCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands the fragment_call layout id to ViewDataBinding.inflateInternal, which creates the
    // views and their binding together.
    return ViewDataBinding.<FragmentCallBinding>inflateInternal(inflater, au.gov.dravilix.nrs.R.layout.fragment_call, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentCallBinding>inflateInternal(inflater, au.gov.dravilix.nrs.R.layout.fragment_call, null, false, component);
  }

  /**
   * For a view that already came from fragment_call; no new views are inflated.
   */
  public static FragmentCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCallBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for fragment_call is of this type.
    return (FragmentCallBinding)bind(component, view, au.gov.dravilix.nrs.R.layout.fragment_call);
  }

  // View Data Bindings
  @NonNull
  public final MaterialButton callLinkEmergencyCalls;

  @NonNull
  public final MaterialButton callLinkHelp;

  @NonNull
  public final MaterialButton callLinkReceiveCall;

  @NonNull
  public final MaterialButton callPhoneNumber;

  @NonNull
  public final MaterialButton callTypeContinue;

  @NonNull
  public final MaterialTextView callTypeInfo;

  @NonNull
  public final MaterialTextView callTypeOperatingHours;

  @NonNull
  public final MaterialButton callUpdateProfile;

  /**
   * A ConstraintLayout Group changes the visibility of all the views it references at once;
   * otherType works the same way.
   */
  @NonNull
  public final Group dial;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final Group otherType;

  @NonNull
  public final PlainEditText phoneNumber;

  @NonNull
  public final MaterialButton selectCallType;

  @NonNull
  public final MaterialTextView selectCallTypeLabel;

  @NonNull
  public final MaterialTextView tvWelcomeMessage;

  // THE VARIABLES
  public CallTypeViewModel mModel;

  /**
   * The local field count goes to the base class; every view argument is stored in its same-named
   * final field, and none is checked for null here.
   */
  public FragmentCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton callLinkEmergencyCalls, MaterialButton callLinkHelp,
      MaterialButton callLinkReceiveCall, MaterialButton callPhoneNumber,
      MaterialButton callTypeContinue, MaterialTextView callTypeInfo,
      MaterialTextView callTypeOperatingHours, MaterialButton callUpdateProfile, Group dial,
      View divider1, View divider2, View divider3, View divider4, Group otherType,
      PlainEditText phoneNumber, MaterialButton selectCallType,
      MaterialTextView selectCallTypeLabel, MaterialTextView tvWelcomeMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callLinkEmergencyCalls = callLinkEmergencyCalls;
    this.callLinkHelp = callLinkHelp;
    this.callLinkReceiveCall = callLinkReceiveCall;
    this.callPhoneNumber = callPhoneNumber;
    this.callTypeContinue = callTypeContinue;
    this.callTypeInfo = callTypeInfo;
    this.callTypeOperatingHours = callTypeOperatingHours;
    this.callUpdateProfile = callUpdateProfile;
    this.dial = dial;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.otherType = otherType;
    this.phoneNumber = phoneNumber;
    this.selectCallType = selectCallType;
    this.selectCallTypeLabel = selectCallTypeLabel;
    this.tvWelcomeMessage = tvWelcomeMessage;
  }

  /**
   * Abstract: a concrete subclass decides how a new model is stored and when the views are
   * refreshed.
   */
  public abstract void setModel(@Nullable CallTypeViewModel model);

  /**
   * Returns the current mModel, which is null until a model has been set.
   */
  @Nullable
  public CallTypeViewModel getModel() {
    return mModel;
  }
}
