/*
 * Turns a refresh-chat-ask-result SOAP response into a ChatStatus.Success carrying the waiting
 * time and queue position.
 */
package au.gov.dravilix.nrs.api.models.mapper

import au.gov.dravilix.nrs.api.models.response.envelope.SoapResponseEnvelope
import au.gov.dravilix.nrs.domain.models.chat.ChatStatus
import au.gov.dravilix.nrs.domain.models.chat.start.ChatWaitResponse

/**
 * No error code is read, so convert always returns Success, with both values copied unchanged from
 * the response body.
 */
internal class NrsServiceRefreshChatAskResultApiMapper :
    Mapper<SoapResponseEnvelope.TheDriveRefreshChatAskResultResponse, ChatStatus> {

    /***************************************** START - Public functions ********************************************************/

    override fun convert(from: SoapResponseEnvelope.TheDriveRefreshChatAskResultResponse): ChatStatus =
        ChatWaitResponse(
            waitTime = from.responseBody.connect.body.waitingTime,
            queuePosition = from.responseBody.connect.body.queuePosition
        ).let { ChatStatus.Success(it) }

    /***************************************** END - Public functions ****************************************************************/


}
