package au.gov.dravilix.nrs.api.models.response

import com.tickaroo.tikxml.annotation.Element
import com.tickaroo.tikxml.annotation.Xml

/**
 * The older message fetch's chat elements.
 */
@Xml
data class GetMessagesResponse(@Element(name = "GetMessagesResult") val result: SendMessageResult)
