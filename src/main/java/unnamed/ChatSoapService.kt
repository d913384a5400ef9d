/*
 * Declares the relay chat's SOAP calls for Retrofit, one method per operation. Each returns an
 * Observable of the raw Response, so callers can read the HTTP status as well as the decoded
 * envelope. Every call posts to the base URL itself, so only the envelope type tells the server
 * which operation to run. All calls carry the SOAP 1.2 content type and an oms header.
 */
package unnamed

import au.gov.dravilix.nrs.api.models.request.envelope.SoapRequestEnvelope
import au.gov.dravilix.nrs.api.models.response.envelope.SoapResponseEnvelope
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * A whole header line in the form the Headers annotation takes, shared by every operation so each
 * body goes out as SOAP 1.2 XML in UTF-8.
 */
private const val SOAP_12 = "Content-Type: application/soap+xml; charset=utf-8"

/**
 * The relay chat's SOAP operations, each a POST of its envelope to the chat base URL. omsServer
 * names the back end the relay hands the chat to; it goes out as a header and is never an address
 * the app connects to.
 */
internal interface ChatSoapService {
    /**
     * "." resolves to the base URL itself, which Retrofit requires to end in a slash.
     */
    @Headers(SOAP_12) @POST(".")
    fun connect(@Body envelope: SoapRequestEnvelope.TheDriveConnectRequest, @Header("oms") omsServer: String):
            Observable<Response<SoapResponseEnvelope.TheDriveConnectResponse>>

    @Headers(SOAP_12) @POST(".")
    fun theDriveSetDatasOnPage(@Body envelope: SoapRequestEnvelope.TheDriveSetDatasOnPageRequest, @Header("oms") omsServer: String):
            Observable<Response<SoapResponseEnvelope.TheDriveSetDatasOnPageResponse>>

    @Headers(SOAP_12) @POST(".")
    fun theDriveChatAsk(@Body envelope: SoapRequestEnvelope.TheDriveChatAskRequest, @Header("oms") omsServer: String):
            Observable<Response<SoapResponseEnvelope.TheDriveChatAskResponse>>

    @Headers(SOAP_12) @POST(".")
    fun theDriveRefreshChatAskResult(@Body envelope: SoapRequestEnvelope.TheDriveRefreshChatAskResultRequest, @Header("oms") omsServer: String):
            Observable<Response<SoapResponseEnvelope.TheDriveRefreshChatAskResultResponse>>

    @Headers(SOAP_12) @POST(".")
    fun theDriveChatUiLoad(@Body envelope: SoapRequestEnvelope.TheDriveChatUiLoadRequest, @Header("oms") omsServer: String):
            Observable<Response<SoapResponseEnvelope.TheDriveChatUiLoadResponse>>

    @Headers(SOAP_12) @POST(".")
    fun getMessagesOnPageWithDate(@Body envelope: SoapRequestEnvelope.GetMessagesOnPageWithDateRequest, @Header("oms") omsServer: String):
            Observable<Response<SoapResponseEnvelope.GetMessagesOnPageWithDatesResponse>>

    @Headers(SOAP_12) @POST(".")
    fun sendMessageOnPageWithDate(@Body envelope: SoapRequestEnvelope.SendMessageOnPageWithDateRequest, @Header("oms") omsServer: String):
            Observable<Response<SoapResponseEnvelope.SendMessageOnPageWithDateResponse>>

    @Headers(SOAP_12) @POST(".")
    fun webchatClose(@Body envelope: SoapRequestEnvelope.WebchatCloseRequest, @Header("oms") omsServer: String):
            Observable<Response<SoapResponseEnvelope.WebchatCloseResponse>>
}

/** The name six executors give the same service. */
internal typealias NrsSoapService = ChatSoapService
