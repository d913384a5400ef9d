package au.gov.dravilix.nrs.api.models.response

import com.tickaroo.tikxml.annotation.PropertyElement
import com.tickaroo.tikxml.annotation.Xml

/**
 * XML Response
 * <?xml version="1.0" encoding="utf-8"?>
 * <theDriveSetDatasOnPage>
 * <TheDriveSetDatasOnPageResult>1</TheDriveSetDatasOnPageResult>
 * </theDriveSetDatasOnPage>
 */
@Xml
data class TheDriveSetDatasOnPage(
    @PropertyElement(name = "TheDriveSetDatasOnPageResult")
    val result: Int
)
