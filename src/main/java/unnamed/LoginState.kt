/*
 * Runs a login attempt as live data and works out whether login is allowed. login emits Loading
 * and then Success or Error, holding isEnabled false meanwhile. The two observers feed canLogin by
 * re-running hasValidInput whenever either input changes.
 */
package unnamed

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import au.gov.dravilix.nrs.domain.analytics.AnalyticsEvent

/** Where a login attempt stands. Not sealed: the login screen handles only the states after Initial. */
abstract class LoginState {
    object Initial : LoginState()
    object Loading : LoginState()
    object Success : LoginState()
    class Error(val exception: Throwable) : LoginState()
}

/**
 * Logs in with the typed mobile number and password (the password is in phoneInputError). The
 * inputs are disabled meanwhile; on success the number is kept for later screens.
 */
fun LoginViewModel.login(): LiveData<LoginState> = liveData {
    val phone = phoneInput.value.orEmpty()
    analytics.track(AnalyticsEvent.LoginAttempt)
    emit(LoginState.Loading)
    (isEnabled as MutableLiveData).value = false
    try {
        loginUseCase(LogoutRequest(phone, phoneInputError.value, "2.3.0", Build.VERSION.RELEASE))
        // The number is saved only after loginUseCase returns without throwing; a failure here
        // also ends as LoginState.Error.
        registeredPhoneNumber.saveMobileNumber(phone)
        emit(LoginState.Success)
    } catch (e: Exception) {
        emit(LoginState.Error(e))
    } finally {
        (isEnabled as MutableLiveData).value = true
    }
}

/** Login is possible with a valid mobile number and a password that is not blank. */
internal fun LoginViewModel.hasValidInput() =
    validatePhoneNumberUseCase(phoneInput.value.orEmpty()) && !phoneInputError.value.isNullOrBlank()

/** Recomputes canLogin when the typed mobile number changes. */
open class PhoneInputObserver(
    private val merged: MergingLiveData<Boolean>,
    private val viewModel: LoginViewModel
) : Observer<String?> {
    override fun onChanged(value: String?) {
        // The changed value is ignored and both inputs are read from the view model, so either
        // observer gives the same result.
        merged.value = viewModel.hasValidInput()
    }
}

/** Recomputes canLogin when the typed password changes. */
class PhoneInputErrorObserver(merged: MergingLiveData<Boolean>, viewModel: LoginViewModel) :
    PhoneInputObserver(merged, viewModel)
