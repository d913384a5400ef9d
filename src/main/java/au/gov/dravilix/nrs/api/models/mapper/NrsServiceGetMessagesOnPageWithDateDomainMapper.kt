package au.gov.dravilix.nrs.api.models.mapper

import au.gov.dravilix.nrs.api.models.chat.NrsChatGetMessageRequest
import au.gov.dravilix.nrs.api.models.request.GetMessagesOnPageWithDate
import au.gov.dravilix.nrs.api.models.request.envelope.SoapRequestBody
import au.gov.dravilix.nrs.api.models.request.envelope.SoapRequestEnvelope

/**
 * Mapper responsible for mapping the request to the TheDrive API.
 */
internal class NrsServiceGetMessagesOnPageWithDateDomainMapper :
    Mapper<NrsChatGetMessageRequest, SoapRequestEnvelope.GetMessagesOnPageWithDateRequest> {

    /***************************************** START - Public functions ********************************************************/

    override fun convert(from: NrsChatGetMessageRequest): SoapRequestEnvelope.GetMessagesOnPageWithDateRequest =
        SoapRequestBody.GetMessagesOnPageWithDateBody(
            connect = GetMessagesOnPageWithDate(
                sessionId = from.sessionId,
                chatRoom = from.chatRoomId,
                retrieveFromTime = ServerDateConverter.getIsoFormatFromDate(from.lastMessageTime),
                idPageHistory = from.idPageHistory
            )
        ).let { SoapRequestEnvelope.GetMessagesOnPageWithDateRequest(it) }

    /***************************************** END - Public functions ****************************************************************/
}
