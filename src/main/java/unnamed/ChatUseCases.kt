/*
 * Gathers the chat's use cases and analytics. These are thin wrappers over ChatService for
 * connecting, hanging up and messages, a vibration helper, and a handler that turns the chat's
 * progress into analytics events. ConnectOnSubscribe starts the server connection when the status
 * stream is subscribed, building the request from the use case's configuration.
 * ChatAnalyticsHandler holds the current RelayChatSession, which queuePosition, connected and
 * ended all act on. TimeProvider supplies both the millisecond clock and the reported timestamp
 * string.
 */
package unnamed

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import au.gov.dravilix.nrs.domain.analytics.AnalyticsEvent
import au.gov.dravilix.nrs.domain.analytics.EventAnalytics
import au.gov.dravilix.nrs.domain.analytics.PropertyAnalytics
import au.gov.dravilix.nrs.domain.configuration.ChatServiceConfiguration
import au.gov.dravilix.nrs.domain.models.chat.ChatService
import au.gov.dravilix.nrs.domain.models.chat.connect.ConnectionRequest
import au.gov.dravilix.nrs.domain.models.chat.connect.ConnectionType
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The keys of the device settings the chat reads: CHAT gives the device id the chat server keys the user by. */
enum class SettingKeys { CHAT }

/** Starts a chat: the service, the device settings, the campaigns (from remote config) and the user properties. */
open class ConnectUseCase(
    val service: ChatService,
    val settings: UserUseCase,
    val chatConfig: ChatServiceConfiguration,
    val propertyAnalytics: PropertyAnalytics,
)

class ChatSessionController(service: ChatService, settings: UserUseCase, chatConfig: ChatServiceConfiguration, propertyAnalytics: PropertyAnalytics) :
    ConnectUseCase(service, settings, chatConfig, propertyAnalytics)

/** The number dialled and the kind of relay it picks. */
class ConnectParams(val number: String, val connectionType: ConnectionType)

/** Connects the chat, with the campaign the number picked, once its status stream is subscribed. */
class ConnectOnSubscribe(
    private val connectUseCase: ConnectUseCase,
    private val uuid: String,
    private val params: ConnectParams,
    private val campaignId: String,
    private val campaignName: String,
) : Consumer<Disposable> {
    /**
     * Runs on every subscription, so each subscriber triggers its own connect. The disposable is
     * not used, and the request takes the uuid, campaign, number and configured oms server.
     */
    override fun accept(disposable: Disposable) {
        val config = connectUseCase.chatConfig
        connectUseCase.service.connect(ConnectionRequest(uuid, campaignId, params.number, campaignName, config.omsServer))
    }
}

/** Ends the chat on the server. */
open class HangUpUseCase(val service: ChatService) {
    fun execute() = service.disconnect()
}

class ChatConnectionUseCase(service: ChatService) : HangUpUseCase(service)

class ChatStatusUseCase(service: ChatService) : SendMessageUseCase(service)

/** The chat's messages, through [service]. */
open class GetMessageUseCase(val service: ChatService)

class ChatHistoryUseCase(service: ChatService) : GetMessageUseCase(service)

/** A short buzz of the device. */
class DeviceVibrator(private val context: Context) {
    fun vibrate() {
        // Returns quietly when the system has no vibrator service; hasVibrator then skips devices
        // without the hardware.
        val vibrator = context.getSystemService(Vibrator::class.java) ?: return
        // Buzzes for 200 ms at the default strength; VibrationEffect needs API 26 or later.
        if (vibrator.hasVibrator()) vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))
    }
}

/** Buzzes when the officer's line arrives. */
class VibrateUseCase(private val vibrator: DeviceVibrator) {
    fun execute() = vibrator.vibrate()
}

/** Which numbers are emergency numbers (the graph's emergency-number use case). */
fun interface EmergencyNumberChecker {
    fun isEmergencyNumber(number: String): Boolean
}

/** Tells the kind of relay a dialled number needs. */
open class ConnectionTypeResolver(val emergencyNumberChecker: EmergencyNumberChecker)

class TimestampFormatter(timeSource: EmergencyNumberChecker) : ConnectionTypeResolver(timeSource)

/** The chat view model keeps these three; no member of theirs is read. */
open class ChatStateUseCase

open class ScrollToLastUseCase

open class QueuePositionUseCase

class ChatTextValidator : ChatStateUseCase()

class TypingIndicator : ScrollToLastUseCase()

class ChatScrollState : QueuePositionUseCase()

/** The clock of the chat's analytics; [timestamp] is the time as the chat events report it. */
open class TimeProvider {
    /**
     * Overridable, and timestamp reads the time through it, so an override moves both the
     * millisecond clock and the reported string.
     */
    open fun currentTimeMillis() = System.currentTimeMillis()

    /**
     * A new formatter per call, so no SimpleDateFormat is shared between threads. Locale.US fixes
     * the digits, and since no zone or offset is written, the string is local time in the device's
     * zone.
     */
    fun timestamp(): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(Date(currentTimeMillis()))

    /**
     * The companion is itself a TimeProvider, so TimeProvider can be passed wherever a clock is
     * needed without creating one.
     */
    companion object : TimeProvider()
}

class ChatLinkParser : TimeProvider()

/** One chat as the analytics see it: when it started, and when an officer took it. */
class RelayChatSession(val startMillis: Long, val timestamp: String) {
    /**
     * Stays 0 until connected sets it; ended uses 0 to tell a chat that no officer took.
     */
    var connectedMillis = 0L
    var ended = false
}

/** Whether a chat is still going for the analytics. */
open class SessionChecker {
    /**
     * A missing session counts as inactive, so ended does nothing before a session is set.
     */
    fun isActive(session: RelayChatSession?) = session != null && !session.ended
}

class MessageIdGenerator : SessionChecker()

/** The chat's analytics. */
open class ChatAnalyticsTracker(@JvmField val analytics: EventAnalytics) {
    val eventAnalytics get() = analytics
}

/** Reports the chat's course: the queue, the officer taking the chat, and its end. */
open class ChatAnalyticsHandler(
    val sessionChecker: SessionChecker,
    private val clock: TimeProvider,
    analytics: EventAnalytics,
) : ChatAnalyticsTracker(analytics) {
    var session: RelayChatSession? = null

    /**
     * -1 means no position yet, so the first reported position is always tracked.
     */
    private var lastPosition = -1

    /**
     * Whole seconds, truncated: started at 1 000 ms and taken at 4 500 ms gives 3.
     */
    private fun waitSeconds(session: RelayChatSession, until: Long) = (until - session.startMillis) / 1000

    fun queuePosition(position: Int) {
        // Only changes are tracked: positions 3, 3, 2 send two events.
        if (position != lastPosition) analytics.track(AnalyticsEvent.ChatQueuePosition(position))
        lastPosition = position
    }

    fun connected() {
        // Without a session nothing is recorded or tracked.
        val session = session ?: return
        session.connectedMillis = clock.currentTimeMillis()
        analytics.track(AnalyticsEvent.ChatConnected)
        analytics.track(AnalyticsEvent.ChatInProgress(session.timestamp, waitSeconds(session, session.connectedMillis)))
    }

    /** The chat ended: by the officer ([byOfficer]) or the user, after [messageCount] lines. */
    fun ended(byOfficer: Boolean, messageCount: Int) {
        // A later call finds ended already set and returns here, so each chat reports its end only
        // once.
        val session = session?.takeIf { sessionChecker.isActive(it) } ?: return
        session.ended = true
        val now = clock.currentTimeMillis()
        if (byOfficer) analytics.track(AnalyticsEvent.ChatHangUpAgent)
        analytics.track(AnalyticsEvent.ChatDisconnected)
        // Example: started at 0, taken at 30 000 ms and ended at 90 000 ms, it reports 30 s of
        // waiting and 60 s connected. If never taken, it reports the wait until now and the last
        // queue position instead.
        analytics.track(
            if (session.connectedMillis > 0) AnalyticsEvent.ChatEndedConnected(
                session.timestamp, waitSeconds(session, session.connectedMillis), messageCount,
                (now - session.connectedMillis) / 1000, clock.timestamp()
            ) else AnalyticsEvent.ChatEndedNotConnected(session.timestamp, waitSeconds(session, now), clock.timestamp(), lastPosition)
        )
    }
}

class ChatMessageMapper(sessionChecker: SessionChecker, clock: TimeProvider, analytics: EventAnalytics) :
    ChatAnalyticsHandler(sessionChecker, clock, analytics)
