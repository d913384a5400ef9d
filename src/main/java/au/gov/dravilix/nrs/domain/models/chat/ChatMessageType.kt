/*
 * Tells whether a chat message was sent, received, or is a system message.
 */
package au.gov.dravilix.nrs.domain.models.chat

enum class ChatMessageType {
    SENT,
    RECEIVED,
    SYSTEM
}
