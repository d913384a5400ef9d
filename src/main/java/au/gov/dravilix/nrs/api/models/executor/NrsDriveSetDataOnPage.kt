/*
 * Sends data on a page through the SOAP service as a ServiceConnect subclass for
 * NrsChatSendDataRequest. Mappers, scheduler and configuration pass straight to the base class,
 * and the two overrides give the service method to call and how errors turn into ChatStatus.
 */
package au.gov.dravilix.nrs.api.models.executor

import au.gov.dravilix.nrs.api.models.chat.NrsChatSendDataRequest
import au.gov.dravilix.nrs.api.models.mapper.NrsServiceSetDataApiMapper
import au.gov.dravilix.nrs.api.models.mapper.NrsServiceSetDataDomainMapper
import au.gov.dravilix.nrs.api.models.request.envelope.SoapRequestEnvelope
import au.gov.dravilix.nrs.api.models.response.envelope.SoapResponseEnvelope
import au.gov.dravilix.nrs.domain.configuration.ChatServiceConfiguration
import au.gov.dravilix.nrs.domain.models.chat.ChatStatus
import au.gov.dravilix.nrs.domain.models.chat.connect.ConnectionError
import io.reactivex.Observable
import io.reactivex.Scheduler
import retrofit2.Response
import unnamed.NrsSoapService

internal class NrsDriveSetDataOnPage(
        private val service: NrsSoapService,
        mapperTo: NrsServiceSetDataDomainMapper,
        mapperFrom: NrsServiceSetDataApiMapper,
        scheduler: Scheduler,
        config: ChatServiceConfiguration
) : ServiceConnect<NrsChatSendDataRequest, ChatStatus, SoapRequestEnvelope.TheDriveSetDatasOnPageRequest,
        SoapResponseEnvelope.TheDriveSetDatasOnPageResponse>(mapperTo, mapperFrom, scheduler, config) {

    override fun invokeMethod(
            data: SoapRequestEnvelope.TheDriveSetDatasOnPageRequest, request: NrsChatSendDataRequest
    ): Observable<Response<SoapResponseEnvelope.TheDriveSetDatasOnPageResponse>> {
        // The TheDriveSetDatasOnPage envelope goes out with request.omsServer; the Response
        // wrapper leaves the HTTP status for the caller to read.
        return service.theDriveSetDatasOnPage(data, request.omsServer)
    }

    override fun unpackFailure(error: Throwable): ChatStatus {
        // Only ConnectionError survives as the Failure cause; every other throwable maps to
        // UnknownNetworkError.
        return if (error is ConnectionError) ChatStatus.Failure(error)
        else ChatStatus.Failure(ConnectionError.UnknownNetworkError())
    }
}
