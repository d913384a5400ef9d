/*
 * Outgoing chat text paired with whether it is a user or system message.
 */
package au.gov.dravilix.nrs.domain.models.chat

data class ChatSendMessageRequest(val message: String, val type: SendMessageType)
