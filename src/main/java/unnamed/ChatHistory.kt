/*
 * Keeps the chat's message list and folds the server's replies into it. ChatHistory is the shared
 * list, guarded by its own monitor through @Synchronized, and it also tracks the latest server
 * time received. ResponseMapper is an RxJava function with two modes: it turns a poll's status
 * into a Trigger, or sends a line and turns the reply into one. Both modes go through put and
 * mark, whose boolean results decide whether a change is reported.
 */
package unnamed

import au.gov.dravilix.nrs.api.models.chat.NrsChatMessageSendRequest
import au.gov.dravilix.nrs.domain.models.chat.ChatMessage
import au.gov.dravilix.nrs.domain.models.chat.ChatMessageType
import au.gov.dravilix.nrs.domain.models.chat.ChatStatus
import au.gov.dravilix.nrs.domain.models.chat.SentMessageState
import au.gov.dravilix.nrs.domain.models.chat.connect.ConnectionSendResponse
import au.gov.dravilix.nrs.domain.models.chat.message.NrsChatMessage
import au.gov.dravilix.nrs.domain.models.chat.message.NrsChatMessageFrom
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject

/** What made the chat's message list change, or that a step changed nothing. */
enum class Trigger { HistoryUpdate, ReceiveMessageUpdate, SendMessageUpdate, NoChange }

/**
 * The chat's messages in the order they came, each kept once by id. Callers change it while holding its
 * lock and then signal [updates].
 */
class ChatHistory {
    @JvmField
    val entries = ArrayList<ChatMessage>()

    @JvmField
    val updates: PublishSubject<Trigger> = PublishSubject.create()

    private var lastReceivedTime = 0L

    /** Adds the message, or replaces the one with its id; true when that changed the history. */
    @Synchronized
    fun put(message: ChatMessage): Boolean {
        val index = entries.indexOfFirst { it.id == message.id }
        // An identical copy changes nothing, so repeated polls that return the same message report
        // no change.
        if (index >= 0 && entries[index] == message) return false
        if (index >= 0) entries[index] = message else entries.add(message)
        if (message.type == ChatMessageType.RECEIVED) {
            // maxOf keeps the time from going backwards when an older received message arrives
            // late or is replaced.
            lastReceivedTime = maxOf(lastReceivedTime, message.serverTimeStamp.time)
        }
        return true
    }

    /** The server time of the last message received, from which the next call asks for messages. */
    @Synchronized
    fun lastReceived() = lastReceivedTime

    /** Sets the state of the sent message with this id; true when that changed it. */
    @Synchronized
    fun mark(id: String?, state: SentMessageState): Boolean {
        // Only a message whose state differs qualifies, so marking the same line DELIVERED twice
        // returns false the second time. A null id matches only messages whose id is null.
        val message = entries.firstOrNull { it.id == id && it.sent != state } ?: return false
        // Calling the synchronized put from here works because the JVM monitor is reentrant.
        return put(message.copy(sent = state))
    }

    @Synchronized
    fun clear() {
        entries.clear()
        // With the time reset, the next request asks from time zero.
        lastReceivedTime = 0L
    }
}

/**
 * Brings the server's answers into the history. Kind 0 takes the messages of a poll: the officer's lines
 * are added, the user's own lines coming back mark them delivered, and typing or the end of the chat go to
 * ChatMessageHandler. Kind 1 sends a line with the time to ask from, then marks it delivered, or failed.
 */
class ResponseMapper(private val service: ChatServiceImpl, private val kind: Int) : Function<Any, Any> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Any {
        if (kind == 0) return received(value as ChatStatus)
        // In send mode the value must be a Pair of request and time; any other value fails with
        // ClassCastException.
        val (request, time) = value as Pair<NrsChatMessageSendRequest, Long>
        return service.sendMessageApi.connect(request.copy(retrieveFromTime = time), ConnectCallback(service), false)
            .map { status ->
                val state = if (status is ChatStatus.Success) SentMessageState.DELIVERED else SentMessageState.ERROR
                val lines = received(status)
                val marked = service.chatHistory.mark(request.message.guid, state)
                // Example: a reply that brings one new officer line for an already delivered
                // request still yields SendMessageUpdate.
                if (marked || lines != Trigger.NoChange) Trigger.SendMessageUpdate else Trigger.NoChange
            }
    }

    private fun received(status: ChatStatus): Trigger {
        val responses = ((status as? ChatStatus.Success)?.response as? ConnectionSendResponse)?.responseChatMessage
            ?: return Trigger.NoChange
        val history = service.chatHistory
        var changed = false
        for (response in responses) {
            val message = response.message
            val fromUser = response.fromType == NrsChatMessageFrom.SURFER
            // changed builds up over the loop, so a single changed response makes the whole poll a
            // ReceiveMessageUpdate.
            changed = when {
                // The user's own text coming back is matched by guid to the pending copy rather
                // than being added again.
                message is NrsChatMessage.Text && fromUser -> history.mark(message.guid, SentMessageState.DELIVERED)
                message is NrsChatMessage.Text -> history.put(
                    ChatMessage(service.guidOf(message), message.text, response.time, ChatMessageType.RECEIVED, SentMessageState.DELIVERED)
                )
                else -> {
                    // Non-text messages from the user are dropped, and handled messages never
                    // count as a change.
                    if (!fromUser) ChatMessageHandler(service).invoke(response)
                    false
                }
            } or changed
        }
        return if (changed) Trigger.ReceiveMessageUpdate else Trigger.NoChange
    }
}
