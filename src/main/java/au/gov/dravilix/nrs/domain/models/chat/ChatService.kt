/*
 * Contract for a chat connection: connect with a request, send messages, and observe status and
 * message lists as RxJava Observables.
 */
package au.gov.dravilix.nrs.domain.models.chat

import au.gov.dravilix.nrs.domain.models.chat.connect.ConnectionRequest
import io.reactivex.Observable

interface ChatService {
    fun connect(request: ConnectionRequest)
    fun disconnect()
    /**
     * connect returns nothing, so its outcome arrives here as Success or Failure values.
     */
    fun getStatus(): Observable<ChatStatus>
    fun sendMessage(request: ChatSendMessageRequest)
    /**
     * Each emission is a whole list of messages, not a single new one.
     */
    fun getMessages(): Observable<List<ChatMessage>>
}
