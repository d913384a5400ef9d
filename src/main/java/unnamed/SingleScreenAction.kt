/*
 * Closed set of one-off actions a single screen emits: dialling, chat, call-type pages and
 * selection, phone-number edits, dialogs, links, keyboard handling and closing. Data classes carry
 * each action's payload and objects carry none. Because the class is sealed, a when over the type
 * can be exhaustive.
 */
package unnamed

import au.gov.dravilix.nrs.domain.configuration.SurveyAlertData

sealed class SingleScreenAction {
    data class CallNumber(val phoneNumberId: Int) : SingleScreenAction()
    data class ShowChat(val phoneNumber : String) : SingleScreenAction()
    data class ShowCallTypePage(val urlId: Int) : SingleScreenAction()
    data class ShowCallTypeSelection @JvmOverloads constructor(
        val callTypes: List<CallType> = listOf(CallType.ChatCallType, CallType.CaptionsCallType(), CallType.VoiceCallType(), CallType.VideoCallType),
        val selected: CallType
    )  : SingleScreenAction()
    /**
     * Pairs the number text with a cursor index.
     */
    data class TrimmedPhoneNumber(val phoneNumber : String, val cursorPosition : Int) : SingleScreenAction()
    object ShowAbout : SingleScreenAction()
    object RequestCallPermission : SingleScreenAction()
    object OpenSettings  : SingleScreenAction()
    data class ShowSurveyNotificationDialog(
        val surveyAlertData: SurveyAlertData
    ) : SingleScreenAction()

    data class OpenReceiveCallLink(val url: String) : SingleScreenAction()
    data class OpenHelpAndSupportLink(val url: String) : SingleScreenAction()
    data class OpenEmergencyCallsLink(val url: String) : SingleScreenAction()
    object CloseScreen : SingleScreenAction()
    object DismissDialog : SingleScreenAction()
    /** A blank number was dialled: the phone field takes focus and the keyboard shows. */
    object BlankNumberAction : SingleScreenAction()
    /** The keyboard hides. */
    object ResetAction : SingleScreenAction()
    object OpenSkypeStore : SingleScreenAction()
    object OpenSkypeSettings : SingleScreenAction()
    object OpenSkype : SingleScreenAction()
}
