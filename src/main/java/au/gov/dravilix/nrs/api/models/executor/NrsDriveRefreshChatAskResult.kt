/*
 * Refreshes the result of a chat ask through the SOAP service, taking the same ChatStartRequest
 * input as the ask call. ServiceConnect receives the refresh mappers, scheduler and configuration;
 * this class supplies only the service call and the error-to-status mapping.
 */
package au.gov.dravilix.nrs.api.models.executor

import au.gov.dravilix.nrs.api.models.mapper.NrsServiceRefreshChatAskResultApiMapper
import au.gov.dravilix.nrs.api.models.mapper.NrsServiceRefreshChatAskResultDomainMapper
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

/**
 * The generic arguments fix the flow: ChatStartRequest in, TheDriveRefreshChatAskResult envelopes
 * on the wire, ChatStatus out.
 */
internal class NrsDriveRefreshChatAskResult(
        private val service: NrsSoapService,
        mapperTo: NrsServiceRefreshChatAskResultDomainMapper,
        mapperFrom: NrsServiceRefreshChatAskResultApiMapper,
        scheduler: Scheduler,
        config: ChatServiceConfiguration
) : ServiceConnect<ChatStartRequest, ChatStatus, SoapRequestEnvelope.TheDriveRefreshChatAskResultRequest,
        SoapResponseEnvelope.TheDriveRefreshChatAskResultResponse>(mapperTo, mapperFrom, scheduler, config) {

    override fun invokeMethod(
            data: SoapRequestEnvelope.TheDriveRefreshChatAskResultRequest, request: ChatStartRequest
    ): Observable<Response<SoapResponseEnvelope.TheDriveRefreshChatAskResultResponse>> {
        // Sends the envelope with the request's omsServer; nothing else from the request reaches
        // the call here.
        return service.theDriveRefreshChatAskResult(data, request.omsServer)
    }

    override fun unpackFailure(error: Throwable): ChatStatus {
        // Keeps a ConnectionError as the cause; any other error is replaced by a fresh
        // UnknownNetworkError.
        return if (error is ConnectionError) ChatStatus.Failure(error)
        else ChatStatus.Failure(ConnectionError.UnknownNetworkError())
    }
}
