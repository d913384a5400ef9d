/*
 * Groups the reply envelope classes under one sealed name, each wrapping one body under soap:Body.
 * The nested classes don't extend the sealed parent, so it only groups them. TikXml finds each
 * one's adapter by its class name. Callers reach the decoded reply through responseBody and then
 * the body's own property.
 */
package au.gov.dravilix.nrs.api.models.response.envelope

import com.tickaroo.tikxml.annotation.Element
import com.tickaroo.tikxml.annotation.Xml

/**
 * One soap:Envelope per SOAP operation's reply; the mappers read responseBody.connect.
 */
sealed class SoapResponseEnvelope {
    /**
     * The body is non-null, so a decoded envelope always carries one.
     */
    @Xml
    data class TheDriveConnectResponse(@Element(name = "soap:Body") val responseBody: SoapResponseBody.TheDriveConnectResponseBody)

    @Xml
    data class TheDrivePresenceNotifyResponse(@Element(name = "soap:Body") val responseBody: SoapResponseBody.TheDrivePresenceNotifyResponseBody)

    @Xml
    data class TheDriveChatAskResponse(@Element(name = "soap:Body") val responseBody: SoapResponseBody.TheDriveChatAskResponseBody)

    /**
     * The refresh body type is named ...ResultBody without Response, and its adapter's class name
     * matches that.
     */
    @Xml
    data class TheDriveRefreshChatAskResultResponse(@Element(name = "soap:Body") val responseBody: SoapResponseBody.TheDriveRefreshChatAskResultBody)

    @Xml
    data class TheDriveChatUiLoadResponse(@Element(name = "soap:Body") val responseBody: SoapResponseBody.TheDriveChatUiLoadBody)

    @Xml
    data class TheDriveSetDatasOnPageResponse(@Element(name = "soap:Body") val responseBody: SoapResponseBody.TheDriveSetDatasOnPageBody)

    @Xml
    data class GetMessagesResponse(@Element(name = "soap:Body") val responseBody: SoapResponseBody.GetMessagesBody)

    /**
     * These names end in WithDates, while the reply model is GetMessagesOnPageWithDateResponse.
     * Lookups use each name exactly as written.
     */
    @Xml
    data class GetMessagesOnPageWithDatesResponse(@Element(name = "soap:Body") val responseBody: SoapResponseBody.GetMessagesOnPageWithDatesBody)

    @Xml
    data class SendMessageOnPageWithDateResponse(@Element(name = "soap:Body") val responseBody: SoapResponseBody.SendMessageOnPageWithDateBody)

    @Xml
    data class WebchatCloseResponse(@Element(name = "soap:Body") val responseBody: SoapResponseBody.WebchatCloseBody)
}
