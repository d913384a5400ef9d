package au.gov.dravilix.nrs.api.models.request

import com.tickaroo.tikxml.annotation.Attribute
import com.tickaroo.tikxml.annotation.PropertyElement
import com.tickaroo.tikxml.annotation.Xml

/**
 * xmlns defaults to the tempuri.org namespace and is emitted as a root attribute.
 */
@Xml
data class TheDriveRefreshChatAskResult(
        @PropertyElement(name="oms")
        val oms: String,
        @PropertyElement(name="sessionId")
        val sessionId: String,
        @Attribute()
        val xmlns: String = "http://tempuri.org/"
)
