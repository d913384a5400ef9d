/*
 * Wraps each request model in a single-element SOAP body so TikXml can write it under a fixed tag.
 * Each nested data class is annotated @Xml and holds one property, always named connect, whose
 * @Element name sets the XML element the model is written as. Changing a name string changes the
 * element sent on the wire. The wrappers share no state and need no call order; a caller picks the
 * wrapper matching its request model.
 */
package au.gov.dravilix.nrs.api.models.request.envelope

import au.gov.dravilix.nrs.api.models.request.GetMessages
import au.gov.dravilix.nrs.api.models.request.GetMessagesOnPageWithDate
import au.gov.dravilix.nrs.api.models.request.SendMessage
import au.gov.dravilix.nrs.api.models.request.SendMessageOnPageWithDate
import au.gov.dravilix.nrs.api.models.request.TheDriveChatAsk
import au.gov.dravilix.nrs.api.models.request.TheDriveChatUiLoad
import au.gov.dravilix.nrs.api.models.request.TheDriveConnect
import au.gov.dravilix.nrs.api.models.request.TheDriveGetChatHistory
import au.gov.dravilix.nrs.api.models.request.TheDrivePresenceNotify
import au.gov.dravilix.nrs.api.models.request.TheDriveRefreshChatAskResult
import au.gov.dravilix.nrs.api.models.request.TheDriveSetDatasOnPage
import au.gov.dravilix.nrs.api.models.request.WebchatClose

import com.tickaroo.tikxml.annotation.Element
import com.tickaroo.tikxml.annotation.Xml

/**
 * The nested classes sit inside this sealed class but do not extend it, so a when over
 * SoapRequestBody does not cover them.
 */
internal sealed class SoapRequestBody {
    @Xml
    internal data class TheDriveConnectBody(
        @Element(name = "TheDriveConnect")
        val connect: TheDriveConnect,
    )

    @Xml
    internal data class TheDrivePresenceNotifyBody(
        @Element(name = "TheDrivePresenceNotify")
        val connect: TheDrivePresenceNotify,
    )

    @Xml
    internal data class TheDriveChatAskBody(
        @Element(name = "TheDriveChatAsk")
        val connect: TheDriveChatAsk,
    )

    @Xml
    internal data class TheDriveRefreshChatAskResultBody(
        @Element(name = "TheDriveRefreshChatAskResult")
        val connect: TheDriveRefreshChatAskResult,
    )

    @Xml
    internal data class TheDriveChatUiLoadBody(
        @Element(name = "TheDriveChatUiLoad")
        val connect: TheDriveChatUiLoad,
    )

    @Xml
    internal data class TheDriveGetChatHistoryBody(
        @Element(name = "TheDriveGetChatHistory")
        val connect: TheDriveGetChatHistory,
    )

    @Xml
    internal data class TheDriveSetDatasOnPageBody(
        @Element(name = "TheDriveSetDatasOnPage")
        val connect: TheDriveSetDatasOnPage,
    )

    @Xml
    internal data class GetMessagesBody(
        @Element(name = "GetMessages")
        val connect: GetMessages,
    )

    @Xml
    internal data class SendMessageBody(
        @Element(name = "SendMessage")
        val connect: SendMessage,
    )

    @Xml
    internal data class GetMessagesOnPageWithDateBody(
        @Element(name = "GetMessagesOnPageWithDate")
        val connect: GetMessagesOnPageWithDate,
    )

    @Xml
    internal data class SendMessageOnPageWithDateBody(
        @Element(name = "SendMessageOnPageWithDate")
        val connect: SendMessageOnPageWithDate,
    )

    /**
     * A new request type is added the same way, as another wrapper with its own element name.
     */
    @Xml
    internal data class WebchatCloseBody(
        @Element(name = "WebchatClose")
        val connect: WebchatClose,
    )
}
