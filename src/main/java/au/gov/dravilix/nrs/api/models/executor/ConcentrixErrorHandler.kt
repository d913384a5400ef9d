/*
 * Turns the key/value error list of a failed login-service response into a typed LoginException.
 * The single invoke operator looks up the ERROR_CODE entry and matches its string value against
 * the companion constants. Anything unrecognised or absent falls back to GenericLoginException.
 * The exception is returned, not thrown, so callers such as ConcentrixServiceImpl throw it
 * themselves.
 */
package au.gov.dravilix.nrs.api.models.executor

import au.gov.dravilix.nrs.api.models.response.LoginResponseKeyPair
import au.gov.dravilix.nrs.domain.exceptions.AccountNotVerifiedException
import au.gov.dravilix.nrs.domain.exceptions.DuplicateLoginRequestException
import au.gov.dravilix.nrs.domain.exceptions.GenericLoginException
import au.gov.dravilix.nrs.domain.exceptions.InvalidLoginCredentialException
import au.gov.dravilix.nrs.domain.exceptions.LockedAccountException
import au.gov.dravilix.nrs.domain.exceptions.LockedAccountWarningtException
import au.gov.dravilix.nrs.domain.exceptions.LoginException
import au.gov.dravilix.nrs.domain.exceptions.PendingAccountException
import au.gov.dravilix.nrs.domain.exceptions.SessionExpiredException
import au.gov.dravilix.nrs.domain.exceptions.SuspendedAccountException

internal class ConcentrixErrorHandler {
    /**
     * find takes the first pair keyed ERROR_CODE, so a later duplicate key is ignored. If there is
     * no such pair, or the array is empty, the result is null and lands in the else branch.
     * Example: [ERROR_CODE to "106"] returns SessionExpiredException.
     */
    operator fun invoke(errors: Array<LoginResponseKeyPair>): LoginException {
        val errorCode = errors.find { it.key == KEY_ERROR_CODE }?.value

        return when (errorCode) {
            ERROR_CODE_DUPLICATE_REQUEST -> DuplicateLoginRequestException()
            ERROR_CODE_SESSION_EXPIRED -> SessionExpiredException()
            ERROR_CODE_ACCOUNT_PENDING -> PendingAccountException()
            ERROR_CODE_ACCOUNT_NOT_VERIFIED -> AccountNotVerifiedException()
            ERROR_CODE_SUSPENDED_ACCOUNT -> SuspendedAccountException()
            ERROR_CODE_ACCOUNT_LOCKED_INFO -> LockedAccountException()
            ERROR_CODE_ACCOUNT_LOCKED -> LockedAccountWarningtException()
            ERROR_CODE_INVALID_CREDENTIAL -> InvalidLoginCredentialException()
            else -> GenericLoginException()
        }
    }

    /**
     * Codes are compared as exact strings, so a padded or differently formatted value matches no
     * branch and yields GenericLoginException.
     */
    companion object {
        const
        val KEY_ERROR_CODE = "ERROR_CODE"
        const val ERROR_CODE_DUPLICATE_REQUEST = "13"
        const
        val ERROR_CODE_SESSION_EXPIRED = "106"
        const
        val ERROR_CODE_ACCOUNT_PENDING = "102"
        const
        val ERROR_CODE_ACCOUNT_NOT_VERIFIED = "2067"
        const
        val ERROR_CODE_INVALID_CREDENTIAL = "2073"
        const
        val ERROR_CODE_SUSPENDED_ACCOUNT = "2087"
        const
        val ERROR_CODE_ACCOUNT_LOCKED_INFO = "2083"
        const
        val ERROR_CODE_ACCOUNT_LOCKED = "2082"
    }
}
