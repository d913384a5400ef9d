/*
 * Models chat messages as a closed set of subclasses, each fixing its own type string; only Text
 * sets the text, and the others keep the empty default.
 */
package au.gov.dravilix.nrs.domain.models.chat.message

sealed class NrsChatMessage(val type: String, val guid: String?, val text: String = "") {
    class Text(text: String, guid: String) : NrsChatMessage("TEXT", guid, text)
    class TypingNow(guid: String) : NrsChatMessage("AGENT_TYPING_STARTED", guid)
    class TypingPaused(guid: String) : NrsChatMessage("AGENT_TYPING_PAUSED", guid)
    class ChatEnded(guid: String) : NrsChatMessage("CHAT_ENDED", guid)
    class UnknownSystemMessage(guid: String) : NrsChatMessage("UNKNOWN_SYSTEM_MESSAGE", guid)

    /**
     * Equality checks only class, type and guid, so two Text messages with the same guid but
     * different text are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as NrsChatMessage
        if (type != other.type) return false
        if (guid != other.guid) return false
        return true
    }

    /**
     * Hashes the same fields as equals, with a null guid adding zero.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (guid?.hashCode() ?: 0)
        return result
    }
}
