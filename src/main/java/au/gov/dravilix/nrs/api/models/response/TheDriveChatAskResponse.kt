/*
 * Wraps the single TheDriveChatAsk result; parsing fails when that child element is missing.
 */
package au.gov.dravilix.nrs.api.models.response

import com.tickaroo.tikxml.annotation.Element
import com.tickaroo.tikxml.annotation.Xml

@Xml
data class TheDriveChatAskResponse (
    @Element(name = "TheDriveChatAskResult")
    val body: TheDriveChatAsk
)
