/*
 * Binds the login screen. It exposes fourteen views of the fragment_login layout and seven
 * bindable variables, with static factories that inflate or attach that layout. The variables are
 * two LiveData flags, two MutableEvent text holders for the mobile number and the password, and
 * three click callbacks. Each variable has an abstract setter that the concrete subclass
 * implements and a getter that only returns the stored field. Callers create the binding with
 * inflate or bind and then assign the variables through the setters.
 */
package au.gov.dravilix.nrs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton loginFragment000Button;

  @NonNull
  public final ConstraintLayout loginFragmentContainer;

  @NonNull
  public final MaterialTextView loginFragmentForgotLogin;

  @NonNull
  public final MaterialTextView loginFragmentForgotPassword;

  @NonNull
  public final MaterialButton loginFragmentHelpDeskButton;

  @NonNull
  public final ConstraintLayout loginFragmentInputContainer;

  @NonNull
  public final MaterialButton loginFragmentLoginButton;

  @NonNull
  public final MaterialTextView loginFragmentMobileLabel;

  @NonNull
  public final InputEditText loginFragmentMobileNumber;

  @NonNull
  public final InputEditText loginFragmentPassword;

  @NonNull
  public final MaterialTextView loginFragmentPasswordLabel;

  @NonNull
  public final NestedScrollView loginFragmentScroll;

  @NonNull
  public final MaterialTextView loginFragmentSignUp;

  @NonNull
  public final MaterialTextView loginFragmentTitle;

  /**
   * Both flags are LiveData, so their later value changes can be observed once assigned, and the
   * setters accept null.
   */
  @Bindable
  public LiveData<Boolean> mIsInputEnabled;

  @Bindable
  public LiveData<Boolean> mIsValidInput;

  /**
   * The three callbacks are plain functions, not LiveData, so replacing one takes a setter call.
   */
  @Bindable
  public Function1<View, Unit> mOnForgotDetailClicked;

  @Bindable
  public Function1<View, Unit> mOnForgotPasswordClicked;

  @Bindable
  public Function1<View, Unit> mOnSignUpClicked;

  /**
   * Typed as MutableEvent of String, so the text can be both shown in a field and written back
   * from it, as the delete-account binding does for its password.
   */
  @Bindable
  public MutableEvent<String> mPassword;

  @Bindable
  public MutableEvent<String> mPhoneNumber;

  /**
   * The view parameters come in alphabetical order of field name, not layout order, so the
   * subclass must pass them in this same order. _localFieldCount sets how many observable slots
   * the base class reserves.
   */
  public FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton loginFragment000Button, ConstraintLayout loginFragmentContainer,
      MaterialTextView loginFragmentForgotLogin, MaterialTextView loginFragmentForgotPassword,
      MaterialButton loginFragmentHelpDeskButton, ConstraintLayout loginFragmentInputContainer,
      MaterialButton loginFragmentLoginButton, MaterialTextView loginFragmentMobileLabel,
      InputEditText loginFragmentMobileNumber, InputEditText loginFragmentPassword,
      MaterialTextView loginFragmentPasswordLabel, NestedScrollView loginFragmentScroll,
      MaterialTextView loginFragmentSignUp, MaterialTextView loginFragmentTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginFragment000Button = loginFragment000Button;
    this.loginFragmentContainer = loginFragmentContainer;
    this.loginFragmentForgotLogin = loginFragmentForgotLogin;
    this.loginFragmentForgotPassword = loginFragmentForgotPassword;
    this.loginFragmentHelpDeskButton = loginFragmentHelpDeskButton;
    this.loginFragmentInputContainer = loginFragmentInputContainer;
    this.loginFragmentLoginButton = loginFragmentLoginButton;
    this.loginFragmentMobileLabel = loginFragmentMobileLabel;
    this.loginFragmentMobileNumber = loginFragmentMobileNumber;
    this.loginFragmentPassword = loginFragmentPassword;
    this.loginFragmentPasswordLabel = loginFragmentPasswordLabel;
    this.loginFragmentScroll = loginFragmentScroll;
    this.loginFragmentSignUp = loginFragmentSignUp;
    this.loginFragmentTitle = loginFragmentTitle;
  }

  /**
   * Setters are abstract so that the subclass can add observation and rebind scheduling around
   * storing the value.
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

  public abstract void setOnForgotDetailClicked(
      @Nullable Function1<View, Unit> onForgotDetailClicked);

  /**
   * Returns the last callback given to setOnForgotDetailClicked, or null if none was set.
   */
  @Nullable
  public Function1<View, Unit> getOnForgotDetailClicked() {
    return mOnForgotDetailClicked;
  }

  public abstract void setOnForgotPasswordClicked(
      @Nullable Function1<View, Unit> onForgotPasswordClicked);

  @Nullable
  public Function1<View, Unit> getOnForgotPasswordClicked() {
    return mOnForgotPasswordClicked;
  }

  public abstract void setOnSignUpClicked(@Nullable Function1<View, Unit> onSignUpClicked);

  @Nullable
  public Function1<View, Unit> getOnSignUpClicked() {
    return mOnSignUpClicked;
  }

  public abstract void setPassword(@Nullable MutableEvent<String> password);

  @Nullable
  public MutableEvent<String> getPassword() {
    return mPassword;
  }

  public abstract void setPhoneNumber(@Nullable MutableEvent<String> phoneNumber);

  @Nullable
  public MutableEvent<String> getPhoneNumber() {
    return mPhoneNumber;
  }

  /**
   * Inflates without a parent and with the default component, so the caller must attach the
   * returned root.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root must be non-null here, and attachToRoot decides whether the inflated tree is added to it.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_login through the data-binding runtime, which returns the binding
    // created for that layout.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  /**
   * Wraps a view hierarchy that is already inflated instead of inflating a new one.
   */
  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of fragment_login.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
