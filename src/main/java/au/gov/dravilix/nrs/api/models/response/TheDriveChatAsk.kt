/*
 * Holds the four values read from a drive-chat ask result. The integers become 0 when their
 * elements are missing, while txtEnding must be present.
 */
package au.gov.dravilix.nrs.api.models.response

import com.tickaroo.tikxml.annotation.PropertyElement
import com.tickaroo.tikxml.annotation.Xml

@Xml
data class TheDriveChatAsk (
    @PropertyElement(name = "waitingTime")
    val waitingTime: Int,

    @PropertyElement(name = "txtEnding")
    val txtEnding: String,

    @PropertyElement(name = "queuePosition")
    val queuePosition: Int,

    @PropertyElement(name = "idAgent")
    val idAgent: Int
)
