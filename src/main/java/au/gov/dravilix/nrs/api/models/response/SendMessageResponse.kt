/*
 * Model for an XML response whose required SendMessageResult child becomes result.
 */
package au.gov.dravilix.nrs.api.models.response

import com.tickaroo.tikxml.annotation.Element
import com.tickaroo.tikxml.annotation.Xml

@Xml
data class SendMessageResponse(
        @Element(name = "SendMessageResult") val result: SendMessageResult
)
