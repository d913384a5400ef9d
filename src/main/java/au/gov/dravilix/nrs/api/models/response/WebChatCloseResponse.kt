package au.gov.dravilix.nrs.api.models.response

import com.tickaroo.tikxml.annotation.PropertyElement
import com.tickaroo.tikxml.annotation.Xml

/**
 * The close result: 0 when the chat was closed.
 */
@Xml
data class WebChatCloseResponse(@PropertyElement(name = "WebchatCloseResult") val result: Int)
