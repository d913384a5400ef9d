/*
 * Models the getMessages XML element: sessionId and chatRoom are child elements, and xmlns is an
 * attribute.
 */
package au.gov.dravilix.nrs.api.models.request

import com.tickaroo.tikxml.annotation.Attribute
import com.tickaroo.tikxml.annotation.PropertyElement
import com.tickaroo.tikxml.annotation.Xml

@Xml
data class GetMessages(
    @PropertyElement(name = "sessionId")
    val sessionId: String,
    @PropertyElement(name = "chatRoom")
    val chatRoom: String,
    @Attribute
    val xmlns: String = "http://tempuri.org/"
)
