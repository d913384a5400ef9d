/*
 * Declares the profile menu's binding. It holds final references to the popup container, the popup
 * layout and the icon and label pairs for the update-profile, logout and delete-account entries,
 * and it declares no bindable variables. The inflate and bind overloads load or attach the
 * fragment_profile_menu layout; the shorter overloads pass the default binding component to the
 * deprecated ones that take it explicitly.
 */
package au.gov.dravilix.nrs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import au.gov.dravilix.nrs.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentProfileMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView menuUpdateProfileDeleteAccountIcon;

  @NonNull
  public final MaterialTextView menuUpdateProfileDeleteAccountLabel;

  @NonNull
  public final ImageView menuUpdateProfileIcon;

  @NonNull
  public final MaterialTextView menuUpdateProfileLabel;

  @NonNull
  public final ImageView menuUpdateProfileLogoutIcon;

  @NonNull
  public final MaterialTextView menuUpdateProfileLogoutLabel;

  @NonNull
  public final ConstraintLayout menuUpdateProfilePopup;

  @NonNull
  public final FrameLayout menuUpdateProfilePopupContainer;

  public FragmentProfileMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView menuUpdateProfileDeleteAccountIcon,
      MaterialTextView menuUpdateProfileDeleteAccountLabel, ImageView menuUpdateProfileIcon,
      MaterialTextView menuUpdateProfileLabel, ImageView menuUpdateProfileLogoutIcon,
      MaterialTextView menuUpdateProfileLogoutLabel, ConstraintLayout menuUpdateProfilePopup,
      FrameLayout menuUpdateProfilePopupContainer) {
    // The local field count goes straight to the base class; this class has no variables that use
    // those slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.menuUpdateProfileDeleteAccountIcon = menuUpdateProfileDeleteAccountIcon;
    this.menuUpdateProfileDeleteAccountLabel = menuUpdateProfileDeleteAccountLabel;
    this.menuUpdateProfileIcon = menuUpdateProfileIcon;
    this.menuUpdateProfileLabel = menuUpdateProfileLabel;
    this.menuUpdateProfileLogoutIcon = menuUpdateProfileLogoutIcon;
    this.menuUpdateProfileLogoutLabel = menuUpdateProfileLogoutLabel;
    this.menuUpdateProfilePopup = menuUpdateProfilePopup;
    this.menuUpdateProfilePopupContainer = menuUpdateProfilePopupContainer;
  }

  @NonNull
  public static FragmentProfileMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under the given parent with the default component; attachToRoot decides whether the
    // root view is added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_profile_menu through the library, which picks the concrete binding class
    // for that layout.
    return ViewDataBinding.<FragmentProfileMenuBinding>inflateInternal(inflater, R.layout.fragment_profile_menu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for inflating without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attachToRoot mean the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentProfileMenuBinding>inflateInternal(inflater, R.layout.fragment_profile_menu, null, false, component);
  }

  public static FragmentProfileMenuBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileMenuBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build. The result is cast to this type, so
    // the view should come from fragment_profile_menu.
    return (FragmentProfileMenuBinding)bind(component, view, R.layout.fragment_profile_menu);
  }
}
