/*
 * Performs account calls against the login service: login, session check, token refresh, account
 * deletion and logout. Each method builds a request body with a fresh random request id and fixed
 * device data, then calls ConcentrixApi on the IO dispatcher. A failing status is turned into an
 * exception via ConcentrixErrorHandler. UserStore preferences link the calls: login stores a user
 * id, and deleteAccount later clears it along with the remember-me flag.
 */
package au.gov.dravilix.nrs.api.models.executor

import au.gov.dravilix.nrs.api.models.request.DeleteAccountRequestBody
import au.gov.dravilix.nrs.api.models.request.DeviceData
import au.gov.dravilix.nrs.api.models.request.LoginBody
import au.gov.dravilix.nrs.api.models.request.SessionCheckBody
import java.util.Base64
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ConcentrixApi
import unnamed.ConcentrixService
import unnamed.LogoutRequest
import unnamed.RefreshTokenRequest
import unnamed.UserStore

internal class ConcentrixServiceImpl(
    private val cnxAuthHeader: String,
    private val concentrixApi: ConcentrixApi,
    private val errorHandler: ConcentrixErrorHandler,
    private val userStore: UserStore
) : ConcentrixService {

    /**
     * Returns true only when the call reaches the end; any status other than SUCCESS_CODE throws
     * the mapped LoginException instead.
     */
    override suspend fun login(credential: LogoutRequest) = withContext(Dispatchers.IO) {
        val requestBody = newRequestBody(credential)

        val response = concentrixApi.login(requestBody, cnxAuthHeader)
        if (response.status != SUCCESS_CODE) throw errorHandler(response.keyValuePairs)

        // Save userId.
        response.userContractBean?.id?.toLong()?.let{
            // This is skipped when the response has no contract bean or id; login still succeeds
            // then, but no user id is kept.
            userStore.preferences.putLong("cnx_user_id", it)
        }
        return@withContext true
    }

    override suspend fun getUserInfo(
        credential: RefreshTokenRequest,
        token: String
    ): Boolean = withContext(Dispatchers.IO) {
        val requestBody = newSessionCheckRequestBody(credential)
        val response = concentrixApi.getUserInfo(requestBody, token)
        if (response.status != SUCCESS_CODE) throw errorHandler(response.keyValuePairs)
        return@withContext true

    }

    /**
     * The logout response is not inspected, so this completes normally whatever status the service
     * returns; only an exception thrown by the call itself escapes.
     */
    override suspend fun logout(credential: LogoutRequest) {
        withContext(Dispatchers.IO) {
            val requestBody = newRequestBody(credential)
            concentrixApi.logout(requestBody)
        }
    }

    /**
     * The password is sent Base64-encoded from its UTF-8 bytes, and a null password is treated as
     * empty rather than failing.
     */
    fun newRequestBody(credential: LogoutRequest) = LoginBody(
        deviceData = DeviceData("NRS", credential.appVersion, "android", credential.osVersion),
        requestGateway = "2",
        requestIdentificationNumber = UUID.randomUUID().toString(),
        duplicateRequest = false,
        userName = credential.username,
        password = Base64.getEncoder().encodeToString(credential.password.orEmpty().toByteArray(Charsets.UTF_8)),
        loginType = "4"
    )

    /**
     * Session checks and refreshes send only device data and request metadata; the token travels
     * separately as a call argument.
     */
    fun newSessionCheckRequestBody(credential: RefreshTokenRequest) = SessionCheckBody(
        deviceData = DeviceData("NRS", credential.appVersion, "android", credential.osVersion),
        requestGateway = "2",
        requestIdentificationNumber = UUID.randomUUID().toString(),
        duplicateRequest = false
    )

    fun deleteAccountRequestBody(credential: LogoutRequest, userId: String) =
        DeleteAccountRequestBody(
            userId = userId,
            requestIdentificationNumber = UUID.randomUUID().toString(),
            deviceData = DeviceData("NRS", credential.appVersion, "android", credential.osVersion),
            requestGateway = "2",
            duplicateRequest = false,
        )

    override suspend fun refreshToken(
        credential: RefreshTokenRequest,
        token: String
    ) = withContext(Dispatchers.IO) {
        val requestBody = newSessionCheckRequestBody(credential)
        val response = concentrixApi.refreshToken(requestBody, token)
        if (response.status == ERROR_CODE) throw errorHandler(response.keyValuePairs)
    }

    override suspend fun deleteAccount(
        credential: LogoutRequest,
        token: String
    ): Boolean = withContext(Dispatchers.IO) {

        val userId = userStore.getUserId().toString()
        val requestBody = deleteAccountRequestBody(credential, userId)
        val response = concentrixApi.deleteAccount(requestBody, token)
        if (response.status != SUCCESS_CODE) throw errorHandler(response.keyValuePairs)
        // Preferences are cleared only after a successful status; a failure throws first and
        // leaves them in place.
        userStore.preferences.remove("remember-me")
        userStore.preferences.remove("cnx_user_id")
        return@withContext true
    }

    companion object {
        private const val REQUEST_GATEWAY = "2"
        const val SUCCESS_CODE = 0L
        const val ERROR_CODE = 1L

    }
}
