/*
 * Makes the chat UI load call for a ChatStartRequest through the SOAP service, handing the UI load
 * mappers, the scheduler and the configuration to ServiceConnect. Only the service method and the
 * failure mapping are defined here.
 */
package au.gov.dravilix.nrs.api.models.executor

import au.gov.dravilix.nrs.api.models.mapper.NrsServiceChatUiLoadApiMapper
import au.gov.dravilix.nrs.api.models.mapper.NrsServiceChatUiLoadDomainMapper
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

internal class NrsDriveChatUiLoad(
        private val service: NrsSoapService,
        mapperTo: NrsServiceChatUiLoadDomainMapper,
        mapperFrom: NrsServiceChatUiLoadApiMapper,
        scheduler: Scheduler,
        config: ChatServiceConfiguration
) : ServiceConnect<ChatStartRequest, ChatStatus, SoapRequestEnvelope.TheDriveChatUiLoadRequest, SoapResponseEnvelope.TheDriveChatUiLoadResponse>
(mapperTo, mapperFrom, scheduler, config) {

    override fun invokeMethod(
            data: SoapRequestEnvelope.TheDriveChatUiLoadRequest, request: ChatStartRequest
    ): Observable<Response<SoapResponseEnvelope.TheDriveChatUiLoadResponse>> {
        // Forwards the envelope with request.omsServer and returns the Retrofit Response stream as
        // the service gives it.
        return service.theDriveChatUiLoad(data, request.omsServer)
    }

    override fun unpackFailure(error: Throwable): ChatStatus {
        // ConnectionError passes through; other errors become UnknownNetworkError wrapped in
        // ChatStatus.Failure, so a NumberFormatException, for example, would read as an unknown
        // network error.
        return if (error is ConnectionError) ChatStatus.Failure(error)
        else ChatStatus.Failure(ConnectionError.UnknownNetworkError())
    }
}
