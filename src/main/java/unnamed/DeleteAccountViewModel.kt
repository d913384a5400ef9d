/*
 * View model of the delete-account screen: the password field feeds password, whose blankness
 * drives isValidInput, and the two liveData builders run their work when first observed, reporting
 * Loading first and then Success or Error.
 */
package unnamed

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import au.gov.dravilix.nrs.domain.analytics.EventAnalytics

/** The delete request has the login request's shape: stored mobile number, typed password. */
typealias DeleteAccountRequest = LogoutRequest

sealed class DeleteAccountResult {
    object Loading : DeleteAccountResult()
    object Success : DeleteAccountResult()
    class Error(val throwable: Throwable) : DeleteAccountResult()
}

/**
 * Deleting the account takes two steps: [deleteAccount] checks the typed password by logging in
 * with the stored mobile number, and once the user confirms, [proceed] deletes the account on the
 * server (DeleteAccountCoroutine).
 */
class DeleteAccountViewModel(
    private val accountRepository: AccountRepository,
    val service: LogoutUseCase,
    val analytics: EventAnalytics,
    val userRepository: UserDetailsReader
) : ViewModel() {
    @JvmField
    val eventAnalytics = analytics

    val password = MutableEvent<String>()

    /** DeleteAccountCoroutine's name for the typed password. */
    val phone get() = password

    val isInputEnabled = StateLiveData(true)

    /**
     * Null counts as blank, so an empty or whitespace-only password such as "  " gives false.
     */
    val isValidInput: LiveData<Boolean> = password.map { !it.isNullOrBlank() }

    /** The signed-in account: its mobile number and the store that keeps it. */
    inner class Session {
        val token get() = userRepository.getMobileNumber()
        val cache get() = service.preferences
    }

    val session = Session()

    /**
     * deleteAccount never throws: any Exception from the repository becomes Error, and finally
     * re-enables input even on failure.
     */
    fun deleteAccount(): LiveData<DeleteAccountResult> = liveData {
        emit(DeleteAccountResult.Loading)
        isInputEnabled.value = false
        try {
            // The mobile number is read from userRepository at this moment, through session.token.
            accountRepository(DeleteAccountRequest(session.token, password.value, "2.3.0", Build.VERSION.RELEASE))
            emit(DeleteAccountResult.Success)
        } catch (e: Exception) {
            emit(DeleteAccountResult.Error(e))
        } finally {
            isInputEnabled.value = true
        }
    }

    /**
     * All the work happens in DeleteAccountCoroutine, which gets this liveData scope to emit into
     * and this view model for its state.
     */
    fun proceed(): LiveData<DeleteAccountResult> = liveData { DeleteAccountCoroutine(this, this@DeleteAccountViewModel).run() }
}
