/*
 * Plugs the chat service's paged, date-based message fetch into ServiceConnect, passing the
 * matching mappers, scheduler and configuration up to the base class. Its two overrides mirror
 * those for the connect call: one issues the SOAP request for a mapped envelope, and the other
 * reduces any error to a ChatStatus.Failure.
 */
package au.gov.dravilix.nrs.api.models.executor

import au.gov.dravilix.nrs.api.models.chat.NrsChatGetMessageRequest
import au.gov.dravilix.nrs.api.models.mapper.NrsServiceGetMessagesOnPageWithDateApiMapper
import au.gov.dravilix.nrs.api.models.mapper.NrsServiceGetMessagesOnPageWithDateDomainMapper
import au.gov.dravilix.nrs.api.models.request.envelope.SoapRequestEnvelope
import au.gov.dravilix.nrs.api.models.response.envelope.SoapResponseEnvelope
import au.gov.dravilix.nrs.domain.configuration.ChatServiceConfiguration
import au.gov.dravilix.nrs.domain.models.chat.ChatStatus
import au.gov.dravilix.nrs.domain.models.chat.connect.ConnectionError
import retrofit2.Response
import unnamed.ChatSoapService
import io.reactivex.Observable
import io.reactivex.Scheduler

internal class NrsChatServiceGetMessageOnPageWithDate(
    private val service: ChatSoapService,
    mapperTo: NrsServiceGetMessagesOnPageWithDateDomainMapper,
    mapperFrom: NrsServiceGetMessagesOnPageWithDateApiMapper,
    scheduler: Scheduler,
    config: ChatServiceConfiguration
): ServiceConnect<NrsChatGetMessageRequest, ChatStatus, SoapRequestEnvelope.GetMessagesOnPageWithDateRequest, SoapResponseEnvelope.GetMessagesOnPageWithDatesResponse>(mapperTo, mapperFrom, scheduler,config) {
    override fun invokeMethod(data: SoapRequestEnvelope.GetMessagesOnPageWithDateRequest, request: NrsChatGetMessageRequest): Observable<Response<SoapResponseEnvelope.GetMessagesOnPageWithDatesResponse>> {
        // The envelope carries the page request, while the server address comes from the domain
        // request's omsServer field.
        return service.getMessagesOnPageWithDate(data, request.omsServer)
    }

    override fun unpackFailure(error: Throwable): ChatStatus {
        // A ConnectionError keeps its exact subtype in the failure; anything else becomes
        // UnknownNetworkError.
        return if (error is ConnectionError) {
            ChatStatus.Failure(error)
        } else {
            ChatStatus.Failure(ConnectionError.UnknownNetworkError())
        }
    }

}
