/*
 * Runs one chat at a time over RxJava streams that share the mutable fields below. connect and
 * disconnect only push requests into subjects, and getStatus merges those subjects into the server
 * connection and close calls. getMessages merges history updates, timed polling and send requests
 * into message lists. sendMessage records a message locally before it queues the message for the
 * server. When the status stream is disposed, init resets the shared state so that the same
 * instance can serve the next chat.
 */
package unnamed;

import au.gov.dravilix.nrs.api.models.chat.NrsChatCloseRequest;
import au.gov.dravilix.nrs.api.models.chat.NrsChatMessageSendRequest;
import au.gov.dravilix.nrs.api.models.executor.NrsChatServiceGetMessageOnPageWithDate;
import au.gov.dravilix.nrs.api.models.executor.NrsChatServiceSendMessageOnPageWithDate;
import au.gov.dravilix.nrs.api.models.executor.NrsDriveChatClose;
import au.gov.dravilix.nrs.api.models.mapper.ServerDateConverter;
import au.gov.dravilix.nrs.domain.configuration.ChatServiceConfiguration;
import au.gov.dravilix.nrs.domain.models.chat.ChatMessage;
import au.gov.dravilix.nrs.domain.models.chat.ChatMessageType;
import au.gov.dravilix.nrs.domain.models.chat.ChatSendMessageRequest;
import au.gov.dravilix.nrs.domain.models.chat.ChatService;
import au.gov.dravilix.nrs.domain.models.chat.ChatStatus;
import au.gov.dravilix.nrs.domain.models.chat.SendMessageType;
import au.gov.dravilix.nrs.domain.models.chat.SentMessageState;
import au.gov.dravilix.nrs.domain.models.chat.connect.ConnectionRequest;
import au.gov.dravilix.nrs.domain.models.chat.message.NrsChatMessage;
import au.gov.dravilix.nrs.domain.models.chat.start.ChatClosed;
import au.gov.dravilix.nrs.domain.models.chat.start.CloseStatus;

import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Scheduler;

public final class ChatServiceImpl implements ChatService {

    public final AccountProvider accountSession;
    public final Scheduler scheduler;
    public final ChatServiceConfiguration config;
    public final NrsChatServiceSendMessageOnPageWithDate sendMessageApi;
    public final NrsChatServiceGetMessageOnPageWithDate getMessagesApi;
    public final NrsDriveChatClose closeApi;
    public final ChatConnection connection;
    public final ChatHistory chatHistory;
    /**
     * Holds the latest request, so a connect made as the status stream is subscribed (before the
     * merge subscribes to this subject) still reaches it.
     */
    public final BehaviorSubject<ConnectionRequest> connectionRequests;
    /**
     * A PublishSubject keeps nothing, so a send made while nobody subscribes to getMessages is
     * dropped.
     */
    public final PublishSubject<NrsChatMessageSendRequest> sendRequests;
    /**
     * Close requests reach closeApi only while getStatus is subscribed.
     */
    public final PublishSubject<NrsChatCloseRequest> closeRequests;
    public final PublishSubject<ChatStatus> statusSubject;
    /**
     * Starts at -1 here and after init, and is sent with each outgoing message as it stands.
     */
    public long lastReceivedTime;
    /**
     * Polling in getMessages skips every tick while this is empty, and init empties it again.
     */
    public String lastGuid;
    /**
     * Once this is true, polling stops, disconnect sends no more close requests, and sendMessage
     * marks new messages as ERROR without sending them.
     */
    public boolean disconnected;
    /**
     * The page id (IdPageHisto) from TheDriveConnect, which starts the chat once the data is set.
     */
    public long sessionId;

    public ChatServiceImpl(AccountProvider accountSession,
                           Scheduler scheduler,
                           ChatServiceConfiguration config,
                           NrsChatServiceSendMessageOnPageWithDate sendMessageApi,
                           NrsChatServiceGetMessageOnPageWithDate getMessagesApi,
                           NrsDriveChatClose closeApi,
                           ChatConnection connection) {
        super();
        this.accountSession = accountSession;
        this.scheduler = scheduler;
        this.config = config;
        this.sendMessageApi = sendMessageApi;
        this.getMessagesApi = getMessagesApi;
        this.closeApi = closeApi;
        this.connection = connection;
        this.chatHistory = new ChatHistory();
        this.connectionRequests = BehaviorSubject.create();
        this.sendRequests = PublishSubject.create();
        this.closeRequests = PublishSubject.create();
        this.statusSubject = PublishSubject.create();
        this.lastReceivedTime = -1L;
        this.lastGuid = "";
    }


    /**
     * Readies the service, which outlives one chat, for the next: not disconnected, no room, no
     * page and no messages.
     */
    public final void init() {
        this.disconnected = false;
        this.lastGuid = "";
        this.lastReceivedTime = -1L;
        this.sessionId = 0L;
        this.chatHistory.clear();
    }

    public final ChatStatus.Success successStatus() {
        return new ChatStatus.Success(new ChatClosed(CloseStatus.SUCCESS));
    }

    /**
     * Falls back to a fresh random UUID when the message has no guid, so two calls on the same
     * guid-less message return different ids.
     */
    public final String guidOf(NrsChatMessage m) {
        String g = m.getGuid();
        if (g != null) {
            return g;
        }
        g = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(g, "randomUUID().toString()");
        return g;
    }

    @Override
    public void connect(ConnectionRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        // The BehaviorSubject keeps this request, so a getStatus subscriber that arrives later
        // still connects with it.
        this.connectionRequests.onNext(request);
    }

    @Override
    public void disconnect() {
        NrsChatCloseRequest body;
        String applicationToken = this.config.getOmsServer();
        // The connection is closed on every call, but the guard below lets only the first call
        // after init queue a close request. For example, two calls queue one request.
        this.connection.disconnect();
        if (!this.disconnected) {
            PublishSubject<NrsChatCloseRequest> requests = this.closeRequests;
            String accountId = this.accountSession.getAccountId();
            if (accountId == null) {
                // An unknown account is sent as an empty id.
                accountId = "";
            }

            body = new NrsChatCloseRequest(accountId, 0, applicationToken);
            requests.onNext(body);
        }

        this.disconnected = true;
    }

    @Override
    public Observable<List<ChatMessage>> getMessages() {
        Observable receiveRequest;
        Observable receiveUpdate;
        Observable sendRequest;
        Observable result;
        // hide() hands out a read-only view, so callers cannot push triggers into the history
        // subject.
        Observable historyUpdates = this.chatHistory.updates.hide();
        Intrinsics.checkNotNullExpressionValue(historyUpdates, "subject.hide()");
        receiveRequest = historyUpdates;
        // Polling ticks on the injected scheduler; with an interval of 5 the ticks come at 5, 10
        // and 15 seconds.
        // Polls start once a room is open, stop once disconnected, and run one at a time.
        receiveUpdate = Observable.interval(config.getChatPollInterval(), TimeUnit.SECONDS, this.scheduler).skipWhile(tick -> lastGuid.isEmpty()).takeUntil(tick -> disconnected).map(tick -> chatHistory.lastReceived()).concatMap(new ChatStepMapper(this, 2));
        Intrinsics.checkNotNullExpressionValue(receiveUpdate, "interval(\n        config\u2026te.ReceiveMessageUpdate }");
        sendRequest = this.sendRequests;

        result = sendRequest;
        Intrinsics.checkNotNullParameter(sendRequest, "$receiver");
        // Each send pairs with the time of the last message received when it is sent.
        sendRequest = result.map(request -> new Pair<>(request, chatHistory.lastReceived()));
        Intrinsics.checkNotNullExpressionValue(sendRequest, "withLatestFrom(other, Bi\u2026ion{ t, u -> Pair(t,u) })");
        // concatMap sends one request at a time and in order, and each waits for the previous one
        // to complete.
        sendRequest = sendRequest.concatMap(new ResponseMapper(this, 1));
        Intrinsics.checkNotNullExpressionValue(sendRequest, "chatSendMessagePublisher\u2026)\n            )\n        }");

        // NoChange triggers are dropped. The remaining triggers go through ChatStepMapper under
        // flatMap, which subscribes to them concurrently, so the lists they produce can arrive out
        // of trigger order.
        result = Observable.merge(receiveRequest, receiveUpdate, sendRequest).filter(update -> update != Trigger.NoChange).flatMap(new ChatStepMapper(this, 1));
        Intrinsics.checkNotNullExpressionValue(result, "merge(\n            chatM\u2026ages.getList())\n        }");
        return result;
    }

    @Override
    public Observable<ChatStatus> getStatus() {
        // A close is cached so that it reaches the server even when the screen that asked for it
        // stops listening at once.
        Observable status = Observable.merge(this.statusSubject.hide(), this.closeRequests.flatMap(request -> closeApi.connect(request, new ConnectCallback(this), false).cache()).hide(),
                this.connectionRequests.flatMap(request -> connection.connect(request).flatMap(new ChatFlowMapper(this, request, 2)).map(new ChatStepMapper(this, 0)))).doOnDispose(this::init);
        Intrinsics.checkNotNullExpressionValue(status, "merge(\n            chatS\u2026 ).doOnDispose { init() }");
        return status;
    }

    @Override
    public void sendMessage(ChatSendMessageRequest message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // The same id becomes both the history entry's id and the id of the outgoing text.
        String randomID = UUID.randomUUID().toString();

        Intrinsics.checkNotNullExpressionValue(randomID, "randomUUID().toString()");
        String body = message.getMessage();
        Date currentDate = ServerDateConverter.INSTANCE.getCurrentDate();
        Intrinsics.checkNotNullExpressionValue(currentDate, "ServerDateConverter.getCurrentDate()");
        // SYSTEM requests are stored as SYSTEM messages, and every other type is stored as SENT.
        ChatMessageType type = message.getType() == SendMessageType.SYSTEM ? ChatMessageType.SYSTEM : ChatMessageType.SENT;
        // After a disconnect, the message still appears in history but in the ERROR state.
        SentMessageState state = this.disconnected ? SentMessageState.ERROR : SentMessageState.PENDING;

        ChatMessage chatMessage = new ChatMessage(randomID, body, currentDate, type, state);
        ChatHistory history = this.chatHistory;
        // The put and the update are done under the history lock, and the trigger is emitted only
        // when put reports that the history changed.
        synchronized (this.chatHistory) {
            if (history.put(chatMessage)) {
                history.updates.onNext(Trigger.HistoryUpdate);
            }
        }

        // Only USER messages go to the server, and only while connected. SYSTEM and other types
        // stay local.
        boolean isSendible = message.getType() == SendMessageType.USER && !this.disconnected ? true : false;
        if (isSendible) {
            NrsChatMessage.Text text = new NrsChatMessage.Text(chatMessage.getMessage(), chatMessage.getId());
            String omsServer = this.config.getOmsServer();
            String accountId = this.accountSession.getAccountId();
            NrsChatMessageSendRequest request = new NrsChatMessageSendRequest(
                    text,
                    omsServer,
                    accountId == null ? "" : accountId,
                    this.lastReceivedTime,
                    0L
            );

            // The message goes out only if getMessages is subscribed. Otherwise the PublishSubject
            // drops it, and it stays PENDING in history.
            this.sendRequests.onNext(request);
        }

    }
}
