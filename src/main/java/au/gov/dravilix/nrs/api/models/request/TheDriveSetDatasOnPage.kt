/*
 * Describes a request body for TikXml: a surfer id, a page history number and nested web data,
 * with an xmlns attribute that has a default.
 */
package au.gov.dravilix.nrs.api.models.request

import com.tickaroo.tikxml.annotation.Attribute
import com.tickaroo.tikxml.annotation.Element
import com.tickaroo.tikxml.annotation.PropertyElement
import com.tickaroo.tikxml.annotation.Xml

@Xml
data class TheDriveSetDatasOnPage(
    @PropertyElement(name = "surferId")
    val surferId: String,
    @PropertyElement(name = "idPageHisto")
    val idPageHisto: Long,
    @Element(name = "datas")
    val webData: WebData,
    @Attribute
    val xmlns: String = "http://tempuri.org/"
)
