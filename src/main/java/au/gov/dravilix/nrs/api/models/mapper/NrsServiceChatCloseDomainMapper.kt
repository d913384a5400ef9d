/*
 * Wraps a NrsChatCloseRequest's session id and close reason in a webchat-close SOAP request
 * envelope, nesting the body inside the envelope.
 */
package au.gov.dravilix.nrs.api.models.mapper

import au.gov.dravilix.nrs.api.models.chat.NrsChatCloseRequest
import au.gov.dravilix.nrs.api.models.request.WebchatClose
import au.gov.dravilix.nrs.api.models.request.envelope.SoapRequestBody
import au.gov.dravilix.nrs.api.models.request.envelope.SoapRequestEnvelope

internal class NrsServiceChatCloseDomainMapper : Mapper<NrsChatCloseRequest, SoapRequestEnvelope.WebchatCloseRequest> {

    override fun convert(from: NrsChatCloseRequest)
            = SoapRequestEnvelope.WebchatCloseRequest(SoapRequestBody.WebchatCloseBody(from.run {
        // Arguments are positional: session id, then close reason.
        WebchatClose(sessionId, closeReason)
    }))
}
