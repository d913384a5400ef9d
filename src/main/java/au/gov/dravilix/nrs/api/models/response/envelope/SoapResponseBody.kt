/*
 * Defines the TikXml models for the body of a SOAP response. Each nested class is marked @Xml and
 * holds exactly one child element, bound by its exact tag name into a property called connect. The
 * property's type is the response model for that operation. A caller picks the body class that
 * matches the operation it called, and reads the parsed result from connect.
 */
package au.gov.dravilix.nrs.api.models.response.envelope

import au.gov.dravilix.nrs.api.models.response.GetMessagesOnPageWithDateResponse
import au.gov.dravilix.nrs.api.models.response.GetMessagesResponse
import au.gov.dravilix.nrs.api.models.response.SendMessageOnPageWithDateResponse
import au.gov.dravilix.nrs.api.models.response.SendMessageResponse
import au.gov.dravilix.nrs.api.models.response.TheDriveChatAskResponse
import au.gov.dravilix.nrs.api.models.response.TheDriveChatUiLoadResponse
import au.gov.dravilix.nrs.api.models.response.TheDriveConnectResponse
import au.gov.dravilix.nrs.api.models.response.TheDriveGetChatHistoryResponse
import au.gov.dravilix.nrs.api.models.response.TheDrivePresenceNotifyResponse
import au.gov.dravilix.nrs.api.models.response.TheDriveRefreshChatAskResultResponse
import au.gov.dravilix.nrs.api.models.response.TheDriveSetDatasOnPage
import au.gov.dravilix.nrs.api.models.response.WebChatCloseResponse

import com.tickaroo.tikxml.annotation.Element
import com.tickaroo.tikxml.annotation.Xml

/**
 * The nested classes are declared inside this sealed class but do not extend it, so it only groups
 * them by name.
 */
sealed class SoapResponseBody {

    @Xml
    data class TheDriveConnectResponseBody(@Element(name = "TheDriveConnectResponse") val connect: TheDriveConnectResponse)

    @Xml
    data class TheDrivePresenceNotifyResponseBody(@Element(name = "TheDrivePresenceNotifyResponse") val connect: TheDrivePresenceNotifyResponse)

    @Xml
    data class TheDriveChatAskResponseBody(@Element(name = "TheDriveChatAskResponse") val connect: TheDriveChatAskResponse)

    @Xml
    data class TheDriveRefreshChatAskResultBody(@Element(name = "TheDriveRefreshChatAskResultResponse") val connect: TheDriveRefreshChatAskResultResponse)

    @Xml
    data class TheDriveChatUiLoadBody(@Element(name = "TheDriveChatUiLoadResponse") val connect: TheDriveChatUiLoadResponse)

    @Xml
    data class TheDriveGetChatHistoryBody(@Element(name = "TheDriveGetChatHistoryResponse") val connect: TheDriveGetChatHistoryResponse)

    /**
     * The tag keeps the Response suffix even though the model type is named without it.
     */
    @Xml
    data class TheDriveSetDatasOnPageBody(@Element(name = "TheDriveSetDatasOnPageResponse") val connect: TheDriveSetDatasOnPage)

    @Xml
    data class GetMessagesBody(@Element(name = "GetMessagesResponse") val connect: GetMessagesResponse)

    @Xml
    data class SendMessageBody(@Element(name = "SendMessageResponse") val connect: SendMessageResponse)

    @Xml
    data class GetMessagesOnPageWithDatesBody(@Element(name = "GetMessagesOnPageWithDateResponse") val connect: GetMessagesOnPageWithDateResponse)

    @Xml
    data class SendMessageOnPageWithDateBody(@Element(name = "SendMessageOnPageWithDateResponse") val connect: SendMessageOnPageWithDateResponse)

    /**
     * The tag is written WebchatCloseResponse, with a lowercase c, unlike the type name. Matching
     * uses the spelling written here.
     */
    @Xml
    data class WebchatCloseBody(@Element(name = "WebchatCloseResponse") val connect: WebChatCloseResponse)
}
