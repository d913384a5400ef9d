/*
 * Turns a send-message SOAP response into a ChatStatus.Success holding a ConnectionSendResponse of
 * text messages. It follows the same steps as the get-messages mapper, but its filter also drops
 * every element whose message is empty or fails MessageValidator. Each kept element is therefore
 * parsed with Gson into a Text message, and there is no system-message path. Typing and
 * end-of-chat elements without valid message content are left out of the result.
 */
package au.gov.dravilix.nrs.api.models.mapper

import au.gov.dravilix.nrs.api.models.chat.NrsChatMessageCode
import au.gov.dravilix.nrs.api.models.response.ChatElement
import au.gov.dravilix.nrs.api.models.response.envelope.SoapResponseEnvelope
import au.gov.dravilix.nrs.domain.models.chat.ChatStatus
import au.gov.dravilix.nrs.domain.models.chat.connect.ConnectionSendResponse
import au.gov.dravilix.nrs.domain.models.chat.message.NrsChatMessage
import au.gov.dravilix.nrs.domain.models.chat.message.NrsChatMessageFrom
import au.gov.dravilix.nrs.domain.models.chat.message.NrsChatMessageType
import au.gov.dravilix.nrs.domain.models.chat.message.NrsChatSendMessageResponse

import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
internal class NrsServiceSendMessageOnPageWithDateApiMapper(private val gson: Gson) :
    Mapper<SoapResponseEnvelope.SendMessageOnPageWithDateResponse, ChatStatus> {

    /***************************************** START - Public functions ********************************************************/

    override fun convert(from: SoapResponseEnvelope.SendMessageOnPageWithDateResponse): ChatStatus {
        // A null body gives a Success with an empty message list.
        return getNrsChatSendResponse(
            from.responseBody.connect.result.body ?: listOf()
        )
    }

    /***************************************** END - Public functions ****************************************************************/


    /***************************************** START - Private functions *************************************************************/

    private fun getMessage(message: String): NrsChatMessage {
        return gson.fromJson(message, NrsChatMessage.Text::class.java)
    }

    /**
     * The parsed text is kept and the id is replaced by the element's uniqueId, which the filter
     * guarantees is non-null.
     */
    private fun getMessageFromElement(element: ChatElement): NrsChatMessage.Text {
        return getMessage(
            element.message!!
        ).let { NrsChatMessage.Text(it.text, element.uniqueId!!) }
    }

    /**
     * Duplicates are removed by NrsChatSendMessageResponse equality after mapping, keeping the
     * first, so order follows the server list.
     */
    private fun getNrsChatSendResponse(data: List<ChatElement>): ChatStatus.Success {
        return ConnectionSendResponse(
            data.filter { hasNoNullValues(it) && hasNoInvalid(it) }
                .map {
                    // Both filters have run, so every non-null assertion below holds and the
                    // message is known to pass validation.
                    NrsChatSendMessageResponse(
                        fromName = it.fromName!!,
                        message = getMessageFromElement(it),
                        fromId = it.fromId!!,
                        fromType = mapToFromType(it.fromType!!),
                        statusChat = mapMessageCode(it),
                        time = ServerDateConverter.getDateFromString(it.getMessageTime!!)
                    )
                }.distinct()
        )
            .let { ChatStatus.Success(it) }
    }

    private fun getTypingStatus(status: ChatElement) = when {
        hasAgentStoppedTyping(status) -> NrsChatMessageType.AGENT_TYPING_PAUSED
        else -> NrsChatMessageType.AGENT_TYPING_NOW
    }

    /**
     * Because the filter keeps only non-empty messages, this is always true for an MSG_WEB element
     * here, so such an element maps to AGENT_TYPING_PAUSED and never to AGENT_TYPING_NOW.
     */
    private fun hasAgentStoppedTyping(status: ChatElement) =
        status.messageCode == NrsChatMessageCode.MSG_WEB.data && status.message != null && status.message!!.isNotEmpty()

    private fun hasNoInvalid(element: ChatElement) = !element.message.isNullOrEmpty()
            && MessageValidator.isValidNrsJsonMessage(element.message)

    /**
     * This runs before hasNoInvalid, and an element missing any of these six fields is dropped.
     */
    private fun hasNoNullValues(element: ChatElement) = element.messageCode != null
            && element.fromName != null
            && element.fromId != null
            && element.fromType != null
            && element.getMessageTime != null
            && element.uniqueId != null

    /**
     * The five end codes give CHAT_ENDED and any other code gives UNKNOWN, which is kept as the
     * message's status.
     */
    private fun mapMessageCode(status: ChatElement) =
        when (status.messageCode) {
            NrsChatMessageCode.MSG_WEB.data -> getTypingStatus(status)
            NrsChatMessageCode.MSG_INTERNAL_END.data,
            NrsChatMessageCode.MSG_WEB_END.data,
            NrsChatMessageCode.MSG_AGENT_QUIT.data,
            NrsChatMessageCode.MSG_UNKNOWN_END.data,
            NrsChatMessageCode.CHAT_ROOM_REMOVE.data -> NrsChatMessageType.CHAT_ENDED
            else -> NrsChatMessageType.UNKNOWN
        }

    /**
     * Example: fromType 3 maps to SYSTEM, and any value outside -1 to 3 maps to UNKNOWN.
     */
    private fun mapToFromType(type: Int) =
        when (type) {
            1 -> NrsChatMessageFrom.SUPERVISOR
            2 -> NrsChatMessageFrom.SURFER
            3 -> NrsChatMessageFrom.SYSTEM
            0 -> NrsChatMessageFrom.AGENT
            -1 -> NrsChatMessageFrom.PROACTIVE
            else -> NrsChatMessageFrom.UNKNOWN
        }

    /***************************************** END - Private functions ***************************************************************/
}
