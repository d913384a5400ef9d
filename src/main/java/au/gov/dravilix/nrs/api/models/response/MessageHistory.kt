/*
 * Model for an XML element whose ChatElement children form the chats list.
 */
package au.gov.dravilix.nrs.api.models.response

import com.tickaroo.tikxml.annotation.Element
import com.tickaroo.tikxml.annotation.Xml

@Xml
data class MessageHistory(
        @Element(name = "ChatElement") val chats: List<ChatElement>?
)
