/*
 * Suspending account calls, so callers must run them from a coroutine; three take the session
 * cookie besides the credential, and three answer with a Boolean.
 */
package unnamed

/**
 * The account calls the app makes; token is the session cookie, "remember-me=<value>".
 */
interface ConcentrixService {
    suspend fun login(credential: LogoutRequest): Boolean

    suspend fun getUserInfo(credential: RefreshTokenRequest, token: String): Boolean

    suspend fun logout(credential: LogoutRequest)

    suspend fun refreshToken(credential: RefreshTokenRequest, token: String)

    suspend fun deleteAccount(credential: LogoutRequest, token: String): Boolean
}
