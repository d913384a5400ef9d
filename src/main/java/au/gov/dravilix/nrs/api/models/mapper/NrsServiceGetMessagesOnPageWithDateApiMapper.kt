/*
 * Turns a get-messages SOAP response into a ChatStatus.Success holding a ConnectionSendResponse of
 * chat entries. convert takes the element list from the response body and passes it to
 * getNrsChatSendResponse. That method drops incomplete elements, then sends each remaining element
 * down one of two paths. Elements whose message passes MessageValidator become Text messages
 * parsed with the injected Gson. The rest become system messages chosen from their message code.
 * Both paths use mapMessageCode for the status, mapToFromType for the sender and
 * ServerDateConverter for the time.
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

/**
 * The only field is the Gson instance, so conversions share no other state.
 */
@Instrumented
internal class NrsServiceGetMessagesOnPageWithDateApiMapper(private val gson: Gson) :
    Mapper<SoapResponseEnvelope.GetMessagesOnPageWithDatesResponse, ChatStatus> {

    /***************************************** START - Public functions ********************************************************/

    override fun convert(from: SoapResponseEnvelope.GetMessagesOnPageWithDatesResponse): ChatStatus {

        // A missing body becomes an empty list, so the result is then a Success wrapping no
        // messages rather than an error.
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
     * Only the parsed text is kept; its id is replaced by the element's uniqueId, which the null
     * filter guarantees is present.
     */
    private fun getMessageFromElement(element: ChatElement): NrsChatMessage.Text {
        return getMessage(
            element.message!!
        ).let { NrsChatMessage.Text(it.text, element.uniqueId!!) }
    }

    private fun getNrsChatSendResponse(data: List<ChatElement>): ChatStatus.Success {
        // Elements missing code, sender name, id, type, time or guid are dropped first. distinct() then
        // removes repeats by NrsChatSendMessageResponse equality, keeping the first, so order
        // follows the server list.
        return ConnectionSendResponse(
            data.filter { hasNoNullValues(it) }
                .map {
                    // A non-empty message that passes validation is shown as user text; anything
                    // else, including an empty or malformed message, falls to the code-based
                    // system message below.
                    if(hasMessageContent(it)){
                        NrsChatSendMessageResponse(
                            fromName = it.fromName!!,
                            message = getMessageFromElement(it),
                            fromId = it.fromId!!,
                            fromType = mapToFromType(it.fromType!!),
                            statusChat = mapMessageCode(it),
                            time = ServerDateConverter.getDateFromString(it.getMessageTime!!)
                        )
                    } else {
                        // Example: code MSG_WEB.data with an empty message and fromType 0 gives
                        // TypingNow, sender AGENT and status AGENT_TYPING_NOW.
                        NrsChatSendMessageResponse(
                            fromName = it.fromName!!,
                            message = mapMessageCodeToTypeOfMessage(it),
                            fromId = it.fromId!!,
                            fromType = mapToFromType(it.fromType!!),
                            statusChat = mapMessageCode(it),
                            time = ServerDateConverter.getDateFromString(it.getMessageTime!!)
                        )
                    }
                }.distinct())
            .let { ChatStatus.Success(it) }
    }

    private fun getTypingStatus(status: ChatElement) = when {
        hasAgentStoppedTyping(status) -> NrsChatMessageType.AGENT_TYPING_PAUSED
        else -> NrsChatMessageType.AGENT_TYPING_NOW
    }

    /**
     * A non-empty message on an MSG_WEB element means paused, so in the text branch above an
     * MSG_WEB element always gets AGENT_TYPING_PAUSED.
     */
    private fun hasAgentStoppedTyping(status: ChatElement) =
        status.messageCode == NrsChatMessageCode.MSG_WEB.data && status.message != null && status.message!!.isNotEmpty()

    private fun hasMessageContent(element: ChatElement): Boolean = !element.message.isNullOrEmpty()
            && MessageValidator.isValidNrsJsonMessage(element.message)

    /**
     * The message itself is not checked here, so elements with a null message still pass and reach
     * the system-message branch.
     */
    private fun hasNoNullValues(element: ChatElement) = element.messageCode != null
            && element.fromName != null
            && element.fromId != null
            && element.fromType != null
            && element.getMessageTime != null
            && element.uniqueId != null

    /**
     * Any code not listed gives UNKNOWN, which becomes UnknownSystemMessage in the else branch.
     */
    private fun mapMessageCode(status: ChatElement) =
        when (status.messageCode) {
            NrsChatMessageCode.MSG_WEB.data -> getTypingStatus(status)
            //Message codes that define the chat has ended.
            NrsChatMessageCode.MSG_INTERNAL_END.data,
            NrsChatMessageCode.MSG_WEB_END.data,
            NrsChatMessageCode.MSG_AGENT_QUIT.data,
            NrsChatMessageCode.MSG_UNKNOWN_END.data,
            NrsChatMessageCode.CHAT_ROOM_REMOVE.data -> NrsChatMessageType.CHAT_ENDED
            else -> NrsChatMessageType.UNKNOWN
        }

    private fun mapMessageCodeToTypeOfMessage(element: ChatElement): NrsChatMessage{
        // The when has no else branch, so it must cover every NrsChatMessageType constant; a new
        // constant needs a case here.
        return when (mapMessageCode(element)){
            NrsChatMessageType.AGENT_TYPING_NOW -> NrsChatMessage.TypingNow(element.uniqueId!!)
            NrsChatMessageType.AGENT_TYPING_PAUSED -> NrsChatMessage.TypingPaused(element.uniqueId!!)
            NrsChatMessageType.CHAT_ENDED -> NrsChatMessage.ChatEnded(element.uniqueId!!)
            NrsChatMessageType.UNKNOWN -> NrsChatMessage.UnknownSystemMessage(element.uniqueId!!)
        }
    }

    /**
     * Sender codes from the server: for example 2 maps to SURFER, and any value outside -1 to 3,
     * such as 7, maps to UNKNOWN.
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
