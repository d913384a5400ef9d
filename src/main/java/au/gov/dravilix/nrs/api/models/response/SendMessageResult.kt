/*
 * Holds the list of ChatElement entries from a send-message response, which is null when there are
 * none.
 */
package au.gov.dravilix.nrs.api.models.response

import com.tickaroo.tikxml.annotation.Element
import com.tickaroo.tikxml.annotation.Xml

@Xml
data class SendMessageResult(
    @Element(name = "ChatElement")
    val body: List<ChatElement>?
)
