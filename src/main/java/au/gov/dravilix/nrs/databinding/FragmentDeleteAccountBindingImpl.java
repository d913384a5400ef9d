/*
 * Implements the delete-account binding by recording which inputs changed in a bit mask and
 * pushing only the affected values to the views. Setters and LiveData change callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears the mask under the
 * object's lock and updates the confirm button, the forgot-password link and the password field.
 * The password field is two-way: user edits flow back through an inverse listener into the bound
 * MutableEvent, which then marks itself dirty like the other observed values. Bit 0x10 stands for
 * a full refresh, and only that bit installs the text watcher.
 */
package au.gov.dravilix.nrs.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import au.gov.dravilix.nrs.R;
import au.gov.dravilix.nrs.ui.widgets.InputEditText;
import au.gov.dravilix.nrs.utils.binding.ViewBindingAdaptersKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.functions.Function1;
import unnamed.MutableEvent;
import kotlin.Unit;

public class FragmentDeleteAccountBindingImpl extends FragmentDeleteAccountBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps the layout ids of views without binding expressions to their slots in the bindings
    // array. Slots 0 to 3 are the bound views, which are found by tag instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.deleteAccountFragmentScroll, 4);
    sViewsWithIds.put(R.id.deleteFragmentInputContainer, 5);
    sViewsWithIds.put(R.id.headlineLayout, 6);
    sViewsWithIds.put(R.id.backButton, 7);
    sViewsWithIds.put(R.id.deleteAccountFragmentTitle, 8);
    sViewsWithIds.put(R.id.deleteAccountnfoBody, 9);
    sViewsWithIds.put(R.id.deleteAccountMobileLabel, 10);
    sViewsWithIds.put(R.id.deleteAccountMobileNumber, 11);
    sViewsWithIds.put(R.id.deleteAccountPasswordLabel, 12);
  }

  /**
   * Runs when the user edits the password field. If no MutableEvent is bound, the typed text is
   * dropped rather than stored.
   */
  private InverseBindingListener deleteAccountPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Password: push the edited text back into the bound value
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(deleteAccountPassword);
            MutableEvent<String> Password = mPassword;
            boolean PasswordJavaLangObjectNull = false;

            PasswordJavaLangObjectNull = (Password) != (null);
            if (PasswordJavaLangObjectNull) {
                Password.setValue(((String) (callbackArg_0)));
            }
        }
    };
  /**
   * Bits are 0x1 isInputEnabled, 0x2 isValidInput, 0x4 password, 0x8 onForgotPasswordClicked and
   * 0x10 full refresh. The starting value of -1 marks everything dirty until the constructor
   * replaces it.
   */
  private long mDirtyFlags = -1L;

  public FragmentDeleteAccountBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 is the total number of views in the array, at indices 0 to 12, which matches the largest
    // slot used in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private FragmentDeleteAccountBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 3 reserves observable slots 0, 1 and 2 for isInputEnabled, isValidInput and password, the
    // indices passed to updateLiveDataRegistration.
    super(bindingComponent, root, 3
        , (ImageButton) bindings[7]
        , (MaterialButton) bindings[3]
        , (MaterialTextView) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (NestedScrollView) bindings[4]
        , (MaterialTextView) bindings[8]
        , (MaterialTextView) bindings[10]
        , (MaterialTextView) bindings[11]
        , (InputEditText) bindings[1]
        , (MaterialTextView) bindings[12]
        , (MaterialTextView) bindings[9]
        , (ConstraintLayout) bindings[5]
        , (ConstraintLayout) bindings[6]
        );
    // Clears the tags that the layout used so mapBindings could locate these four bound views.
    this.confirmDeleteButton.setTag(null);
    this.deleteAccountForgotPassword.setTag(null);
    this.deleteAccountFragmentContainer.setTag(null);
    this.deleteAccountPassword.setTag(null);
    setRootTag(root);
    // Makes the first executeBindings fill every view and attach the text watcher.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so pending single bits are replaced. 0x10 alone is enough,
      // because every mask tested in executeBindings includes that bit.
      mDirtyFlags = 0x10L;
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
    // These ids match the ones each setter passes to notifyPropertyChanged. An unknown id returns
    // false, so the caller knows the variable does not belong to this layout.
    if (2 == variableId) {
      setIsInputEnabled((LiveData<Boolean>) variable);
    }
    else if (3 == variableId) {
      setIsValidInput((LiveData<Boolean>) variable);
    }
    else if (6 == variableId) {
      setOnForgotPasswordClicked((Function1<View, Unit>) variable);
    }
    else if (9 == variableId) {
      setPassword((MutableEvent<String>) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setIsInputEnabled(@Nullable LiveData<Boolean> IsInputEnabled) {
    // Registering first moves observation from the previous LiveData to this one, so later value
    // changes reach onChangeIsInputEnabled through slot 0.
    updateLiveDataRegistration(0, (LiveData<Boolean>) IsInputEnabled);
    this.mIsInputEnabled = IsInputEnabled;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  @Override
  public void setIsValidInput(@Nullable LiveData<Boolean> IsValidInput) {
    updateLiveDataRegistration(1, (LiveData<Boolean>) IsValidInput);
    this.mIsValidInput = IsValidInput;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  @Override
  public void setOnForgotPasswordClicked(@Nullable Function1<View, Unit> OnForgotPasswordClicked) {
    // The callback is not registered for observation and is read only during a rebind, so this
    // setter is the only place that sets bit 0x8.
    this.mOnForgotPasswordClicked = OnForgotPasswordClicked;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  @Override
  public void setPassword(@Nullable MutableEvent<String> Password) {
    updateLiveDataRegistration(2, (MutableEvent<String>) Password);
    this.mPassword = Password;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  /**
   * localFieldId is the slot given to updateLiveDataRegistration, and returning true tells the
   * base class that the change needs a rebind.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIsInputEnabled((LiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeIsValidInput((LiveData<Boolean>) object, fieldId);
      case 2 :
        return onChangePassword((MutableEvent<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIsInputEnabled(LiveData<Boolean> IsInputEnabled, int fieldId) {
    // Only fieldId 0 counts as a change of the whole value. Any other id leaves the mask alone and
    // returns false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIsValidInput(LiveData<Boolean> IsValidInput, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePassword(MutableEvent<String> Password, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the mask under the lock means a setter that runs during binding sets
      // fresh bits for the next pass instead of losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData<Boolean> isInputEnabled = mIsInputEnabled;
    LiveData<Boolean> isValidInput = mIsValidInput;
    Function1<View, Unit> onForgotPasswordClicked = mOnForgotPasswordClicked;
    MutableEvent<String> password = mPassword;
    java.lang.Boolean isInputEnabledGetValue = null;
    java.lang.String passwordGetValue = null;
    boolean passwordIsNotEmpty = false;
    boolean isValidInputUnboxed = false;

    // 0x15 is 0x10|0x4|0x1, so this block rereads both values when input enablement, the password
    // or everything changed, because selectionState needs both. For example, setPassword sets 0x4,
    // and 0x4 & 0x15 is nonzero, so the password is reread.
    if ((dirtyFlags & 0x15L) != 0) {
        if (isInputEnabled != null) {
            isInputEnabledGetValue = isInputEnabled.getValue();
        }
        if (password != null) {
            passwordGetValue = password.getValue();
        }
        // TextUtils.isEmpty treats null as empty, so an unbound or unset password yields false.
        passwordIsNotEmpty = !TextUtils.isEmpty(passwordGetValue);
    }
    if ((dirtyFlags & 0x12L) != 0) {
        // safeUnbox turns a null value into false, so the confirm button stays disabled until
        // isValidInput holds true.
        isValidInputUnboxed = ViewDataBinding.safeUnbox(isValidInput != null ? isValidInput.getValue() : null);
    }
    if ((dirtyFlags & 0x12L) != 0) {
        this.confirmDeleteButton.setEnabled(isValidInputUnboxed);
    }
    if ((dirtyFlags & 0x18L) != 0) {
        // The accessibility label is read from resources at bind time and handed to the adapter
        // together with the click callback.
        ViewBindingAdaptersKt.overrideAccessibilityLabel(this.deleteAccountForgotPassword, this.deleteAccountForgotPassword.getResources().getString(R.string.cd_activate_link), onForgotPasswordClicked);
    }
    if ((dirtyFlags & 0x14L) != 0) {
        // Runs only for bits in 0x14, so a change to isInputEnabled alone does not rewrite the
        // field's text.
        TextViewBindingAdapter.setText(this.deleteAccountPassword, passwordGetValue);
    }
    if ((dirtyFlags & 0x15L) != 0) {
        ViewBindingAdaptersKt.selectionState(this.deleteAccountPassword, passwordIsNotEmpty, isInputEnabledGetValue);
    }
    if ((dirtyFlags & 0x10L) != 0) {
        // The watcher is installed only on a full refresh, and later rebinds leave the same
        // listener in place.
        TextViewBindingAdapter.setTextWatcher(this.deleteAccountPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, deleteAccountPasswordandroidTextAttrChanged);
    }
  }
}
