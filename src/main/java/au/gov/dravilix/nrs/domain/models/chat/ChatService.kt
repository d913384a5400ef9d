package au.gov.dravilix.nrs.domain.models.chat

import au.gov.dravilix.nrs.domain.models.chat.connect.ConnectionRequest
import unnamed.ValueStream

interface ChatService {
    /**
     * Returns nothing; the outcome is seen only through getStatus or a thrown exception.
     */
    fun connect(request: ConnectionRequest)
    fun disconnect()
    fun getStatus(): ValueStream<ChatStatus>
    /**
     * Returns nothing; delivery state must be read from the messages' `sent` field.
     */
    fun sendMessage(request: ChatSendMessageRequest)
    fun getMessages(): ValueStream<List<ChatMessage>>
}
