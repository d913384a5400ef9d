/*
 * Sends a chat message with a date through the SOAP service by plugging two hooks into
 * ServiceConnect, which receives both mappers, the scheduler and the configuration unchanged.
 * invokeMethod makes the network call and unpackFailure turns any error into a ChatStatus.
 */
package au.gov.dravilix.nrs.api.models.executor

import au.gov.dravilix.nrs.api.models.chat.NrsChatMessageSendRequest
import au.gov.dravilix.nrs.api.models.mapper.NrsServiceSendMessageOnPageWithDateApiMapper
import au.gov.dravilix.nrs.api.models.mapper.NrsServiceSendMessageOnPageWithDateDomainMapper
import au.gov.dravilix.nrs.api.models.request.envelope.SoapRequestEnvelope
import au.gov.dravilix.nrs.api.models.response.envelope.SoapResponseEnvelope
import au.gov.dravilix.nrs.domain.configuration.ChatServiceConfiguration
import au.gov.dravilix.nrs.domain.models.chat.ChatStatus
import au.gov.dravilix.nrs.domain.models.chat.connect.ConnectionError
import io.reactivex.Observable
import io.reactivex.Scheduler
import retrofit2.Response
import unnamed.NrsSoapService

internal class NrsChatServiceSendMessageOnPageWithDate(
        private val service: NrsSoapService,
        mapperTo: NrsServiceSendMessageOnPageWithDateDomainMapper,
        mapperFrom: NrsServiceSendMessageOnPageWithDateApiMapper,
        scheduler: Scheduler,
        config: ChatServiceConfiguration
) : ServiceConnect<NrsChatMessageSendRequest, ChatStatus, SoapRequestEnvelope.SendMessageOnPageWithDateRequest, SoapResponseEnvelope.SendMessageOnPageWithDateResponse>
(mapperTo, mapperFrom, scheduler, config) {

    override fun invokeMethod(
            data: SoapRequestEnvelope.SendMessageOnPageWithDateRequest, request: NrsChatMessageSendRequest
    ): Observable<Response<SoapResponseEnvelope.SendMessageOnPageWithDateResponse>> {
        // The call takes the envelope plus the omsServer value of the original request, and yields
        // Retrofit's Response, so the HTTP status stays visible next to the body.
        return service.sendMessageOnPageWithDate(data, request.omsServer)
    }

    override fun unpackFailure(error: Throwable): ChatStatus {
        // A ConnectionError is kept as it is; anything else, say an IllegalStateException, becomes
        // UnknownNetworkError, so Failure only ever holds a ConnectionError.
        return if (error is ConnectionError) ChatStatus.Failure(error)
        else ChatStatus.Failure(ConnectionError.UnknownNetworkError())
    }
}
