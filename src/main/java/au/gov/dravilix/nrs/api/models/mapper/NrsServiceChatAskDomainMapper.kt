/*
 * Builds the chat-ask SOAP request envelope from a ChatStartRequest, copying its OMS server, uuid
 * and session id into the body.
 */
package au.gov.dravilix.nrs.api.models.mapper

import au.gov.dravilix.nrs.api.models.request.TheDriveChatAsk
import au.gov.dravilix.nrs.api.models.request.envelope.SoapRequestBody
import au.gov.dravilix.nrs.api.models.request.envelope.SoapRequestEnvelope
import au.gov.dravilix.nrs.domain.models.chat.start.ChatStartRequest

internal class NrsServiceChatAskDomainMapper : Mapper<ChatStartRequest, SoapRequestEnvelope.TheDriveChatAskRequest> {

    override fun convert(from: ChatStartRequest)
            = SoapRequestEnvelope.TheDriveChatAskRequest(SoapRequestBody.TheDriveChatAskBody(from.run {
        // The fourth TheDriveChatAsk argument is a fixed false, so ChatStartRequest gives callers
        // no way to set it.
        TheDriveChatAsk(omsServer, uuid, sessionId, false)
    }))
}
