/*
 * Drives a relay chat over reactive streams: connect runs the connection call and passes each
 * status to OnConnectionStatus, while start runs the ask call through two ChatFlowMapper stages.
 * The shared state is one volatile flag, closeRequested. Disconnect sets it and connect clears it.
 * ConnectCallback reads it to stop retries, and ChatStartMapper checks it before each poll and
 * before loading the chat. ChatStartMapper polls until the queue place reaches 0 and then loads
 * the chat. SessionConsumer stores a successful start response's room id on the service.
 */
package unnamed

import au.gov.dravilix.nrs.api.models.chat.NrsChatSendDataRequest
import au.gov.dravilix.nrs.api.models.executor.NrsChatServiceConnect
import au.gov.dravilix.nrs.api.models.executor.NrsDriveChatAsk
import au.gov.dravilix.nrs.api.models.executor.NrsDriveChatClose
import au.gov.dravilix.nrs.api.models.executor.NrsDriveChatUiLoad
import au.gov.dravilix.nrs.api.models.executor.NrsDriveRefreshChatAskResult
import au.gov.dravilix.nrs.api.models.executor.ServiceConnect
import au.gov.dravilix.nrs.domain.configuration.ChatServiceConfiguration
import au.gov.dravilix.nrs.domain.models.chat.ChatStatus
import au.gov.dravilix.nrs.domain.models.chat.connect.ConnectionRequest
import au.gov.dravilix.nrs.domain.models.chat.start.ChatClosed
import au.gov.dravilix.nrs.domain.models.chat.start.ChatStartRequest
import au.gov.dravilix.nrs.domain.models.chat.start.ChatStartResponse
import au.gov.dravilix.nrs.domain.models.chat.start.ChatWaitResponse
import au.gov.dravilix.nrs.domain.models.chat.start.CloseStatus
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

/** The device id, which the chat server keys the user's session by, under the names the chat service reads it by. */
interface AccountProvider : UuidStore {
    /**
     * Delegates to UuidStore.load, so its result, null included, is whatever the store gives.
     */
    fun getAccountId(): String? = load()
}

/** The chat server's steps as the chat service drives them. */
interface ChatConnection {
    fun connect(request: ConnectionRequest): Observable<ChatStatus>

    fun start(request: ChatStartRequest): Observable<ChatStatus>

    fun disconnect()
}

/** The chat connection under the name the dependency graph gives it. */
interface ChatDriver : ChatConnection

/**
 * Drives a chat through the server: connect (TheDriveConnect), then the address lookup and the user's
 * data (OnConnectionStatus), then ask and wait in the queue until an officer takes the chat (start).
 * disconnect stops the retries and the waiting.
 */
class ChatSession internal constructor(
    @JvmField val sessionIdSource: UuidStore,
    @JvmField val scheduler: Scheduler,
    val configuration: ChatServiceConfiguration,
    private val connectApi: NrsChatServiceConnect,
    private val askApi: NrsDriveChatAsk,
    internal val uiLoadApi: NrsDriveChatUiLoad,
    internal val serviceConnect: ServiceConnect<NrsChatSendDataRequest, ChatStatus, *, *>,
    internal val refreshApi: NrsDriveRefreshChatAskResult,
    @JvmField internal val chatApi: NrsDriveChatClose,
) : ChatDriver {

    /**
     * Written by connect and disconnect and read on the scheduler's threads. Volatile makes each
     * write visible to those threads without a lock.
     */
    @JvmField
    @Volatile
    var closeRequested = false

    val isCancelled get() = closeRequested

    var ipAddress = ""

    @Suppress("UNCHECKED_CAST")
    override fun connect(request: ConnectionRequest): Observable<ChatStatus> {
        // Clears a close left over from an earlier chat; otherwise the callbacks of the new
        // connection would report a close at once.
        closeRequested = false
        // The connection call's statuses go on to OnConnectionStatus, which carries the request
        // for the steps that follow. The cast gives flatMap the function type it expects.
        return connectApi.connect(request, ConnectCallback(this))
            .flatMap(OnConnectionStatus(this, request) as Function<ChatStatus, ObservableSource<ChatStatus>>)
    }

    /**
     * Each status of the ask call passes through ChatFlowMapper with 0 and then with 1. Unlike
     * connect, start leaves closeRequested as it is, so after disconnect these callbacks report a
     * close.
     */
    @Suppress("UNCHECKED_CAST")
    override fun start(request: ChatStartRequest): Observable<ChatStatus> =
        askApi.connect(request, ConnectCallback(this))
            .flatMap(ChatFlowMapper(this, request, 0) as Function<ChatStatus, ObservableSource<ChatStatus>>)
            .flatMap(ChatFlowMapper(this, request, 1) as Function<ChatStatus, ObservableSource<ChatStatus>>)

    override fun disconnect() {
        // Only raises the flag: running calls and the polling stop when they next read it, and no
        // close call is sent from here.
        closeRequested = true
    }

    /** Nothing more comes from a step that ends after the user closed the chat. */
    fun terminatedStatus(): Observable<ChatStatus> = Observable.empty()

    /** The status, unless the user has closed the chat. */
    fun statusObservable(status: ChatStatus): Observable<ChatStatus> =
        if (closeRequested) terminatedStatus() else Observable.just(status)

    /**
     * Ends the stream with no item, the same as terminatedStatus.
     */
    fun cancelConnection(): Observable<ChatStatus> = terminatedStatus()

    /**
     * A failure is passed on like any status, or dropped once the chat has been closed.
     */
    fun onFailedStatus(status: ChatStatus): Observable<ChatStatus> = statusObservable(status)

    /**
     * Always the same successful close, whatever the server returned.
     */
    fun getCloseStatus(): ChatStatus = ChatStatus.Success(ChatClosed(CloseStatus.SUCCESS))
}

/**
 * Waits in the queue after TheDriveChatAsk: asks for the place every polling interval, emitting each
 * place, until an officer has taken the chat (place 0); then loads the chat (TheDriveChatUiLoad), which
 * gives its room.
 */
class ChatStartMapper(private val session: ChatSession, private val request: ChatStartRequest) :
    Function<ChatStatus, Observable<ChatStatus>> {

    /**
     * If the ask already reports place 0, there is no polling and the chat loads at once.
     * Otherwise each refreshed place is emitted until one reports 0.
     */
    override fun apply(status: ChatStatus): Observable<ChatStatus> {
        val interval = session.configuration.pollingInterval
        // The first poll comes one interval in, and concatMap waits for each refresh before the
        // next, so with pollingInterval 5 calls go out no sooner than 5 s, 10 s and so on.
        // takeWhile ends the timer on a close, and takeUntil ends it after the first place-0
        // status, which it still passes on.
        val waiting = if (isTaken(status)) Observable.empty() else
            Observable.interval(interval, interval, TimeUnit.SECONDS, session.scheduler)
                .takeWhile { !session.closeRequested }
                .concatMap { session.refreshApi.connect(request, ConnectCallback(session)) }
                .takeUntil { isTaken(it) }
        // The filter drops the place-0 status, so it is never shown. defer reads the close flag
        // only when the waiting ends, not when apply runs, so a close during the queue stops the
        // load.
        return waiting.filter { !isTaken(it) }.concatWith(Observable.defer {
            if (session.closeRequested) session.terminatedStatus()
            else session.uiLoadApi.connect(request, ConnectCallback(session))
        })
    }

    /**
     * Any status that is not a success carrying a ChatWaitResponse counts as not taken, so failure
     * statuses keep the polling going.
     */
    private fun isTaken(status: ChatStatus) =
        ((status as? ChatStatus.Success)?.response as? ChatWaitResponse)?.queuePosition == 0
}

/** Stops a call's retries once the chat is closed: by the user (a session) or for good (a service). */
class ConnectCallback(private val owner: Any) : () -> Boolean {
    /**
     * Returning true stops the retries: a session stops once the user asks to close, a service
     * once disconnected is set, and any other owner never stops them.
     */
    override fun invoke() = when (owner) {
        is ChatSession -> owner.closeRequested
        is ChatServiceImpl -> owner.disconnected
        else -> false
    }
}

/** The close call is made once and never retried, so there is nothing to stop. */
class CloseCallback(session: ChatSession) : () -> Boolean {
    override fun invoke() = true
}

/** A close made by the session reads as the chat closed. */
class CloseStatusMapper(private val session: ChatSession) : Function<ChatStatus, ChatStatus> {
    /**
     * Discards the incoming status and replaces it with the session's fixed close status.
     */
    override fun apply(status: ChatStatus) = session.getCloseStatus()
}

/** Keeps the room an officer opened, and the page it belongs to, for the message calls that follow. */
class SessionConsumer(private val service: ChatServiceImpl, kind: Int) : Consumer<ChatStatus> {
    override fun accept(status: ChatStatus) {
        // Anything other than a successful ChatStartResponse leaves the service untouched.
        val response = (status as? ChatStatus.Success)?.response
        if (response is ChatStartResponse) {
            service.lastReceivedTime = service.sessionId
            service.lastGuid = response.roomId
        }
    }
}
