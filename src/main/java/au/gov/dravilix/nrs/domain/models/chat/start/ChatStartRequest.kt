/*
 * Holds the identifiers and server address used to request a chat start.
 */
package au.gov.dravilix.nrs.domain.models.chat.start

data class ChatStartRequest(
    val uuid: String,
    val campaignId: String,
    val omsServer: String,
    val sessionId: Long
)
