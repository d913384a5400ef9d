/*
 * Adapts the chat service's connect SOAP call to the generic ServiceConnect pipeline, passing the
 * domain and API mappers, scheduler and configuration up to the base class. It fills in only two
 * steps: how to issue the call for an already mapped request envelope, and how to turn an error
 * into a ChatStatus.
 */
package au.gov.dravilix.nrs.api.models.executor

import au.gov.dravilix.nrs.api.models.mapper.NrsServiceConnectApiMapper
import au.gov.dravilix.nrs.api.models.mapper.NrsServiceConnectDomainMapper
import au.gov.dravilix.nrs.api.models.request.envelope.SoapRequestEnvelope
import au.gov.dravilix.nrs.api.models.response.envelope.SoapResponseEnvelope
import au.gov.dravilix.nrs.domain.configuration.ChatServiceConfiguration
import au.gov.dravilix.nrs.domain.models.chat.ChatStatus
import au.gov.dravilix.nrs.domain.models.chat.connect.ConnectionError
import au.gov.dravilix.nrs.domain.models.chat.connect.ConnectionRequest
import retrofit2.Response
import unnamed.ChatSoapService
import io.reactivex.Observable
import io.reactivex.Scheduler

internal class NrsChatServiceConnect(
    private val service: ChatSoapService,
    mapperTo: NrsServiceConnectDomainMapper,
    mapperFrom: NrsServiceConnectApiMapper,
    scheduler: Scheduler,
    config: ChatServiceConfiguration
): ServiceConnect<ConnectionRequest, ChatStatus, SoapRequestEnvelope.TheDriveConnectRequest, SoapResponseEnvelope.TheDriveConnectResponse>(mapperTo, mapperFrom, scheduler, config) {
    override fun invokeMethod(data: SoapRequestEnvelope.TheDriveConnectRequest, request: ConnectionRequest): Observable<Response<SoapResponseEnvelope.TheDriveConnectResponse>> {
        // The target server is taken from the domain request's omsServer rather than from the
        // mapped envelope.
        return service.connect(data, request.omsServer)
    }

    override fun unpackFailure(error: Throwable): ChatStatus {
        // Throwables that are not a ConnectionError are collapsed into UnknownNetworkError, so
        // their type and message are not carried into the status.
        return if (error is ConnectionError) {
            ChatStatus.Failure(error)
        } else {
            ChatStatus.Failure(ConnectionError.UnknownNetworkError())
        }
    }

}
