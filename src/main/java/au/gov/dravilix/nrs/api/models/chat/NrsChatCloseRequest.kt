/*
 * Carries the session, numeric close reason and server for closing a chat.
 */
package au.gov.dravilix.nrs.api.models.chat

data class NrsChatCloseRequest(
    val sessionId: String,
    val closeReason: Int,
    val omsServer: String
)
