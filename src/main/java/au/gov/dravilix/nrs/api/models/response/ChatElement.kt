/*
 * Holds one chat message as read from an XML response. Each property is nullable because its child
 * tag may be absent, and each PropertyElement name is the XML tag that the type adapter also uses
 * for reading and writing.
 */
package au.gov.dravilix.nrs.api.models.response

import com.tickaroo.tikxml.annotation.PropertyElement
import com.tickaroo.tikxml.annotation.Xml

@Xml
data class ChatElement(
    @PropertyElement(name = "fromName")
    val fromName: String?,
    @PropertyElement(name = "fromId")
    val fromId: String?,
    @PropertyElement(name = "message")
    val message: String?,
    @PropertyElement(name = "messageCode")
    val messageCode: String?,
    @PropertyElement(name = "fromType")
    val fromType: Int?,
    @PropertyElement(name = "idPageOrigin")
    val idPageOrigin: Long?,
    @PropertyElement(name = "MessageTime")
    val messageTime: String?,
    @PropertyElement(name = "GetMessageTime")
    val getMessageTime: String?,
    @PropertyElement(name = "guid")
    val uniqueId: String?
)
