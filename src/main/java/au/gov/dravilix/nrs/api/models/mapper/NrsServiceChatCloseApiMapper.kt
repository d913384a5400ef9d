/*
 * Maps a webchat-close SOAP response to a ChatStatus: a result code of zero becomes a successful
 * ChatClosed, and any other code is thrown as UnableToCloseChat rather than returned.
 */
package au.gov.dravilix.nrs.api.models.mapper

import au.gov.dravilix.nrs.api.models.response.envelope.SoapResponseEnvelope
import au.gov.dravilix.nrs.domain.models.chat.ChatStatus
import au.gov.dravilix.nrs.domain.models.chat.connect.ConnectionError
import au.gov.dravilix.nrs.domain.models.chat.start.ChatClosed
import au.gov.dravilix.nrs.domain.models.chat.start.CloseStatus

internal class NrsServiceChatCloseApiMapper : Mapper<SoapResponseEnvelope.WebchatCloseResponse, ChatStatus> {

    /**
     * Throws instead of returning a failure status, so a result of 1 surfaces as an exception from
     * convert.
     */
    private fun mapResult(code: Int): CloseStatus {
        return if (code == 0) CloseStatus.SUCCESS else throw ConnectionError.UnableToCloseChat()
    }

    override fun convert(from: SoapResponseEnvelope.WebchatCloseResponse): ChatStatus {
        val result = from.responseBody.connect.result
        return ChatStatus.Success(ChatClosed(mapResult(result)))
    }
}
