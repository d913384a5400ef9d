/*
 * Request model for the connect call: its five text fields become child elements and xmlns becomes
 * a root attribute.
 */
package au.gov.dravilix.nrs.api.models.request

import com.tickaroo.tikxml.annotation.Attribute
import com.tickaroo.tikxml.annotation.PropertyElement
import com.tickaroo.tikxml.annotation.Xml

/**
 * The xmlns default applies only when Kotlin code builds the object. Parsing passes on whatever
 * attribute value it read.
 */
@Xml
data class TheDriveConnect(
        @PropertyElement(name = "identUser")
        val identUser: String,

        @PropertyElement(name = "gmtOffset")
        val gmtOffset: String,

        @PropertyElement(name = "operatingSystem")
        val operatingSystem: String,

        @PropertyElement(name = "httpAcceptLanguage")
        val httpAcceptLanguage: String,

        @PropertyElement(name = "oidCampaign")
        val oidCampaign: String,

        @Attribute
        val xmlns: String = "http://tempuri.org/")
