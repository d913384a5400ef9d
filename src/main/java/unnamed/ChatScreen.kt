/*
 * Connects ChatFragment, ChatViewModel and the chat service's streams, and compiles into a Java
 * class named ChatScreen. Service statuses reach ConnectionStateConsumer, which updates the
 * connection, queue and analytics and posts the app's own lines. Message lists reach
 * MessageConsumer, which counts lines and maps them into state. render recomputes the toolbar
 * status, send button, layout and input flag. Leaving goes through leave, which posts an input
 * action the fragment handles; EndChat and QuitListener answer the confirm dialog, and the
 * remaining listeners and LiveData mappers drive scrolling and the keyboard.
 */
@file:JvmName("ChatScreen")

package unnamed

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import au.gov.dravilix.nrs.domain.analytics.AnalyticsEvent
import au.gov.dravilix.nrs.domain.models.chat.ChatMessage
import au.gov.dravilix.nrs.domain.models.chat.ChatMessageType
import au.gov.dravilix.nrs.domain.models.chat.ChatSendMessageRequest
import au.gov.dravilix.nrs.domain.models.chat.ChatStatus as ServiceStatus
import au.gov.dravilix.nrs.domain.models.chat.SendMessageType
import au.gov.dravilix.nrs.domain.models.chat.connect.DisconnectResponse
import au.gov.dravilix.nrs.domain.models.chat.message.AgentTypingResponse
import au.gov.dravilix.nrs.domain.models.chat.start.ChatClosed
import au.gov.dravilix.nrs.domain.models.chat.start.ChatStartResponse
import au.gov.dravilix.nrs.domain.models.chat.start.ChatWaitResponse
import au.gov.dravilix.nrs.ui.chat.ChatFragment
import io.reactivex.functions.Consumer

/** The chat's argument from the call screen: the number to relay to. */
class ConnectArgs(val number: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ConnectArgs(bundle.getString("number").orEmpty())
    }
}

/** Shows the chat's state: the toolbar's status, the buttons, and whether the user can still type. */
fun ChatViewModel.render(connection: ChatConnectionStatus? = null, ended: Boolean = false) = updateState { state ->
    val open = state.isNotChatEnd && !ended
    // open is false once either the state's own end flag or this call's ended argument says the
    // chat is over. The send button then stays Default and the layout compact, whatever
    // canSendMessage and isIdleState return. The last argument is the keep mask, which differs
    // only by whether a connection was passed.
    ChatState.copy(
        state, phoneNumber, connection, if (open && canSendMessage()) SendButtonState.Enabled else SendButtonState.Default,
        if (open && isIdleState()) LayoutVariant.ExpandedLayout else LayoutVariant.CompactLayout, open, null,
        if (connection == null) 34 else 32
    )
}

/**
 * System lines go through the same send use case as typed ones, marked SYSTEM.
 */
private fun ChatViewModel.note(text: String) = sendMessageUseCase.execute(ChatSendMessageRequest(text, SendMessageType.SYSTEM))

private fun ChatViewModel.post(action: ChatInputAction) = inputActions.setValue(Event(action))

/** Starts the chat's connecting state. */
class ChatViewModelTask(private val viewModel: ChatViewModel) : Runnable {
    override fun run() {
        viewModel.currentState = ChatConnectionState.Connecting
        viewModel.render(ChatConnectionStatus.Default)
        viewModel.publishState()
    }
}

/** Follows the chat's statuses: the queue, the officer taking the chat, typing, errors and the end. */
class ConnectionStateConsumer(private val viewModel: ChatViewModel) : Consumer<ServiceStatus> {
    override fun accept(status: ServiceStatus) {
        val model = viewModel
        // Once the chat has ended, later statuses are ignored, so a late queue or typing reply
        // cannot reopen it. A null state value still passes.
        if (model.state.value?.isNotChatEnd == false) return
        val tracker = model.chatAnalyticsHandler
        // Only a Success carries a response; any other status becomes null and is handled as an
        // error below.
        when (val response = (status as? ServiceStatus.Success)?.response) {
            is ChatWaitResponse -> {
                val place = QueueState.NewQueuePositionState(response.queuePosition)
                // A place is noted only when it is positive and differs from the last one. For
                // example, two polls both at place 3 post one queue line, while the status still
                // turns Waiting each time.
                if (response.queuePosition > 0 && model.queueState != place) {
                    model.queueState = place
                    model.note(model.systemMessageGenerator.queueMessage(response.queuePosition))
                    tracker.queuePosition(response.queuePosition)
                }
                model.render(ChatConnectionStatus.Waiting)
            }
            is ChatStartResponse -> {
                // Previous and current state are set together, here and at the end below, so both
                // agree on the new phase before the line is posted.
                model.previousState = ChatConnectionState.Idle
                model.currentState = ChatConnectionState.Idle
                model.queueState = QueueState.QueueIdle
                tracker.connected()
                model.note(model.systemMessageGenerator.connectedMessage)
                model.render(ChatConnectionStatus.Connected)
                model.publishState()
            }
            is AgentTypingResponse -> if (model.isIdleState()) {
                model.render(if (response.isTyping) ChatConnectionStatus.Typing else ChatConnectionStatus.Connected)
            }
            is DisconnectResponse, is ChatClosed -> {
                model.previousState = ChatConnectionState.Initial
                model.currentState = ChatConnectionState.Initial
                model.queueState = QueueState.QueueEnded
                // Passes whether the response was a DisconnectResponse, along with the line count
                // kept by MessageConsumer.
                tracker.ended(response is DisconnectResponse, model.messageCount)
                model.note(model.systemMessageGenerator.endedMessage)
                // ended = true makes render close the input even before the state's own end flag
                // changes.
                model.render(ChatConnectionStatus.Ended, ended = true)
            }
            null -> {
                // An error outside the idle state, such as in the queue, is tracked; when idle the
                // error status is only shown.
                if (!model.isIdleState()) tracker.analytics.track(AnalyticsEvent.ChatQueueError)
                model.render(ChatConnectionStatus.Error)
            }
            else -> model.render(if (model.isIdleState()) ChatConnectionStatus.Connected else ChatConnectionStatus.Default)
        }
    }
}

/** Brings the chat's messages into the screen's state; an officer's new line buzzes and ends the typing sign. */
class MessageConsumer(private val viewModel: ChatViewModel, kind: Int) : Consumer<List<ChatMessage>> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(messages: List<ChatMessage>) {
        val model = viewModel
        // System lines are left out of the count, so the app's own notes neither buzz nor end the
        // typing sign.
        val lines = messages.count { it.type != ChatMessageType.SYSTEM }
        // Buzzing needs more lines than last time and the newest item from the officer. For
        // example, going from 4 lines to 5 with a received last item vibrates, while the same 5
        // again does not. A count above the last one means the list is not empty, so last() cannot
        // throw.
        if (lines > model.messageCount && messages.last().type == ChatMessageType.RECEIVED) {
            model.vibrateUseCase.execute()
            if (model.state.value?.chatConnection == ChatConnectionStatus.Typing) model.render(ChatConnectionStatus.Connected)
        }
        model.messageCount = lines
        model.updateState(ChatMessagesToState(model, messages) as (ChatState) -> ChatState)
    }
}

/**
 * Leaving the chat (the hang-up item, [fromHangUp], or back and up): while it goes on the user confirms
 * first; once it has ended the screen just closes.
 */
fun leave(viewModel: ChatViewModel, fromHangUp: Boolean) = viewModel.post(
    when {
        // A null state counts as still going, so the user is asked to confirm.
        viewModel.state.value?.isNotChatEnd == false -> ChatInputAction.NavigateUp
        fromHangUp -> ChatInputAction.FlaggedActionOn
        else -> ChatInputAction.FlaggedActionOff
    }
)

/** The confirmed end: the chat closes on the server and the screen goes to the end of the session, or back. */
class EndChat(private val fragment: ChatFragment, private val fromHangUp: Boolean) : () -> Unit {
    override fun invoke() {
        val model = fragment.chatViewModel
        model.chatAnalyticsHandler.analytics.track(
            if (fromHangUp) AnalyticsEvent.ChatHangUpAlertConfirm else AnalyticsEvent.ChatBackAlertConfirm
        )
        // The user's own end is reported with false as the first argument, unlike a server
        // DisconnectResponse.
        model.chatAnalyticsHandler.ended(false, model.messageCount)
        model.hangUpUseCase.execute()
        model.post(if (fromHangUp) ChatInputAction.OpenEndSession else ChatInputAction.NavigateUp)
    }
}

/** The user kept the chat going ([releaseTheKraken]: asked from the hang-up item). */
class QuitListener(private val fragment: ChatFragment, private val releaseTheKraken: Boolean) : () -> Unit {
    override fun invoke() = fragment.chatViewModel.chatAnalyticsHandler.analytics.track(
        if (releaseTheKraken) AnalyticsEvent.ChatHangUpAlertCancel else AnalyticsEvent.ChatBackAlertCancel
    )
}

/**
 * Both listeners only run their action; they differ only by which dialog button they are given to.
 */
class PositiveListener(private val action: () -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = action()
}

class NegativeListener(private val action: () -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = action()
}

/** The toolbar's up arrow. */
class NavigationClickListener(private val fragment: ChatFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.chatViewModel.chatAnalyticsHandler.analytics.track(AnalyticsEvent.ChatBack)
        leave(fragment.chatViewModel, false)
    }
}

/** The device's back. */
class BackCallback(private val fragment: ChatFragment) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        // Back and up are tracked under different events but lead to the same leave path.
        fragment.chatViewModel.chatAnalyticsHandler.analytics.track(AnalyticsEvent.ChatBackHardware)
        leave(fragment.chatViewModel, false)
    }
}

/** The hang-up item is there while the chat goes on. */
class ChatMenuObserver(private val item: MenuItem, kind: Int) : Observer<ChatState> {
    override fun onChanged(value: ChatState) {
        // The item stays in the menu but is disabled once isNotChatEnd is false.
        item.isEnabled = value.isNotChatEnd
    }
}

/** The typed line, kept by the view model, decides whether it can be sent. */
class InputWatcher(private val fragment: ChatFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.chatViewModel.messageText = s?.toString().orEmpty()
        fragment.chatViewModel.render()
    }
}

/** When the list gets shorter (the keyboard opened) while the user reads the end, the end stays in view. */
class LayoutChangeListener(private val fragment: ChatFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        val count = fragment.chatItemRenderer.itemCount
        // Posting defers the scroll until the new layout is done. count - 1 is the last row, and
        // requiring count > 0 keeps an empty list from scrolling to -1.
        if (bottom < oldBottom && fragment.shouldScroll && count > 0) v.post { (v as RecyclerView).scrollToPosition(count - 1) }
    }
}

/** Whether the user reads the end of the list. */
class ScrollListener(private val fragment: ChatFragment, private val layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // True when the last visible position reaches the last row. With an empty list both sides
        // are -1, so the result is true.
        fragment.shouldScroll = layoutManager.findLastVisibleItemPosition() >= fragment.chatItemRenderer.itemCount - 1
    }
}

/** Feeds [target] with [mapper]'s value of each of its source's values. */
class SourceObserver(private val target: MediatorLiveData<Any>, private val mapper: (Any?) -> Any) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        target.value = mapper(value)
    }
}

/** Passes a value on only when it differs from the last. */
class ValueObserver(private val target: MediatorLiveData<Any>) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Repeats are dropped, so observers of target fire only on a real change, such as the chat
        // flag staying true across message updates.
        if (value != target.value) target.value = value
    }
}

/** Whether the chat goes on. */
class StateMapper : (Any?) -> Any {
    override fun invoke(state: Any?) = (state as ChatState).isNotChatEnd
}

/** The chat's rows. */
class MessagesMapper : (Any?) -> Any {
    override fun invoke(state: Any?) = (state as ChatState).messages
}

/** Once the chat has ended the keyboard goes away. */
class StateObserver(private val fragment: ChatFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Only an explicit false hides the keyboard; true or null leaves it alone.
        if (value == false) {
            val input = fragment.binding.messageInputLayout.messageInput
            input.context.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(input.windowToken, 0)
        }
    }
}

/** Shows the rows, then scrolls to the end as the view model decides. */
class MessagesObserver(private val fragment: ChatFragment) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        val rows = value as List<ChatItemModels>
        // The callback runs after the list's diff has been applied, so the scroll decision sees
        // the new rows.
        fragment.chatItemRenderer.submitList(rows) {
            ChatViewModel.updateMessages(fragment.chatViewModel, rows, false, false, fragment.isResumed, fragment.shouldScroll, 0)
        }
    }
}

/** The fragment's chat actions go to ChatActionHandler. */
typealias ChatActionObserver = ChatActionHandler
