/*
 * Issues the chat ask call for a ChatStartRequest over the SOAP service. The mappers, scheduler
 * and configuration go to ServiceConnect; this class only names the service method and decides how
 * errors map to ChatStatus.
 */
package au.gov.dravilix.nrs.api.models.executor

import au.gov.dravilix.nrs.api.models.mapper.NrsServiceChatAskApiMapper
import au.gov.dravilix.nrs.api.models.mapper.NrsServiceChatAskDomainMapper
import au.gov.dravilix.nrs.api.models.request.envelope.SoapRequestEnvelope
import au.gov.dravilix.nrs.api.models.response.envelope.SoapResponseEnvelope
import au.gov.dravilix.nrs.domain.configuration.ChatServiceConfiguration
import au.gov.dravilix.nrs.domain.models.chat.ChatStatus
import au.gov.dravilix.nrs.domain.models.chat.connect.ConnectionError
import au.gov.dravilix.nrs.domain.models.chat.start.ChatStartRequest
import io.reactivex.Observable
import io.reactivex.Scheduler
import retrofit2.Response
import unnamed.NrsSoapService

internal class NrsDriveChatAsk(
        private val service: NrsSoapService,
        mapperTo: NrsServiceChatAskDomainMapper,
        mapperFrom: NrsServiceChatAskApiMapper,
        scheduler: Scheduler,
        config: ChatServiceConfiguration
) : ServiceConnect<ChatStartRequest, ChatStatus, SoapRequestEnvelope.TheDriveChatAskRequest, SoapResponseEnvelope.TheDriveChatAskResponse>
(mapperTo, mapperFrom, scheduler, config) {

    override fun invokeMethod(
            data: SoapRequestEnvelope.TheDriveChatAskRequest, request: ChatStartRequest
    ): Observable<Response<SoapResponseEnvelope.TheDriveChatAskResponse>> {
        // The envelope and the start request's omsServer are the only arguments, and the
        // Observable emits the Retrofit Response, not just its body.
        return service.theDriveChatAsk(data, request.omsServer)
    }

    override fun unpackFailure(error: Throwable): ChatStatus {
        // Errors that are not already a ConnectionError lose their type and become
        // UnknownNetworkError inside Failure.
        return if (error is ConnectionError) ChatStatus.Failure(error)
        else ChatStatus.Failure(ConnectionError.UnknownNetworkError())
    }
}
