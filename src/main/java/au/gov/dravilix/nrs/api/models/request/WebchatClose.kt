/*
 * Describes a request that closes a web chat session, carrying the session id, a numeric end
 * reason and an xmlns attribute with a default.
 */
package au.gov.dravilix.nrs.api.models.request

import com.tickaroo.tikxml.annotation.Attribute
import com.tickaroo.tikxml.annotation.PropertyElement
import com.tickaroo.tikxml.annotation.Xml

@Xml
data class WebchatClose(
  @PropertyElement(name = "sessionId")
  val sessionId: String,
  @PropertyElement(name = "endReason")
  val endReason: Int,
  @Attribute
  val xmlns: String = "http://tempuri.org/"
)
