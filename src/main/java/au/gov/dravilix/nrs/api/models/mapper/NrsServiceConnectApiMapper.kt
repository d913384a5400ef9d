/*
 * Converts a connect SOAP response into a ChatStatus in two stages: convert throws for the known
 * negative error codes, and every other code goes on to mapNonErrorStatusCode, which succeeds only
 * when an agent is working.
 */
package au.gov.dravilix.nrs.api.models.mapper

import au.gov.dravilix.nrs.api.models.response.envelope.SoapResponseEnvelope
import au.gov.dravilix.nrs.domain.models.chat.ChatStatus
import au.gov.dravilix.nrs.domain.models.chat.connect.ConnectionError
import au.gov.dravilix.nrs.domain.models.chat.connect.ConnectionWaitResponse

internal class NrsServiceConnectApiMapper : Mapper<SoapResponseEnvelope.TheDriveConnectResponse, ChatStatus> {

    /**
     * Builds a ConnectionWaitResponse from the page history id, working flag and chat waiting
     * time; with isAgentWorking false it throws AgentNotAvailable whatever those values are.
     */
    private fun mapNonErrorStatusCode(from: SoapResponseEnvelope.TheDriveConnectResponse): ChatStatus {
        // If there is no known error code but agentWorking is false (i.e. agentNotAvailable) throw an error
        return if (!from.responseBody.connect.body.isAgentWorking) throw ConnectionError.AgentNotAvailable()
        else ChatStatus.Success(from.responseBody.connect.run {
            body.run {
                ConnectionWaitResponse(idPageHisto, isAgentWorking, chatWaitingTime)
            }
        })
    }

    override fun convert(from: SoapResponseEnvelope.TheDriveConnectResponse): ChatStatus {
        val errorCode = from.responseBody.connect.body.errorCode

        return when (errorCode) {
            -5 -> throw ConnectionError.SurferBanned()
            -3 -> throw ConnectionError.CampaignNotChat()
            -2 -> throw ConnectionError.CampaignNotFound()
            -1 -> throw ConnectionError.OMNIError()
            // Zero and unlisted codes such as -4 or 3 take the same path, so they too fail when no
            // agent is working.
            0 -> mapNonErrorStatusCode(from)
            else -> mapNonErrorStatusCode(from)
        }
    }
}
