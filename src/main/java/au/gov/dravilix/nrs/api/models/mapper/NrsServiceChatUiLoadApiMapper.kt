/*
 * Interprets the status code of a chat UI-load SOAP response: zero yields a successful
 * ChatStartResponse with the room id, and each listed negative code throws its own
 * ConnectionError.
 */
package au.gov.dravilix.nrs.api.models.mapper

import au.gov.dravilix.nrs.api.models.response.envelope.SoapResponseEnvelope
import au.gov.dravilix.nrs.domain.models.chat.ChatStatus
import au.gov.dravilix.nrs.domain.models.chat.connect.ConnectionError
import au.gov.dravilix.nrs.domain.models.chat.start.ChatStartResponse

internal class NrsServiceChatUiLoadApiMapper : Mapper <SoapResponseEnvelope.TheDriveChatUiLoadResponse, ChatStatus> {

    override fun convert(from: SoapResponseEnvelope.TheDriveChatUiLoadResponse): ChatStatus {
        val body = from.responseBody.connect.body

        // Codes -1 and -4, positive codes and any other value fall to the else branch and throw
        // UnknownNetworkError.
        when(body.statusCode) {
            -7 -> throw ConnectionError.InvalidStation()
            -6 -> throw ConnectionError.AgentNotFound()
            -5 -> throw ConnectionError.AgentBusy()
            -3 -> throw ConnectionError.CampaignNotFound()
            -2 -> throw ConnectionError.SurferNotFound()
            0 -> return ChatStatus.Success(ChatStartResponse(body.roomId))
            else -> throw ConnectionError.UnknownNetworkError()
        }
    }
}
