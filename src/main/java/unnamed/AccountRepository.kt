/*
 * Declares the login and phone-number contracts. AccountRepository meets the login contract by
 * passing the request to the service's login and returning what that call returns.
 */
package unnamed

/** Logs in on the account server; throws the LoginException that the server's error code selects. */
interface LoginUseCase {
    suspend operator fun invoke(request: LogoutRequest): Boolean
}

/** Keeps the mobile number the user logged in with. */
interface UserRegisteredPhoneNumber {
    fun saveMobileNumber(number: String)
}

/** The account calls of the login and delete-account screens. */
class AccountRepository(private val service: ConcentrixService) : LoginUseCase {
    override suspend fun invoke(request: LogoutRequest) = service.login(request)
}
