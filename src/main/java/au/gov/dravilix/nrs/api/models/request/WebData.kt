/*
 * Wraps the list of WebinterceptData entries carried inside a datas element.
 */
package au.gov.dravilix.nrs.api.models.request

import com.tickaroo.tikxml.annotation.Element
import com.tickaroo.tikxml.annotation.Xml

@Xml
data class WebData (
  @Element(name = "WebinterceptData")
  val webinterceptData: List<WebinterceptData>
)
