/*
 * One chat message with its id, text, server timestamp and kind; its delivery state is the only
 * mutable field.
 */
package au.gov.dravilix.nrs.domain.models.chat

import java.util.Date

/**
 * Since sent is a var inside a data class, changing it changes equals and hashCode.
 */
data class ChatMessage(
    val id: String,
    val message: String,
    val serverTimeStamp: Date,
    val type: ChatMessageType,
    var sent: SentMessageState = SentMessageState.PENDING
)
