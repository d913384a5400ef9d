/*
 * Builds the chat UI-load SOAP request from a ChatStartRequest, reading the same OMS server, uuid
 * and session id fields as the chat-ask domain mapper, but with no extra flag.
 */
package au.gov.dravilix.nrs.api.models.mapper

import au.gov.dravilix.nrs.api.models.request.TheDriveChatUiLoad
import au.gov.dravilix.nrs.api.models.request.envelope.SoapRequestBody
import au.gov.dravilix.nrs.api.models.request.envelope.SoapRequestEnvelope
import au.gov.dravilix.nrs.domain.models.chat.start.ChatStartRequest

internal class NrsServiceChatUiLoadDomainMapper : Mapper<ChatStartRequest, SoapRequestEnvelope.TheDriveChatUiLoadRequest> {

    override fun convert(from: ChatStartRequest): SoapRequestEnvelope.TheDriveChatUiLoadRequest {
        return SoapRequestEnvelope.TheDriveChatUiLoadRequest(SoapRequestBody.TheDriveChatUiLoadBody(from.run {
            // Arguments are positional: server, uuid, session id.
            TheDriveChatUiLoad(omsServer, uuid, sessionId)
        }))
    }
}
