/*
 * Holds the request data for a chat ask call, with two text values, a numeric page value, a video
 * call flag and a default namespace attribute that the adapter writes onto the root element.
 */
package au.gov.dravilix.nrs.api.models.request

import com.tickaroo.tikxml.annotation.Attribute
import com.tickaroo.tikxml.annotation.PropertyElement
import com.tickaroo.tikxml.annotation.Xml

@Xml
data class TheDriveChatAsk(
        @PropertyElement(name = "oms")
        val oms: String,

        @PropertyElement(name = "sessionId")
        val sessionId: String,

        @PropertyElement(name = "idPageHisto")
        val idPageHisto: Long,

        @PropertyElement(name = "videoCall")
        val videoCall: Boolean,

        @Attribute
        val xmlns: String = "http://tempuri.org/"
)
