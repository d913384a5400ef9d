/*
 * Groups the per-operation request envelope classes under one sealed name. Each class wraps
 * exactly one body under soap:Body, and TikXml finds its adapter by the class name. The nested
 * classes don't extend the sealed parent, so it only groups them and never serves as a common
 * type.
 */
package au.gov.dravilix.nrs.api.models.request.envelope

import com.tickaroo.tikxml.annotation.Element
import com.tickaroo.tikxml.annotation.Xml

/**
 * One soap:Envelope per SOAP operation, holding that operation's body as soap:Body.
 */
internal sealed class SoapRequestEnvelope {
    /**
     * The body is a non-null constructor parameter, so an envelope can't be built without one.
     */
    @Xml
    internal data class TheDriveConnectRequest(@Element(name = "soap:Body") val body: SoapRequestBody.TheDriveConnectBody)

    @Xml
    internal data class TheDrivePresenceNotifyRequest(@Element(name = "soap:Body") val body: SoapRequestBody.TheDrivePresenceNotifyBody)

    @Xml
    internal data class TheDriveChatAskRequest(@Element(name = "soap:Body") val body: SoapRequestBody.TheDriveChatAskBody)

    /**
     * The refresh request has its own body class, but its reply reuses the ask payload's type.
     */
    @Xml
    internal data class TheDriveRefreshChatAskResultRequest(@Element(name = "soap:Body") val body: SoapRequestBody.TheDriveRefreshChatAskResultBody)

    @Xml
    internal data class TheDriveChatUiLoadRequest(@Element(name = "soap:Body") val body: SoapRequestBody.TheDriveChatUiLoadBody)

    @Xml
    internal data class TheDriveSetDatasOnPageRequest(@Element(name = "soap:Body") val body: SoapRequestBody.TheDriveSetDatasOnPageBody)

    /**
     * The plain message fetch and the dated fetch are separate operations with separate body
     * classes.
     */
    @Xml
    internal data class GetMessagesRequest(@Element(name = "soap:Body") val body: SoapRequestBody.GetMessagesBody)

    @Xml
    internal data class GetMessagesOnPageWithDateRequest(@Element(name = "soap:Body") val body: SoapRequestBody.GetMessagesOnPageWithDateBody)

    @Xml
    internal data class SendMessageOnPageWithDateRequest(@Element(name = "soap:Body") val body: SoapRequestBody.SendMessageOnPageWithDateBody)

    @Xml
    internal data class WebchatCloseRequest(@Element(name = "soap:Body") val body: SoapRequestBody.WebchatCloseBody)
}
