/*
 * Request payload pairing a session and message with a page-history id and a start-time string;
 * the XML tags differ from two of the property names.
 */
package au.gov.dravilix.nrs.api.models.request

import com.tickaroo.tikxml.annotation.Attribute
import com.tickaroo.tikxml.annotation.PropertyElement
import com.tickaroo.tikxml.annotation.Xml

@Xml
data class SendMessageOnPageWithDate(
    @PropertyElement(name = "sessionId") val sessionId: String,
    @PropertyElement(name = "msg") val msg: String,
    @PropertyElement(name = "idPageHisto") val idPageHistory: Long,
    @PropertyElement(name = "dateFrom") val retrieveFromTime: String,
    @Attribute val xmlns: String = "http://tempuri.org/"
)
