/*
 * Closes a web chat through the SOAP service as a ServiceConnect subclass whose only logic of its
 * own is two overrides: the network call and the error mapping. Mappers, scheduler and
 * configuration go to the base class untouched.
 */
package au.gov.dravilix.nrs.api.models.executor

import au.gov.dravilix.nrs.api.models.chat.NrsChatCloseRequest
import au.gov.dravilix.nrs.api.models.mapper.NrsServiceChatCloseApiMapper
import au.gov.dravilix.nrs.api.models.mapper.NrsServiceChatCloseDomainMapper
import au.gov.dravilix.nrs.api.models.request.envelope.SoapRequestEnvelope
import au.gov.dravilix.nrs.api.models.response.envelope.SoapResponseEnvelope
import au.gov.dravilix.nrs.domain.configuration.ChatServiceConfiguration
import au.gov.dravilix.nrs.domain.models.chat.ChatStatus
import au.gov.dravilix.nrs.domain.models.chat.connect.ConnectionError
import io.reactivex.Observable
import io.reactivex.Scheduler
import retrofit2.Response
import unnamed.NrsSoapService

/**
 * Typed on NrsChatCloseRequest in and ChatStatus out, with WebchatClose envelopes on the wire.
 */
internal class NrsDriveChatClose(
        private val service: NrsSoapService,
        mapperTo: NrsServiceChatCloseDomainMapper,
        mapperFrom: NrsServiceChatCloseApiMapper,
        scheduler: Scheduler,
        config: ChatServiceConfiguration
) : ServiceConnect<NrsChatCloseRequest, ChatStatus, SoapRequestEnvelope.WebchatCloseRequest,
        SoapResponseEnvelope.WebchatCloseResponse>(mapperTo, mapperFrom, scheduler, config) {

    override fun invokeMethod(
            data: SoapRequestEnvelope.WebchatCloseRequest, request: NrsChatCloseRequest
    ): Observable<Response<SoapResponseEnvelope.WebchatCloseResponse>> {
        // Uses the close request's omsServer as the second argument next to the envelope.
        return service.webchatClose(data, request.omsServer)
    }

    override fun unpackFailure(error: Throwable): ChatStatus {
        // Any throwable outside ConnectionError collapses to UnknownNetworkError, so the original
        // cause is not kept.
        return if (error is ConnectionError) ChatStatus.Failure(error)
        else ChatStatus.Failure(ConnectionError.UnknownNetworkError())
    }
}
