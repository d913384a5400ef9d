/*
 * Defines a closed set of analytics events, each reported under its own simple class name together
 * with an ordered list of typed parameters. Events that carry no data are singleton objects with
 * an empty parameter list. Events that carry data take plain constructor arguments and wrap each
 * one in a Parameter subclass. Each Parameter is also named by its simple class name, and its
 * value is the raw Int, Long, String or Boolean, or an enum's string for UserAction and
 * LocationType. The order of params matches the order written in each subclass's listOf.
 */
package au.gov.dravilix.nrs.domain.analytics

/**
 * Because the class is sealed, every event type is declared here, so a when over AnalyticsEvent
 * can be exhaustive without an else branch.
 */
sealed class AnalyticsEvent constructor(val params: List<Parameter> = emptyList()) {
    // Event name reported to analytics is the simple class name of the event
    val name = this::class.java.simpleName

    companion object {
        /**
         * Parameter.MessageCount(3), for example, gives name "MessageCount" and value 3; value is
         * typed Any, so readers must check its runtime type to tell Int, Long, String and Boolean
         * apart.
         */
        sealed class Parameter constructor(val value: Any) {
            val name = this::class.java.simpleName
            class MessageCount(value: Int) : Parameter(value)
            class ChatDuration(value: Long) : Parameter(value)
            class ChatTimeStart(value: String) : Parameter(value)
            class ChatTimeEnd(value: String) : Parameter(value)
            class ChatWaitTime(value: Long) : Parameter(value)
            class QueuePositionNumber(value: Int) : Parameter(value)
            class MessageLength(value: Int) : Parameter(value)
            class PhoneNumberLength(value: Int) : Parameter(value)
            class RequestTimeMs(value: Long) : Parameter(value)
            class RequestSucceeded(value: Boolean) : Parameter(value)
            /**
             * The enum's string is stored rather than the enum constant, so
             * UserAction(BUTTON_HARDWARE_BACK) has value "ButtonHardwareBack".
             */
            class UserAction(value: UserActionValue) : Parameter(value.value)
            enum class UserActionValue(val value: String) {
                BUTTON_UI("ButtonUI"),
                BUTTON_HARDWARE_BACK("ButtonHardwareBack")
            }
            /**
             * As with UserAction, the value is the enum's string, e.g. SENT_CUSTOM_LOCATION yields
             * "SentCustomLocation".
             */
            class LocationType(value: LocationTypeValue) : Parameter(value.value)
            enum class LocationTypeValue(val value: String) {
                SENT_DEFAULT_COORDINATES("SentDefaultCoordinates"),
                SENT_DEFAULT_USER_LOCATION("SentDefaultUserLocation"),
                SENT_CUSTOM_LOCATION("SentCustomLocation"),
                SENT_USER_LOCATION("SentUserLocation")
            }
        }
    }

    /**
     * Singleton objects use the default empty params, so each reports only its name, e.g.
     * "AppLaunch".
     */
    object AppLaunch : AnalyticsEvent()
    object AppForeground : AnalyticsEvent()
    object AppBackground : AnalyticsEvent()
    object DialCallType : AnalyticsEvent()
    object DialCallTypeChat : AnalyticsEvent()
    object DialCallTypeCaptions : AnalyticsEvent()
    object DialCallTypeVoice : AnalyticsEvent()
    object DialCallTypeVideo : AnalyticsEvent()
    object DialLinkHelp : AnalyticsEvent()
    object DialLinkEmergency : AnalyticsEvent()
    object DialLinkReceive : AnalyticsEvent()
    object DialChatPhoneNumber : AnalyticsEvent()
    /**
     * Only the length of the phone number is passed into the parameter list, not the number
     * itself.
     */
    class DialChatConnect(phoneNumberLength: Int) :
        AnalyticsEvent(listOf(Parameter.PhoneNumberLength(phoneNumberLength)))
    object DialVoiceConnect : AnalyticsEvent()
    object DialVideoSkypeOpen : AnalyticsEvent()
    object DialVideoSkypeStore : AnalyticsEvent()
    object DialVideoSkypeSettings : AnalyticsEvent()
    object DialCaptionsConnect : AnalyticsEvent()
    object DialMyProfileUpdate : AnalyticsEvent()
    object DialMyProfileLogout : AnalyticsEvent()
    object LoginForgotLoginDetails : AnalyticsEvent()
    object LoginForgotPassword : AnalyticsEvent()
    object LoginAttempt : AnalyticsEvent()
    object LoginCreateAccount : AnalyticsEvent()
    object LoginEmergencyCall : AnalyticsEvent()
    object LoginHelpdeskCall : AnalyticsEvent()
    object OnboardingSignUpLogin : AnalyticsEvent()
    object OnboardingLearnMore : AnalyticsEvent()
    object OnboardingEmergencyCall : AnalyticsEvent()
    object OnboardingHelpdeskCall : AnalyticsEvent()
    object ChatConnecting : AnalyticsEvent()
    object ChatConnected : AnalyticsEvent()
    object ChatDisconnecting : AnalyticsEvent()
    object ChatDisconnected : AnalyticsEvent()
    object ChatHangUp : AnalyticsEvent()
    object ChatHangUpAgent : AnalyticsEvent()
    object ChatHangUpAlertCancel : AnalyticsEvent()
    object ChatHangUpAlertConfirm : AnalyticsEvent()
    object ChatBack : AnalyticsEvent()
    object ChatBackHardware : AnalyticsEvent()
    object ChatBackAlertCancel : AnalyticsEvent()
    object ChatBackAlertConfirm : AnalyticsEvent()
    object ChatQueueError : AnalyticsEvent()
    object ConfigurationDownloadFailed : AnalyticsEvent()
    object ConfigurationParsingFailed : AnalyticsEvent()
    object DialMyProfileDeleteAccount : AnalyticsEvent()

    object DeleteAccountClose : AnalyticsEvent()
    object DeleteAccountAuthenticatedProceedSuccess : AnalyticsEvent()
    object DeleteAccountAuthenticatedProceedFailed : AnalyticsEvent()
    object DeleteAccountAuthenticatedCancel : AnalyticsEvent()

    object SessionInvalidLogout : AnalyticsEvent()

    /**
     * This is the only data class among the events, so two instances with the same
     * queuePositionNumber are equal and share a hash code; the other class-based events compare by
     * identity.
     */
    data class ChatQueuePosition(val queuePositionNumber: Int) :
        AnalyticsEvent(listOf(Parameter.QueuePositionNumber(queuePositionNumber)))
    class ChatStarted(chatTimeStart: String) :
        AnalyticsEvent(listOf(Parameter.ChatTimeStart(chatTimeStart)))
    /**
     * Params are ChatTimeStart then ChatWaitTime.
     */
    class ChatInProgress(chatTimeStart: String, chatWaitTime: Long) :
        AnalyticsEvent(
            listOf(
                Parameter.ChatTimeStart(chatTimeStart),
                Parameter.ChatWaitTime(chatWaitTime)
            )
        )
    /**
     * Always carries five params in the order ChatTimeStart, ChatWaitTime, MessageCount,
     * ChatDuration, ChatTimeEnd.
     */
    class ChatEndedConnected(
        chatTimeStart: String,
        chatWaitTime: Long,
        messageCount: Int,
        chatDuration: Long,
        chatTimeEnd: String
    ) : AnalyticsEvent(
        listOf(
            Parameter.ChatTimeStart(chatTimeStart),
            Parameter.ChatWaitTime(chatWaitTime),
            Parameter.MessageCount(messageCount),
            Parameter.ChatDuration(chatDuration),
            Parameter.ChatTimeEnd(chatTimeEnd)
        )
    )
    /**
     * A queuePositionNumber of exactly -1 drops the queue position, so (-1) gives three params,
     * while 4 gives four with QueuePositionNumber last; any other value, including other
     * negatives, is included as is.
     */
    class ChatEndedNotConnected(
        chatTimeStart: String,
        chatWaitTime: Long,
        chatTimeEnd: String,
        queuePositionNumber: Int
    ) : AnalyticsEvent(
        when (queuePositionNumber) {
            -1 -> listOf(
                Parameter.ChatTimeStart(chatTimeStart),
                Parameter.ChatWaitTime(chatWaitTime),
                Parameter.ChatTimeEnd(chatTimeEnd)
            )
            else -> listOf(
                Parameter.ChatTimeStart(chatTimeStart),
                Parameter.ChatWaitTime(chatWaitTime),
                Parameter.ChatTimeEnd(chatTimeEnd),
                Parameter.QueuePositionNumber(queuePositionNumber)
            )
        }
    )
    /**
     * Records only the message length, never the message text.
     */
    class ChatMessageSend(messageLength: Int) :
        AnalyticsEvent(listOf(Parameter.MessageLength(messageLength)))
    object ChatMessageSentMap : AnalyticsEvent()
    object ChatMap : AnalyticsEvent()
    /**
     * The parameter records which kind of control closed the map, a UI button or the hardware back
     * button.
     */
    class MapClose(userActionValue: Parameter.UserActionValue) :
        AnalyticsEvent(listOf(Parameter.UserAction(userActionValue)))
    class MapSendLocation(locationTypeValue: Parameter.LocationTypeValue) :
        AnalyticsEvent(listOf(Parameter.LocationType(locationTypeValue)))
    object MapFindMe : AnalyticsEvent()
    object MapInteraction : AnalyticsEvent()
    class MapShowAddress(requestTimeMs: Long) :
        AnalyticsEvent(listOf(Parameter.RequestTimeMs(requestTimeMs)))
    /**
     * Params are RequestTimeMs then RequestSucceeded, so a failed request is reported with its
     * timing and false.
     */
    class MapShowCoordinates(requestTimeMs: Long, requestSucceeded: Boolean) :
        AnalyticsEvent(
            listOf(
                Parameter.RequestTimeMs(requestTimeMs),
                Parameter.RequestSucceeded(requestSucceeded)
            )
        )
}
