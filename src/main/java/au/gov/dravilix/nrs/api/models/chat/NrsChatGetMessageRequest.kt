package au.gov.dravilix.nrs.api.models.chat

/**
 * Data class: two requests with equal fields compare equal.
 */
data class NrsChatGetMessageRequest(
    val omsServer: String,
    val sessionId: String,
    /// The code or id of the chat room we are awaiting messages for.
    val chatRoomId: String,
    val idPageHistory: Long,
    /// The time to fetch chat messages from.
    val lastMessageTime: Long
)
