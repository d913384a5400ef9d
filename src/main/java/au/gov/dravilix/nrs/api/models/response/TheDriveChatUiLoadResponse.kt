/*
 * Data model that TikXml maps from the XML element holding one TheDriveChatUiLoadResult child.
 */
package au.gov.dravilix.nrs.api.models.response

import com.tickaroo.tikxml.annotation.Element
import com.tickaroo.tikxml.annotation.Xml

@Xml
data class TheDriveChatUiLoadResponse(@Element(name = "TheDriveChatUiLoadResult") val body: TheDriveChatUiLoad)
