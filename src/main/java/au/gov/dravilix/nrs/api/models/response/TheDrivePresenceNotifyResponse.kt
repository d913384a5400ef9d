package au.gov.dravilix.nrs.api.models.response

import com.tickaroo.tikxml.annotation.Element
import com.tickaroo.tikxml.annotation.Xml

/**
 * The presence notification result, in the connect result's shape.
 */
@Xml
data class TheDrivePresenceNotifyResponse(@Element(name = "TheDrivePresenceNotifyResult") val body: TheDriveConnect)
