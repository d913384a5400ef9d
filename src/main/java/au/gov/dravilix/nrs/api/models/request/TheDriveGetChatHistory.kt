/*
 * Carries campaignOid and chatRoomOid as child elements, and xmlns as a root attribute whose
 * default applies only when the object is built in Kotlin code.
 */
package au.gov.dravilix.nrs.api.models.request

import com.tickaroo.tikxml.annotation.Attribute
import com.tickaroo.tikxml.annotation.PropertyElement
import com.tickaroo.tikxml.annotation.Xml

@Xml
data class TheDriveGetChatHistory(
        @PropertyElement(name = "campaignOid")
        val campaignOid: String,

        @PropertyElement(name = "chatRoomOid")
        val chatRoomOid: String,

        @Attribute
        val xmlns: String = "http://tempuri.org/")
