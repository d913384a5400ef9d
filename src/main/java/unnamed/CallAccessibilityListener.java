/*
 * Reacts to accessibility state changes for a call fragment. It records whether a screen reader is
 * on as an analytics user property, then reapplies the font-icon hint on the phone number field.
 * The fragment's analytics and binding must both be initialised before a callback arrives.
 * Otherwise Kotlin's uninitialised-property exception is thrown.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;

import au.gov.dravilix.nrs.R;
import au.gov.dravilix.nrs.databinding.FragmentCallBinding;
import au.gov.dravilix.nrs.domain.analytics.AnalyticsUserProperty;
import au.gov.dravilix.nrs.domain.analytics.PropertyAnalytics;
import au.gov.dravilix.nrs.ui.call.CallFragment;
import au.gov.dravilix.nrs.ui.widgets.PlainEditText;
import au.gov.dravilix.nrs.utils.binding.FontIconViewBindingAdapterKt;
import kotlin.jvm.internal.Intrinsics;

public final class CallAccessibilityListener implements AccessibilityManager.AccessibilityStateChangeListener {
    public final CallFragment fragment;

    public CallAccessibilityListener(CallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAccessibilityStateChanged(boolean isEnabled) {
        CallFragment fragment = this.fragment;
        int DEFAULT_INDEX = CallFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        PropertyAnalytics propertyAnalytics = fragment.userPropertyAnalytics;
        // Analytics is checked first, so a missing binding is only reported after the property has
        // already been set.
        if (propertyAnalytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("propertyAnalytics");
            throw null;
        }
        // The flag comes straight from the system callback and is stored without comparing it to
        // the previous state.
        propertyAnalytics.set(new AnalyticsUserProperty.ScreenReaderEnabled(isEnabled));

        FragmentCallBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        PlainEditText plainEditText = binding.phoneNumber;
        Intrinsics.checkNotNullExpressionValue(plainEditText, "binding.phoneNumber");
        // Three string resources are passed to the binding adapter in a fixed order: the hint, the
        // enter-number text, then the phone alternative text.
        String phoneNumberHint = fragment.getString(R.string.call_phone_number_hint);
        Intrinsics.checkNotNullExpressionValue(phoneNumberHint, "getString(R.string.call_phone_number_hint)");
        String enterPhoneNumber = fragment.getString(R.string.call_enter_phone_number);
        Intrinsics.checkNotNullExpressionValue(enterPhoneNumber, "getString(R.string.call_enter_phone_number)");
        String phoneAlt = fragment.getString(R.string.phone_alt);
        Intrinsics.checkNotNullExpressionValue(phoneAlt, "getString(R.string.phone_alt)");
        FontIconViewBindingAdapterKt.setFontIconHint(plainEditText, phoneNumberHint, enterPhoneNumber, phoneAlt);
    }
}
