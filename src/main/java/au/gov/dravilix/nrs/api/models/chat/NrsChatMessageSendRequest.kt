/*
 * Pairs an outgoing chat message with the session, server, page-history id and retrieval start
 * time.
 */
package au.gov.dravilix.nrs.api.models.chat

import au.gov.dravilix.nrs.domain.models.chat.message.NrsChatMessage

data class NrsChatMessageSendRequest(
    val message: NrsChatMessage,
    val omsServer: String,
    val sessionId: String,
    val idPageHistory: Long,
    val retrieveFromTime: Long
)
