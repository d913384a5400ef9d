/*
 * Binds the delete-account screen. It holds final references to thirteen views of the
 * fragment_delete_account layout and four bindable variables, and offers static factories that
 * inflate or attach that layout. Callers get an instance through inflate or bind, then assign the
 * variables through the abstract setters. The concrete subclass implements those setters, and each
 * assignment schedules a rebind. The getters only read back the stored fields, and the view fields
 * are set once in the constructor and never reassigned.
 */
package au.gov.dravilix.nrs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.gov.dravilix.nrs.R;
import au.gov.dravilix.nrs.ui.widgets.InputEditText;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.functions.Function1;
import unnamed.MutableEvent;
import kotlin.Unit;

public abstract class FragmentDeleteAccountBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final MaterialButton confirmDeleteButton;

  @NonNull
  public final MaterialTextView deleteAccountForgotPassword;

  @NonNull
  public final ConstraintLayout deleteAccountFragmentContainer;

  @NonNull
  public final NestedScrollView deleteAccountFragmentScroll;

  @NonNull
  public final MaterialTextView deleteAccountFragmentTitle;

  @NonNull
  public final MaterialTextView deleteAccountMobileLabel;

  @NonNull
  public final MaterialTextView deleteAccountMobileNumber;

  @NonNull
  public final InputEditText deleteAccountPassword;

  @NonNull
  public final MaterialTextView deleteAccountPasswordLabel;

  @NonNull
  public final MaterialTextView deleteAccountnfoBody;

  @NonNull
  public final ConstraintLayout deleteFragmentInputContainer;

  @NonNull
  public final ConstraintLayout headlineLayout;

  /**
   * Assign this only through setIsInputEnabled, because writing the public field directly skips
   * the observation and rebind that the subclass setter performs.
   */
  @Bindable
  public LiveData<Boolean> mIsInputEnabled;

  @Bindable
  public LiveData<Boolean> mIsValidInput;

  /**
   * This is a plain Function1, not LiveData, so changes to it are not observed. A new handler only
   * takes effect through setOnForgotPasswordClicked.
   */
  @Bindable
  public Function1<View, Unit> mOnForgotPasswordClicked;

  /**
   * Holds the password text in both directions: the layout reads it, and edits in
   * deleteAccountPassword are written back into it.
   */
  @Bindable
  public MutableEvent<String> mPassword;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve, and the subclass
   * passes 3. The view parameters come in alphabetical order of field name, not layout order, so
   * the subclass must pass them in this order.
   */
  public FragmentDeleteAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, MaterialButton confirmDeleteButton,
      MaterialTextView deleteAccountForgotPassword, ConstraintLayout deleteAccountFragmentContainer,
      NestedScrollView deleteAccountFragmentScroll, MaterialTextView deleteAccountFragmentTitle,
      MaterialTextView deleteAccountMobileLabel, MaterialTextView deleteAccountMobileNumber,
      InputEditText deleteAccountPassword, MaterialTextView deleteAccountPasswordLabel,
      MaterialTextView deleteAccountnfoBody, ConstraintLayout deleteFragmentInputContainer,
      ConstraintLayout headlineLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.confirmDeleteButton = confirmDeleteButton;
    this.deleteAccountForgotPassword = deleteAccountForgotPassword;
    this.deleteAccountFragmentContainer = deleteAccountFragmentContainer;
    this.deleteAccountFragmentScroll = deleteAccountFragmentScroll;
    this.deleteAccountFragmentTitle = deleteAccountFragmentTitle;
    this.deleteAccountMobileLabel = deleteAccountMobileLabel;
    this.deleteAccountMobileNumber = deleteAccountMobileNumber;
    this.deleteAccountPassword = deleteAccountPassword;
    this.deleteAccountPasswordLabel = deleteAccountPasswordLabel;
    this.deleteAccountnfoBody = deleteAccountnfoBody;
    this.deleteFragmentInputContainer = deleteFragmentInputContainer;
    this.headlineLayout = headlineLayout;
  }

  /**
   * Implementations register the LiveData for observation, store it and request a rebind, so
   * passing null stops observing the previous value.
   */
  public abstract void setIsInputEnabled(@Nullable LiveData<Boolean> isInputEnabled);

  @Nullable
  public LiveData<Boolean> getIsInputEnabled() {
    return mIsInputEnabled;
  }

  public abstract void setIsValidInput(@Nullable LiveData<Boolean> isValidInput);

  @Nullable
  public LiveData<Boolean> getIsValidInput() {
    return mIsValidInput;
  }

  public abstract void setOnForgotPasswordClicked(
      @Nullable Function1<View, Unit> onForgotPasswordClicked);

  @Nullable
  public Function1<View, Unit> getOnForgotPasswordClicked() {
    return mOnForgotPasswordClicked;
  }

  public abstract void setPassword(@Nullable MutableEvent<String> password);

  @Nullable
  public MutableEvent<String> getPassword() {
    return mPassword;
  }

  /**
   * Inflates with the default component and no parent, so the returned root is detached and the
   * caller must add it.
   */
  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root is required here, unlike the four-argument form, and attachToRoot decides whether the
   * inflated tree is added to it.
   */
  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_delete_account through the data-binding runtime, which returns
    // the binding instance created for that layout.
    return ViewDataBinding.<FragmentDeleteAccountBinding>inflateInternal(inflater, R.layout.fragment_delete_account, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeleteAccountBinding>inflateInternal(inflater, R.layout.fragment_delete_account, null, false, component);
  }

  /**
   * Wraps a view hierarchy that is already inflated instead of inflating a new one.
   */
  public static FragmentDeleteAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeleteAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of fragment_delete_account.
    return (FragmentDeleteAccountBinding)bind(component, view, R.layout.fragment_delete_account);
  }
}
