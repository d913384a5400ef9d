/*
 * Holds opNumber, campaign, device, server and IP strings plus a Long sessionId.
 */
package au.gov.dravilix.nrs.api.models.chat

data class NrsChatSendDataRequest(
    val opNumber: String,
    val campaignName: String,
    val deviceId: String,
    val sessionId: Long,
    val omsServer: String,
    val ipAddress: String
)
