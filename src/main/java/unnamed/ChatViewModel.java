/*
 * Holds a chat screen's connection state, draft text and message count, and reports what the
 * screen should do by posting Event-wrapped ChatInputAction values to inputActions. publishState
 * turns currentState into a Connecting or Idle action. isIdleState and canSendMessage combine
 * previousState, currentState and messageText into the gate for sending. updateMessages compares
 * each new list with the size it saw last to decide whether to post a scroll action. RxJava
 * subscriptions registered through addDisposable are disposed when the view model is cleared.
 */
package unnamed;

import au.gov.dravilix.nrs.domain.models.chat.connect.ConnectionType;

import java.util.List;
import java.util.Objects;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Tracks chat connection and draft state and pushes ChatInputAction events through inputActions
 * for the screen to act on.
 */
public final class ChatViewModel extends BaseViewModel<ChatState> {
    public final ChatItemModels.SystemMessageGenerator systemMessageGenerator;
    public final ConnectionTypeResolver connectionTypeFromPhoneNumberUseCase;
    public final ConnectUseCase connectUseCase;
    public final HangUpUseCase hangUpUseCase;
    public final SendMessageUseCase sendMessageUseCase;
    public final GetMessageUseCase getMessageUseCase;
    public final ChatStateUseCase chatStateUseCase;
    public final VibrateUseCase vibrateUseCase;
    public final ScrollToLastUseCase scrollToLastUseCase;
    public final QueuePositionUseCase queuePositionUseCase;
    public final ChatAnalyticsHandler chatAnalyticsHandler;
    public final io.reactivex.Scheduler mainScheduler;
    /**
     * Receives every action this class posts: scroll targets from updateMessages, and Connecting
     * or Idle from publishState.
     */
    public final MutableEvent<Event<ChatInputAction>> inputActions;
    /**
     * Emptied in onCleared, so anything added through addDisposable stays subscribed until then.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    public String phoneNumber;
    public String messageText;
    public ChatConnectionState currentState;
    /**
     * Must equal Idle, with currentState not Connecting, for isIdleState to hold.
     */
    public ChatConnectionState previousState;
    public ConnectionType connectionType;
    public int messageCount;
    /**
     * Size of the list seen by the last updateMessages call; a larger new list counts as having
     * new messages.
     */
    public int lastMessageCount;
    public QueueState queueState;
    public boolean hasPendingReply;

    public ChatViewModel(ChatItemModels.SystemMessageGenerator systemMessageGenerator,
                         ConnectionTypeResolver connectionTypeFromPhoneNumberUseCase,
                         ConnectUseCase connectUseCase, HangUpUseCase hangUpUseCase,
                         SendMessageUseCase sendMessageUseCase, GetMessageUseCase getMessageUseCase,
                         ChatStateUseCase chatStateUseCase, VibrateUseCase vibrateUseCase,
                         ScrollToLastUseCase scrollToLastUseCase,
                         QueuePositionUseCase queuePositionUseCase,
                         ChatAnalyticsHandler chatAnalyticsHandler, io.reactivex.Scheduler mainScheduler) {
        super(new ChatState(null, null, null, null, false,
                null, 63));
        // checkNotNullParameter throws with the parameter's name, so a null dependency fails here
        // at construction and not at first use.
        Intrinsics.checkNotNullParameter(systemMessageGenerator, "systemMessageGenerator");
        Intrinsics.checkNotNullParameter(connectionTypeFromPhoneNumberUseCase, "connectionTypeFromPhoneNumberUseCase");
        Intrinsics.checkNotNullParameter(connectUseCase, "connectUseCase");
        Intrinsics.checkNotNullParameter(hangUpUseCase, "hangUpUseCase");
        Intrinsics.checkNotNullParameter(sendMessageUseCase, "sendMessageUseCase");
        Intrinsics.checkNotNullParameter(getMessageUseCase, "getMessageUseCase");
        Intrinsics.checkNotNullParameter(chatStateUseCase, "chatStateUseCase");
        Intrinsics.checkNotNullParameter(vibrateUseCase, "vibrateUseCase");
        Intrinsics.checkNotNullParameter(scrollToLastUseCase, "scrollToLastUseCase");
        Intrinsics.checkNotNullParameter(queuePositionUseCase, "queuePositionUseCase");
        Intrinsics.checkNotNullParameter(chatAnalyticsHandler, "chatAnalyticsHandler");
        Intrinsics.checkNotNullParameter(mainScheduler, "mainScheduler");
        this.systemMessageGenerator = systemMessageGenerator;
        this.connectionTypeFromPhoneNumberUseCase = connectionTypeFromPhoneNumberUseCase;
        this.connectUseCase = connectUseCase;
        this.hangUpUseCase = hangUpUseCase;
        this.sendMessageUseCase = sendMessageUseCase;
        this.getMessageUseCase = getMessageUseCase;
        this.chatStateUseCase = chatStateUseCase;
        this.vibrateUseCase = vibrateUseCase;
        this.scrollToLastUseCase = scrollToLastUseCase;
        this.queuePositionUseCase = queuePositionUseCase;
        this.chatAnalyticsHandler = chatAnalyticsHandler;
        this.mainScheduler = mainScheduler;
        this.inputActions = new MutableEvent<>();
        // Both states start as Initial, so isIdleState and canSendMessage stay false until
        // previousState becomes Idle and a message is typed.
        this.messageText = "";
        this.phoneNumber = "";
        this.previousState = ChatConnectionState.Initial.INSTANCE;
        this.currentState = ChatConnectionState.Initial.INSTANCE;
        this.connectionType = ConnectionType.Standard.INSTANCE;
    }

    /**
     * Posts a scroll to the last index when one of the conditions holds, and always records the
     * list size. Bits 2, 4, 8 and 16 of i reset forceUpdate, fromUser, isVisible and notify to
     * false whatever was passed; bit 1 is not read.
     */
    public static void updateMessages(
            ChatViewModel chatViewModel, List messages,
            boolean forceUpdate, boolean fromUser, boolean isVisible, boolean notify, int i) {
        if ((i & 2) != 0) {
            forceUpdate = false;
        }

        if ((i & 4) != 0) {
            fromUser = false;
        }

        if ((i & 8) != 0) {
            isVisible = false;
        }

        if ((i & 16) != 0) {
            notify = false;
        }

        Objects.requireNonNull(chatViewModel);
        ScrollToLastUseCase scrollToLastUseCase = chatViewModel.scrollToLastUseCase;
        // Every scroll condition below requires a non-empty list, so an empty list never posts an
        // action, yet it still resets lastMessageCount to 0.
        boolean conditionOpenWithMessages = !messages.isEmpty();
        boolean lastMessageIsUser = CollectionsKt.lastOrNull(messages) instanceof ChatItemModels.SentMessage
                | CollectionsKt.lastOrNull(messages) instanceof ChatItemModels.SystemMessageItem;
        boolean userHasNewMessage = messages.size() > chatViewModel.lastMessageCount;
        Objects.requireNonNull(scrollToLastUseCase);
        // Example: lastMessageCount 3, five messages ending in a SentMessage, and isVisible true;
        // the second clause holds and UpdateMessages(4) is posted. fromUser alone never scrolls,
        // because the first clause also needs forceUpdate.
        boolean shouldScroll = (conditionOpenWithMessages && fromUser && forceUpdate)
                | (conditionOpenWithMessages && isVisible && lastMessageIsUser && userHasNewMessage)
                | (conditionOpenWithMessages && isVisible && forceUpdate)
                | (conditionOpenWithMessages && isVisible && notify);
        if (shouldScroll) {
            chatViewModel.inputActions.setValue(new Event<>(new ChatInputAction.UpdateMessages(messages.size() - 1)));
        }
        // Stored after the comparison above, so the next call measures growth against this list.
        chatViewModel.lastMessageCount = messages.size();
    }

    public final void publishState() {
        // Every state other than Connecting, Initial included, posts Idle.
        if (this.isConnecting()) {
            inputActions.setValue(new Event<>(ChatInputAction.Connecting.INSTANCE));
        } else {
            inputActions.setValue(new Event<>(ChatInputAction.Idle.INSTANCE));
        }
    }

    public final boolean canSendMessage() {
        // Whitespace-only text counts as blank, so a draft made only of spaces cannot be sent.
        return this.isIdleState() && !StringsKt.isBlank(this.messageText);
    }

    /**
     * The chat's streams live as long as this view model, not as long as the screen's view.
     */
    public final void addDisposable(io.reactivex.disposables.Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Runs the task at once on the caller's thread; nothing here switches to mainScheduler.
     */
    public final void runTask(Runnable task) {
        task.run();
    }

    @Override
    protected void onCleared() {
        // clear disposes each stored subscription but leaves the container usable for later adds.
        disposables.clear();
    }

    public final boolean isIdleState() {
        // Reads previousState rather than currentState, so this stays false until Idle has been
        // recorded there.
        return Intrinsics.areEqual(this.previousState, ChatConnectionState.Idle.INSTANCE) && !this.isConnecting();
    }

    public final boolean isConnecting() {
        return Intrinsics.areEqual(this.currentState, ChatConnectionState.Connecting.INSTANCE);
    }
}
