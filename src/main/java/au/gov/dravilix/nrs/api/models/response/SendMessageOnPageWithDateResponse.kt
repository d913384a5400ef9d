/*
 * Model for an XML response whose required SendMessageOnPageWithDateResult child becomes result.
 */
package au.gov.dravilix.nrs.api.models.response

import com.tickaroo.tikxml.annotation.Element
import com.tickaroo.tikxml.annotation.Xml

@Xml
data class SendMessageOnPageWithDateResponse(
        @Element(name = "SendMessageOnPageWithDateResult") val result: SendMessageOnPageWithDateResult
)
