/*
 * An immutable name/value pair that is serialized as XML with required Name and Value child
 * elements.
 */
package au.gov.dravilix.nrs.api.models.request

import com.tickaroo.tikxml.annotation.PropertyElement
import com.tickaroo.tikxml.annotation.Xml

@Xml
data class WebinterceptData(
    @PropertyElement(name = "Name") val name: String,
    @PropertyElement(name = "Value") val value: String,
)
