/*
 * Model whose ChatElement children form body, which is null when none appear.
 */
package au.gov.dravilix.nrs.api.models.response

import com.tickaroo.tikxml.annotation.Element
import com.tickaroo.tikxml.annotation.Xml

@Xml
data class SendMessageOnPageWithDateResult(
        @Element(name = "ChatElement") val body: List<ChatElement>?
)
