/*
 * Enumerates chat status values: agent typing, typing paused, chat ended, or UNKNOWN.
 */
package au.gov.dravilix.nrs.domain.models.chat.message

enum class NrsChatMessageType {
    AGENT_TYPING_NOW,
    AGENT_TYPING_PAUSED,
    CHAT_ENDED,
    UNKNOWN
}
