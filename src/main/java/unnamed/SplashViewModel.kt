package unnamed

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import au.gov.dravilix.nrs.domain.exceptions.SessionExpiredException

class SplashViewModel(
    private val isRegisterInfoDisplayedUseCase: IsRegisterInfoDisplayedUseCase,
    private val isLoginUseCase: IsLoginUseCase,
    private val refreshTokenUseCase: RefreshTokenUseCase,
    private val logoutUseCase: LogoutUseCase
) : BaseViewModel<SplashState>(SplashState()) {

    private val mutableNavigationState = MutableLiveData<StartupDestination>()
    val navigationState: LiveData<StartupDestination> = mutableNavigationState

    /** First run: the welcome screen; then login, until a session is stored that the account server still accepts. */
    fun checkStartupDestination() {
        viewModelScope.launch {
            mutableNavigationState.value = when {
                !isRegisterInfoDisplayedUseCase() -> StartupDestination.REGISTER_INFO
                !isLoginUseCase() -> StartupDestination.LOGIN
                refreshToken() -> StartupDestination.CALL
                else -> StartupDestination.LOGIN
            }
        }
    }

    /**
     * Returns false only when the session expired and the user was logged out; any other failure
     * keeps the current token.
     */
    private suspend fun refreshToken(): Boolean {
        return try {
            refreshTokenUseCase(RefreshTokenRequest("2.3.0", Build.VERSION.RELEASE))
            true
        } catch (ex: SessionExpiredException) {
            // Logout sends null for the first two request fields.
            logoutUseCase(
                LogoutRequest(
                    null, null, "2.3.0", Build.VERSION.RELEASE
                )
            )
            false
        } catch (ex: Exception) {
            // If there is an issue with back end, just let the user keep their token
            true
        }
    }
}
