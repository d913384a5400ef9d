/*
 * Holds the request data for loading the chat UI, with two text values, a numeric page value and a
 * default namespace attribute.
 */
package au.gov.dravilix.nrs.api.models.request

import com.tickaroo.tikxml.annotation.Attribute
import com.tickaroo.tikxml.annotation.PropertyElement
import com.tickaroo.tikxml.annotation.Xml

@Xml
data class TheDriveChatUiLoad(
        @PropertyElement(name = "oms")
        val oms: String,

        @PropertyElement(name = "sessionId")
        val sessionId: String,

        @PropertyElement(name = "idPageHisto")
        val idPageHisto: Long,

        @Attribute
        val xmlns: String = "http://tempuri.org/"
)
