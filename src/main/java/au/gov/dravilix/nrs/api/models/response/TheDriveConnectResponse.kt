package au.gov.dravilix.nrs.api.models.response

import com.tickaroo.tikxml.annotation.Element
import com.tickaroo.tikxml.annotation.Xml

/**
 * The connect result: the surfer's page id, whether an agent works, and an error code.
 */
@Xml
data class TheDriveConnectResponse(@Element(name = "TheDriveConnectResult") val body: TheDriveConnect)
