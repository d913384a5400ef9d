package au.gov.dravilix.nrs.api.models.request

import com.tickaroo.tikxml.annotation.Attribute
import com.tickaroo.tikxml.annotation.PropertyElement
import com.tickaroo.tikxml.annotation.Xml

/**
 * The xmlns attribute defaults to the tempuri.org namespace and is written on the root element.
 */
@Xml
data class TheDrivePresenceNotify(
    @PropertyElement(name = "oms")
    val oms: String,
    @PropertyElement(name = "sessionId")
    val sessionId: String,
    @PropertyElement(name = "chatAccepted")
    val chatAccepted: Boolean,
    @PropertyElement(name = "idCurrentHisto")
    val idCurrentHisto: Long,
    @Attribute()
    val xmlns: String = "http://tempuri.org/"
)
