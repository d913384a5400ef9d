/*
 * Keeps the login screen's views in step with its state: mobile-number and password LiveData, the
 * input-enabled and valid-input flags, and three link click handlers. Each setter or LiveData
 * change sets one bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * the bits under the lock, and then updates only the views whose bits are set. The two edit fields
 * also push typed text back into the phone and password LiveData through inverse listeners, so
 * text flows both ways. The 0x80 bit, which invalidateAll sets, refreshes every view and is the
 * only bit that attaches the text watchers.
 */
package au.gov.dravilix.nrs.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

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
import androidx.lifecycle.MutableLiveData;
import unnamed.MutableEvent;
import kotlin.Unit;

public class FragmentLoginBindingImpl extends FragmentLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression get slots 7 to 13 of the bindings array.
        // Slots 0 to 6 hold the views the layout marks for binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loginFragmentScroll, 7);
        sViewsWithIds.put(R.id.loginFragmentInputContainer, 8);
        sViewsWithIds.put(R.id.loginFragmentTitle, 9);
        sViewsWithIds.put(R.id.loginFragmentMobileLabel, 10);
        sViewsWithIds.put(R.id.loginFragmentPasswordLabel, 11);
        sViewsWithIds.put(R.id.loginFragment000Button, 12);
        sViewsWithIds.put(R.id.loginFragmentHelpDeskButton, 13);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener loginFragmentMobileNumberandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the mobile field's text changes and copies that text into whatever
        // phone-number LiveData is set.
        @Override
        public void onChange() {
            // Inverse of phoneNumber.getValue()
            String phoneNumberGetValue = TextViewBindingAdapter.getTextString(loginFragmentMobileNumber);
            MutableLiveData<String> phoneNumber = mPhoneNumber;
            // Typing before a phone-number LiveData is set changes nothing; the text stays only in
            // the view.
            if (phoneNumber != null) {
                phoneNumber.setValue(phoneNumberGetValue);
            }
        }
    };
    /**
     * Same as the mobile listener, but for the password field and the password LiveData.
     */
    private InverseBindingListener loginFragmentPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of password.getValue()
            String passwordGetValue = TextViewBindingAdapter.getTextString(loginFragmentPassword);
            MutableLiveData<String> password = mPassword;
            if (password != null) {
                password.setValue(passwordGetValue);
            }
        }
    };
    // General
    /* flag mapping
        flag 0 (0x1L): isInputEnabled
        flag 1 (0x2L): phoneNumber
        flag 2 (0x4L): password
        flag 3 (0x8L): isValidInput
        flag 4 (0x10L): onSignUpClicked
        flag 5 (0x20L): onForgotPasswordClicked
        flag 6 (0x40L): onForgotDetailClicked
        flag 7 (0x80L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and fills a 14-slot array, indices 0 to 13, which the
     * private constructor then casts slot by slot.
     */
    public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, 0 to 3, that updateLiveDataRegistration and
        // onFieldChange use. The cast order must match the base constructor's parameter order.
        super(bindingComponent, root, 4
            , (MaterialButton) bindings[12]
            , (ConstraintLayout) bindings[0]
            , (MaterialTextView) bindings[2]
            , (MaterialTextView) bindings[4]
            , (MaterialButton) bindings[13]
            , (ConstraintLayout) bindings[8]
            , (MaterialButton) bindings[5]
            , (MaterialTextView) bindings[10]
            , (InputEditText) bindings[1]
            , (InputEditText) bindings[3]
            , (MaterialTextView) bindings[11]
            , (NestedScrollView) bindings[7]
            , (MaterialTextView) bindings[6]
            , (MaterialTextView) bindings[9]
            );
        // Clears the marker tags that mapBindings used to find these views, so the views carry no
        // leftover tag.
        this.loginFragmentContainer.setTag(null);
        this.loginFragmentForgotLogin.setTag(null);
        this.loginFragmentForgotPassword.setTag(null);
        this.loginFragmentLoginButton.setTag(null);
        this.loginFragmentMobileNumber.setTag(null);
        this.loginFragmentPassword.setTag(null);
        this.loginFragmentSignUp.setTag(null);
        setRootTag(root);
        // Schedules a full first bind, so the views show the current values as soon as variables
        // are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask tested in executeBindings includes 0x80, so
                // this one bit makes every block run.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No child bindings are included here, so only this binding's own bits decide the
            // answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell that the
        // variable was not applied.
        boolean variableSet = true;
        if (2 == variableId) {
            setIsInputEnabled((LiveData<Boolean>) variable);
        }
        else if (10 == variableId) {
            setPhoneNumber((MutableEvent<String>) variable);
        }
        else if (9 == variableId) {
            setPassword((MutableEvent<String>) variable);
        }
        else if (8 == variableId) {
            setOnSignUpClicked((Function1<View, Unit>) variable);
        }
        else if (3 == variableId) {
            setIsValidInput((LiveData<Boolean>) variable);
        }
        else if (6 == variableId) {
            setOnForgotPasswordClicked((Function1<View, Unit>) variable);
        }
        else if (5 == variableId) {
            setOnForgotDetailClicked((Function1<View, Unit>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsInputEnabled(@Nullable LiveData<Boolean> IsInputEnabled) {
        // Stops observing the previous LiveData and observes the new one as slot 0, so its later
        // changes come back through onFieldChange case 0. Passing null just drops the old
        // observer.
        updateLiveDataRegistration(0, IsInputEnabled);

        this.mIsInputEnabled = IsInputEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the variable with id 2 changed. The rebind request
        // then runs executeBindings on the next frame.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setPhoneNumber(@Nullable MutableEvent<String> PhoneNumber) {
        updateLiveDataRegistration(1, PhoneNumber);

        this.mPhoneNumber = PhoneNumber;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setPassword(@Nullable MutableEvent<String> Password) {
        updateLiveDataRegistration(2, Password);

        this.mPassword = Password;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setOnSignUpClicked(@Nullable Function1<View, Unit> OnSignUpClicked) {

        // Click handlers are not observable, so unlike the LiveData setters this one registers
        // nothing and only marks bit 0x10.
        this.mOnSignUpClicked = OnSignUpClicked;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setIsValidInput(@Nullable LiveData<Boolean> IsValidInput) {
        updateLiveDataRegistration(3, IsValidInput);

        this.mIsValidInput = IsValidInput;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setOnForgotPasswordClicked(@Nullable Function1<View, Unit> OnForgotPasswordClicked) {

        this.mOnForgotPasswordClicked = OnForgotPasswordClicked;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setOnForgotDetailClicked(@Nullable Function1<View, Unit> OnForgotDetailClicked) {

        this.mOnForgotDetailClicked = OnForgotDetailClicked;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. Returning true makes the
        // base class schedule a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeIsInputEnabled((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangePhoneNumber((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangePassword((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeIsValidInput((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsInputEnabled(LiveData<Boolean> IsInputEnabled, int fieldId) {
        // fieldId 0 means the whole LiveData value changed, so the matching dirty bit is set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhoneNumber(MutableLiveData<String> PhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePassword(MutableLiveData<String> Password, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsValidInput(LiveData<Boolean> IsValidInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the bits and clears them in one locked step. A change that arrives
        // during this pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields into locals so the whole pass works on one set of references even if a
        // setter runs meanwhile.
        LiveData<Boolean> isInputEnabled = mIsInputEnabled;
        MutableLiveData<String> phoneNumber = mPhoneNumber;
        MutableLiveData<String> password = mPassword;
        Function1<View, Unit> onSignUpClicked = mOnSignUpClicked;
        LiveData<Boolean> isValidInput = mIsValidInput;
        Function1<View, Unit> onForgotPasswordClicked = mOnForgotPasswordClicked;
        Function1<View, Unit> onForgotDetailClicked = mOnForgotDetailClicked;

        Boolean isInputEnabledGetValue = null;
        boolean phoneNumberGetValueNotEmpty = false;
        boolean isValidInputBooleanOrNull = false;
        boolean passwordGetValueNotEmpty = false;
        String phoneNumberGetValue = null;
        String passwordGetValue = null;

        // The enabled flag is read when the phone (0x2) or password (0x4) bit is set too, because
        // both selectionState calls need it. For example, a phone change gives 0x2, which matches
        // 0x87, so the flag is read for the 0x83 block.
        if ((dirtyFlags & 0x87L) != 0) {
                if (isInputEnabled != null) {
                    isInputEnabledGetValue = isInputEnabled.getValue();
                }
        }
        if ((dirtyFlags & 0x83L) != 0) {
                if (phoneNumber != null) {
                    phoneNumberGetValue = phoneNumber.getValue();
                }
                // TextUtils.isEmpty is true for both null and "", so a missing LiveData or an
                // unset value counts as empty.
                phoneNumberGetValueNotEmpty = !TextUtils.isEmpty(phoneNumberGetValue);
        }
        if ((dirtyFlags & 0x85L) != 0) {
                if (password != null) {
                    passwordGetValue = password.getValue();
                }
                passwordGetValueNotEmpty = !TextUtils.isEmpty(passwordGetValue);
        }
        if ((dirtyFlags & 0x88L) != 0) {
                // safeUnbox turns a null Boolean into false, so the login button stays disabled
                // until isValidInput holds true.
                isValidInputBooleanOrNull = ViewDataBinding.safeUnbox(isValidInput != null ? isValidInput.getValue() : null);
        }

        if ((dirtyFlags & 0xc0L) != 0) {
            // Mask 0xc0 is the forgot-detail handler bit (0x40) or a full refresh (0x80). The same
            // cd_activate_link label is applied to each of the three links.
            ViewBindingAdaptersKt.overrideAccessibilityLabel(this.loginFragmentForgotLogin, this.loginFragmentForgotLogin.getResources().getString(R.string.cd_activate_link), onForgotDetailClicked);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            ViewBindingAdaptersKt.overrideAccessibilityLabel(this.loginFragmentForgotPassword, this.loginFragmentForgotPassword.getResources().getString(R.string.cd_activate_link), onForgotPasswordClicked);
        }
        if ((dirtyFlags & 0x88L) != 0) {
                this.loginFragmentLoginButton.setEnabled(isValidInputBooleanOrNull);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // TextViewBindingAdapter.setText returns early when the text is unchanged. This stops
            // the inverse listener's write-back from resetting the cursor or looping.
            TextViewBindingAdapter.setText(this.loginFragmentMobileNumber, phoneNumberGetValue);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            ViewBindingAdaptersKt.selectionState(this.loginFragmentMobileNumber, phoneNumberGetValueNotEmpty, isInputEnabledGetValue);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The watchers are attached only on a full refresh. Ordinary value changes never add
            // them again.
            TextViewBindingAdapter.setTextWatcher(this.loginFragmentMobileNumber, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, loginFragmentMobileNumberandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.loginFragmentPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, loginFragmentPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            TextViewBindingAdapter.setText(this.loginFragmentPassword, passwordGetValue);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            // The password field's selection state depends on its own emptiness and on the shared
            // enabled flag, so bits 0x1, 0x4 and 0x80 all trigger it.
            ViewBindingAdaptersKt.selectionState(this.loginFragmentPassword, passwordGetValueNotEmpty, isInputEnabledGetValue);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            ViewBindingAdaptersKt.overrideAccessibilityLabel(this.loginFragmentSignUp, this.loginFragmentSignUp.getResources().getString(R.string.cd_activate_link), onSignUpClicked);
        }
    }
}
