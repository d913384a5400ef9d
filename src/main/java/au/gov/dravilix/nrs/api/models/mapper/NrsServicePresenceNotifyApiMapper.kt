/*
 * Turns a presence-notify SOAP response into a ChatStatus. It returns only ChatStatus.Success and
 * signals every other outcome by throwing a ConnectionError subclass. convert checks errorCode
 * first. Only when the code is not one of the four known negative codes does mapNonErrorStatusCode
 * look at whether an agent is working.
 */
package au.gov.dravilix.nrs.api.models.mapper

import au.gov.dravilix.nrs.api.models.response.envelope.SoapResponseEnvelope
import au.gov.dravilix.nrs.domain.models.chat.ChatStatus
import au.gov.dravilix.nrs.domain.models.chat.connect.ConnectionError
import au.gov.dravilix.nrs.domain.models.chat.connect.ConnectionWaitResponse

/**
 * Mapper responsible for mapping the Connection response from the TheDrive API.<br>
 */
internal class NrsServicePresenceNotifyApiMapper : Mapper<SoapResponseEnvelope.TheDrivePresenceNotifyResponse, ChatStatus> {

    /***************************************** START - Public functions ********************************************************/

    override fun convert(from: SoapResponseEnvelope.TheDrivePresenceNotifyResponse): ChatStatus =
        when (from.responseBody.connect.body.errorCode) {
            -5 -> throw ConnectionError.SurferBanned()
            -3 -> throw ConnectionError.CampaignNotChat()
            -2 -> throw ConnectionError.CampaignNotFound()
            -1 -> throw ConnectionError.OMNIError()
            else -> mapNonErrorStatusCode(from)
        }

    /***************************************** END - Public functions ****************************************************************/


    /***************************************** START - Private functions *************************************************************/

    private fun mapNonErrorStatusCode(from: SoapResponseEnvelope.TheDrivePresenceNotifyResponse) =
        if (from.responseBody.connect.body.isAgentWorking)
            /**
             * The response's idPageHisto is passed on as the session id, and agentsActive is
             * always true on this branch.
             */
            ConnectionWaitResponse(
                sessionId = from.responseBody.connect.body.idPageHisto,
                agentsActive = from.responseBody.connect.body.isAgentWorking,
                waitTime = from.responseBody.connect.body.chatWaitingTime
            ).let { ChatStatus.Success(it) }
        else {
            // Example: errorCode 0 with isAgentWorking false ends here, so callers must catch this
            // exception as well as the error-code ones.
            throw ConnectionError.AgentNotAvailable()
        }

    /***************************************** END - Private functions ***************************************************************/

}
