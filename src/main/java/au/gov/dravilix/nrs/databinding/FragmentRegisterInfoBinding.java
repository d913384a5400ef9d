/*
 * Declares the view handles and the single click-handler variable for the register-info layout,
 * and leaves the setter that triggers a rebind to a concrete subclass. The nine final fields are
 * filled once in the constructor from views already located in the inflated layout. Callers get an
 * instance through the bind and inflate factories, which resolve R.layout.fragment_register_info
 * and cast the result to this type. The shorter overloads pass DataBindingUtil's default component
 * to the deprecated ones, so both paths reach the same ViewDataBinding entry points.
 */
package au.gov.dravilix.nrs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import au.gov.dravilix.nrs.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public abstract class FragmentRegisterInfoBinding extends ViewDataBinding {
    @NonNull

    public final MaterialButton registerInfo000Button;
    @NonNull

    public final MaterialTextView registerInfoBody;
    @NonNull

    public final ConstraintLayout registerInfoContainer;
    @NonNull

    public final LinearLayout registerInfoContent;
    @NonNull

    public final MaterialButton registerInfoHelpDeskButton;
    @NonNull

    public final MaterialTextView registerInfoLearnMore;
    @NonNull

    public final NestedScrollView registerInfoScrollView;
    @NonNull

    public final MaterialButton registerInfoSignUpButton;
    @NonNull

    public final MaterialTextView registerInfoTitle;
    /**
     * Holds the learn-more handler; only the subclass setter also marks it dirty and requests a
     * rebind, so writing this public field directly leaves the views unchanged until some later
     * rebind.
     */
    @Nullable
    public Function1<View, Unit> mOnLearnMoreClicked;

    /**
     * The subclass passes 0 for _localFieldCount, so the base class watches no observable fields
     * for this layout.
     */
    public FragmentRegisterInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton registerInfo000Button, MaterialTextView registerInfoBody, ConstraintLayout registerInfoContainer, LinearLayout registerInfoContent, MaterialButton registerInfoHelpDeskButton, MaterialTextView registerInfoLearnMore, NestedScrollView registerInfoScrollView, MaterialButton registerInfoSignUpButton, MaterialTextView registerInfoTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.registerInfo000Button = registerInfo000Button;
        this.registerInfoBody = registerInfoBody;
        this.registerInfoContainer = registerInfoContainer;
        this.registerInfoContent = registerInfoContent;
        this.registerInfoHelpDeskButton = registerInfoHelpDeskButton;
        this.registerInfoLearnMore = registerInfoLearnMore;
        this.registerInfoScrollView = registerInfoScrollView;
        this.registerInfoSignUpButton = registerInfoSignUpButton;
        this.registerInfoTitle = registerInfoTitle;
    }

    @NonNull
    public static FragmentRegisterInfoBinding bind(@NonNull View view) {
        // Delegates to the deprecated two-argument overload with the default component, which
        // narrows the binding found for that view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRegisterInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same delegation pattern as bind: the default component is supplied and the rest is
        // handled by the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public Function1<View, Unit> getOnLearnMoreClicked() {
        // Returns whatever was last assigned, whether through the setter or by writing the field
        // directly.
        return mOnLearnMoreClicked;
    }

    public abstract void setOnLearnMoreClicked(@Nullable Function1<View, Unit> OnLearnMoreClicked);

    @NonNull
    @Deprecated
    public static FragmentRegisterInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks the binding up by this layout's id and casts it to this type.
        return (FragmentRegisterInfoBinding) bind(bindingComponent, view, R.layout.fragment_register_info);
    }

    @NonNull
    @Deprecated
    public static FragmentRegisterInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates by layout id; the root supplies layout parameters and receives the view only
        // when attachToRoot is true.
        return (FragmentRegisterInfoBinding) inflateInternal(inflater, R.layout.fragment_register_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentRegisterInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRegisterInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the inflated view is returned detached and without
        // parent-derived layout parameters.
        return (FragmentRegisterInfoBinding) inflateInternal(inflater, R.layout.fragment_register_info, null, false, bindingComponent);
    }
}
