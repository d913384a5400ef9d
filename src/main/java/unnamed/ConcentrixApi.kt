/*
 * Declares the account server's calls as suspending Retrofit functions, each posting a body and
 * returning the decoded CnxBodyResponse. With Retrofit's suspend support, a non-success HTTP
 * status surfaces as a thrown exception. Login needs only the credential header, and logout sends
 * no header. The other calls need the session cookie, so a session must exist before them.
 */
package unnamed

import au.gov.dravilix.nrs.api.models.request.DeleteAccountRequestBody
import au.gov.dravilix.nrs.api.models.request.LoginBody
import au.gov.dravilix.nrs.api.models.request.SessionCheckBody
import au.gov.dravilix.nrs.api.models.response.CnxBodyResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Retrofit calls of the account REST server. Login sends the Basic credential; the session calls
 * send the session cookie as given ("remember-me=<value>").
 */
interface ConcentrixApi {
    @POST("login")
    suspend fun login(
        @Body body: LoginBody,
        @Header("Authorization") authHeader: String
    ): CnxBodyResponse

    @POST("session/check")
    suspend fun getUserInfo(
        @Body body: SessionCheckBody,
        @Header("Cookie") token: String
    ): CnxBodyResponse

    @POST("logout")
    suspend fun logout(@Body body: LoginBody): CnxBodyResponse

    @POST("session/refresh")
    suspend fun refreshToken(
        @Body body: SessionCheckBody,
        @Header("Cookie") token: String
    ): CnxBodyResponse

    @POST("account/delete")
    suspend fun deleteAccount(
        @Body body: DeleteAccountRequestBody,
        @Header("Cookie") token: String
    ): CnxBodyResponse
}
