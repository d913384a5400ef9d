/*
 * Turns a chat-ask SOAP response into a successful ChatStatus carrying the waiting time and queue
 * position read from the connect body.
 */
package au.gov.dravilix.nrs.api.models.mapper

import au.gov.dravilix.nrs.api.models.response.envelope.SoapResponseEnvelope
import au.gov.dravilix.nrs.domain.models.chat.ChatStatus
import au.gov.dravilix.nrs.domain.models.chat.start.ChatWaitResponse

internal class NrsServiceChatAskApiMapper : Mapper<SoapResponseEnvelope.TheDriveChatAskResponse, ChatStatus> {

    /**
     * Arguments are positional: waiting time first, then queue position.
     */
    override fun convert(from: SoapResponseEnvelope.TheDriveChatAskResponse): ChatStatus
            = ChatStatus.Success(ChatWaitResponse(
            from.responseBody.connect.body.waitingTime,
            from.responseBody.connect.body.queuePosition
    ))
}
