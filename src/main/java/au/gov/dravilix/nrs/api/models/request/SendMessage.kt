/*
 * Request payload that carries a session id and a message text as child elements, plus an xmlns
 * attribute with a default value.
 */
package au.gov.dravilix.nrs.api.models.request

import com.tickaroo.tikxml.annotation.Attribute
import com.tickaroo.tikxml.annotation.PropertyElement
import com.tickaroo.tikxml.annotation.Xml

@Xml
data class SendMessage(
    @PropertyElement(name = "sessionId") val sessionId: String,
    @PropertyElement(name = "msg") val msg: String,
    @Attribute val xmlns: String = "http://tempuri.org/"
)
