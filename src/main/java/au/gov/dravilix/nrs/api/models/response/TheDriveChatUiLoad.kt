/*
 * Holds one chat-load response. Each constructor property is mapped to an XML child element by tag
 * name, and the paired type adapter reads and writes it. roomId, sessionId and historyMsg are
 * non-null, so reading fails when their elements are absent.
 */
package au.gov.dravilix.nrs.api.models.response

import com.tickaroo.tikxml.annotation.Element
import com.tickaroo.tikxml.annotation.PropertyElement
import com.tickaroo.tikxml.annotation.Xml

@Xml
data class TheDriveChatUiLoad(

    @PropertyElement(name = "StatusCode")
    val statusCode: Int,

    @PropertyElement(name = "RoomId")
    val roomId: String,

    @PropertyElement(name = "TxtChatStart")
    val txtChatStart: String?,

    @PropertyElement(name = "TxtEnding")
    val txtEnding: String?,

    @PropertyElement(name = "LastAgentName")
    val lastAgentName: String?,

    @PropertyElement(name = "AgentId")
    val agentId: Int?,

    @PropertyElement(name = "SipUserName")
    val sipUserName: String?,

    @PropertyElement(name = "SipRealm")
    val sipRealm: String?,

    @PropertyElement(name = "SessionId")
    val sessionId: String,

    @PropertyElement(name = "SurveyId")
    val surveyId: Long,

    @PropertyElement(name = "SurveyBaseUrl")
    val surveyBaseUrl: String?,

    @Element(name = "historyMsg")
    val historyMsg: MessageHistory
)
