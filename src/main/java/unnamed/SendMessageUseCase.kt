/*
 * Forwards a chat message request to the chat service and returns the service's result unchanged.
 */
package unnamed

import au.gov.dravilix.nrs.domain.models.chat.ChatSendMessageRequest
import au.gov.dravilix.nrs.domain.models.chat.ChatService

/** Sends a message into the chat through the chat service. */
open class SendMessageUseCase(private val chatService: ChatService) {
    fun execute(request: ChatSendMessageRequest) = chatService.sendMessage(request)
}
