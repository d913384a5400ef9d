/*
 * Builds the SOAP envelope for a refresh-chat-ask-result request from a ChatStartRequest.
 */
package au.gov.dravilix.nrs.api.models.mapper

import au.gov.dravilix.nrs.api.models.request.TheDriveRefreshChatAskResult
import au.gov.dravilix.nrs.api.models.request.envelope.SoapRequestBody
import au.gov.dravilix.nrs.api.models.request.envelope.SoapRequestEnvelope
import au.gov.dravilix.nrs.domain.models.chat.start.ChatStartRequest

/**
 * Only omsServer and uuid are read from the request, and the uuid is sent as the sessionId field,
 * as the presence-notify request mapper also does.
 */
internal class NrsServiceRefreshChatAskResultDomainMapper :
    Mapper<ChatStartRequest, SoapRequestEnvelope.TheDriveRefreshChatAskResultRequest> {

    /***************************************** START - Public functions ********************************************************/

    override fun convert(from: ChatStartRequest): SoapRequestEnvelope.TheDriveRefreshChatAskResultRequest =
        SoapRequestBody.TheDriveRefreshChatAskResultBody(
            connect = TheDriveRefreshChatAskResult(
                oms = from.omsServer,
                sessionId = from.uuid
            )
        ).let { SoapRequestEnvelope.TheDriveRefreshChatAskResultRequest(it) }

    /***************************************** END - Public functions ********************************************************/


}
