/*
 * View model for the login screen, starting in LoginState.Initial. It holds the phone number input
 * and its error text as observable strings that start empty, plus an enabled flag that starts
 * true. canLogin is derived from both strings through a merging live data.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import au.gov.dravilix.nrs.domain.analytics.EventAnalytics;
import kotlin.jvm.internal.Intrinsics;

public final class LoginViewModel extends BaseViewModel<LoginState> {

    public final ValidatePhoneNumberUseCase validatePhoneNumberUseCase;
    public final LoginUseCase loginUseCase;
    public final EventAnalytics analytics;
    public final UserRegisteredPhoneNumber registeredPhoneNumber;
    public final StateLiveData<String> phoneInput;
    public final StateLiveData<String> phoneInputError;
    public final LiveData<Boolean> isEnabled;
    public final LiveData<Boolean> canLogin;

    public LoginViewModel(
            final ValidatePhoneNumberUseCase validatePhoneNumberUseCase,
            final LoginUseCase loginUseCase,
            final EventAnalytics eventAnalytics,
            final UserRegisteredPhoneNumber userRegisteredPhoneNumber) {
        super(LoginState.Initial.INSTANCE);
        // Each dependency is checked for null before it is stored, failing fast with the parameter
        // name.
        Intrinsics.checkNotNullParameter(validatePhoneNumberUseCase, "validatePhoneNumberUseCase");
        Intrinsics.checkNotNullParameter(loginUseCase, "loginUseCase");
        Intrinsics.checkNotNullParameter(eventAnalytics, "eventAnalytics");
        Intrinsics.checkNotNullParameter(userRegisteredPhoneNumber, "userRegisteredPhoneNumber");
        this.validatePhoneNumberUseCase = validatePhoneNumberUseCase;
        this.loginUseCase = loginUseCase;
        this.analytics = eventAnalytics;
        this.registeredPhoneNumber = userRegisteredPhoneNumber;
        this.phoneInput = new StateLiveData<>("");
        this.phoneInputError = new StateLiveData<>("");
        this.isEnabled = new StateLiveData<>(Boolean.TRUE);
        // phoneInput and phoneInputError must already be assigned here, since they are passed as
        // sources. Each observer also receives the merged instance and this view model.
        MergingLiveData<Boolean> merged = new MergingLiveData<>();
        merged.addSource(phoneInput, new PhoneInputObserver(merged, this));
        merged.addSource(phoneInputError, new PhoneInputErrorObserver(merged, this));
        this.canLogin = merged;
    }
}
