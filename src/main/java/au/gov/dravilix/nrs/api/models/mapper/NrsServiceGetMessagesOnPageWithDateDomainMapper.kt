package au.gov.dravilix.nrs.api.models.mapper

import au.gov.dravilix.nrs.api.models.chat.NrsChatGetMessageRequest
import au.gov.dravilix.nrs.api.models.request.GetMessagesOnPageWithDate
import au.gov.dravilix.nrs.api.models.request.envelope.SoapRequestBody
import au.gov.dravilix.nrs.api.models.request.envelope.SoapRequestEnvelope

/**
 * Mapper responsible for mapping the request to the TheDrive API.
 */
class NrsServiceGetMessagesOnPageWithDateDomainMapper :
    Mapper<NrsChatGetMessageRequest, SoapRequestEnvelope.GetMessagesOnPageWithDateRequest> {

    /***************************************** START - Public functions ********************************************************/

    override fun convert(from: NrsChatGetMessageRequest): SoapRequestEnvelope.GetMessagesOnPageWithDateRequest =
        SoapRequestBody.GetMessagesOnPageWithDateBody(
            getMessagesOnPageWithDate = GetMessagesOnPageWithDate(
                sessionId = from.sessionId,
                chatRoomId = from.chatRoomId,
                dateTime = ServerDateConverter.getIsoFormatFromDate(from.lastMessageTime),
                idPageHisto = from.idPageHistory
            )
        ).let { SoapRequestEnvelope.GetMessagesOnPageWithDateRequest(it) }

    /***************************************** END - Public functions ****************************************************************/
}
