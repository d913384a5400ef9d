/*
 * Converts a TheDriveConnect request to and from XML for the TikXml library. Reading fills a
 * mutable ValueHolder: the root's attributes go through attributeBinders, then each child element
 * goes through childElementBinders, looked up by tag name. The holder's fields are then passed to
 * the data class constructor. Writing emits the root element, its xmlns attribute, and then the
 * five text child elements in a fixed order. Both binder maps are filled once in init and are only
 * read after that.
 */
package au.gov.dravilix.nrs.api.models.request

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.AttributeBinder
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter

import java.io.IOException
import java.util.HashMap

class `TheDriveConnect$$TypeAdapter` : TypeAdapter<TheDriveConnect> {

    /**
     * Collects values during parsing, because the data class needs all of them at construction.
     * Every field starts null and stays null if its attribute or element never appears in the
     * input.
     */
    class ValueHolder {
        var xmlns: String? = null
        var identUser: String? = null
        var gmtOffset: String? = null
        var operatingSystem: String? = null
        var httpAcceptLanguage: String? = null
        var oidCampaign: String? = null
    }

    /**
     * Keyed by exact, case-sensitive attribute name. Only xmlns is registered, so any other root
     * attribute falls to the unmapped branch of fromXml.
     */
    private val attributeBinders = HashMap<String, AttributeBinder<ValueHolder>>()
    /**
     * Keyed by exact child tag name. The five entries match the names toXml writes, so XML written
     * by toXml reads back through these binders.
     */
    private val childElementBinders = HashMap<String, ChildElementBinder<ValueHolder>>()

    init {
        attributeBinders["xmlns"] = (object : AttributeBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
                value.xmlns = reader.nextAttributeValue()
            }
        })

        // Each child binder first drains that child's own attributes, since none of them are
        // mapped. With exceptionOnUnreadXml on, `<identUser lang="en">` throws while `<identUser
        // xmlns:a="x">` passes. The binder then reads the element's text, and a repeated identUser
        // element overwrites the earlier value.
        childElementBinders["identUser"] = (object : ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
                while (reader.hasAttribute()) {
                    val name = reader.nextAttributeName()
                    if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                        throw IOException("Unread attribute '$name' at path ${reader.path}")
                    }
                    reader.skipAttributeValue()
                }
                value.identUser = reader.nextTextContent()
            }
        })

        childElementBinders["gmtOffset"] = (object : ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
                while (reader.hasAttribute()) {
                    val name = reader.nextAttributeName()
                    if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                        throw IOException("Unread attribute '$name' at path ${reader.path}")
                    }
                    reader.skipAttributeValue()
                }
                value.gmtOffset = reader.nextTextContent()
            }
        })

        childElementBinders["operatingSystem"] = (object : ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
                while (reader.hasAttribute()) {
                    val name = reader.nextAttributeName()
                    if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                        throw IOException("Unread attribute '$name' at path ${reader.path}")
                    }
                    reader.skipAttributeValue()
                }
                value.operatingSystem = reader.nextTextContent()
            }
        })
        childElementBinders["httpAcceptLanguage"] = (object : ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
                while (reader.hasAttribute()) {
                    val name = reader.nextAttributeName()
                    if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                        throw IOException("Unread attribute '$name' at path ${reader.path}")
                    }
                    reader.skipAttributeValue()
                }
                value.httpAcceptLanguage = reader.nextTextContent()
            }
        })
        childElementBinders["oidCampaign"] = (object : ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
                while (reader.hasAttribute()) {
                    val name = reader.nextAttributeName()
                    if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                        throw IOException("Unread attribute '$name' at path ${reader.path}")
                    }
                    reader.skipAttributeValue()
                }
                value.oidCampaign = reader.nextTextContent()
            }
        })
    }

    /**
     * Reads the current element into a TheDriveConnect, taking attributes first and then child
     * elements in any order. The result needs all five children and the xmlns attribute. If any is
     * absent, its holder field stays null and the !! in the constructor call throws a
     * NullPointerException. The xmlns default declared in TheDriveConnect is not used on this
     * path.
     */
    override fun fromXml(reader: XmlReader, config: TikXmlConfig): TheDriveConnect {
        val value = ValueHolder()
        while (reader.hasAttribute()) {
            val name = reader.nextAttributeName()
            val binder = attributeBinders[name]
            if (binder != null) {
                binder.fromXml(reader, config, value)
            } else {
                // Attributes starting with xmlns, such as prefix declarations, are skipped even in
                // strict mode. Other unknown attributes throw only when exceptionOnUnreadXml is
                // on.
                if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                    throw IOException("Could not map the xml attribute with the name '" + name + "' at path " + reader.path
                            + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                }
                reader.skipAttributeValue()
            }
        }
        // Runs until the reader reports neither another child element nor text, which is the end
        // of this element's content.
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement()
                val name = reader.nextElementName()
                val binder = childElementBinders[name]
                if (binder != null) {
                    binder.fromXml(reader, config, value)
                    // Only this branch calls endElement. The unmapped branch below uses
                    // skipRemainingElement to pass over the rest of the child instead.
                    reader.endElement()
                } else {
                    if (config.exceptionOnUnreadXml()) {
                        throw IOException("Could not map the xml element with the tag name <" + name + "> at path '" + reader.path
                                + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                    }
                    reader.skipRemainingElement()
                }
            } else if (reader.hasTextContent()) {
                if (config.exceptionOnUnreadXml()) {
                    throw IOException("Could not map the xml element's text content at path '" + reader.path
                            + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                }
                reader.skipTextContent()
            } else {
                break
            }
        }
        return TheDriveConnect(
                value.identUser!!,
                value.gmtOffset!!,
                value.operatingSystem!!,
                value.httpAcceptLanguage!!,
                value.oidCampaign!!,
                value.xmlns!!)

    }

    /**
     * Writes nothing when sheet is null. Otherwise writer must be non-null, or the !! throws. A
     * null tagName falls back to theDriveConnect as the root name.
     */
    override fun toXml(writer: XmlWriter?, config: TikXmlConfig?, sheet: TheDriveConnect?, tagName: String?) {
        if (sheet != null) {

            if (tagName == null) {
                writer!!.beginElement("theDriveConnect")
            } else {
                writer!!.beginElement(tagName)
            }
            if (sheet.xmlns != null) {
                // The attribute is written before any child element, since it belongs to the
                // root's start tag.
                writer.attribute("xmlns", sheet.xmlns)
            }
            if (sheet.identUser != null) {
                // Children are emitted in a fixed order, identUser first and oidCampaign last,
                // while fromXml accepts them in any order.
                writer.beginElement("identUser")
                if (sheet.identUser != null) {
                    writer.textContent(sheet.identUser)
                }
                writer.endElement()
            }
            if (sheet.gmtOffset != null) {
                writer.beginElement("gmtOffset")
                if (sheet.gmtOffset != null) {
                    writer.textContent(sheet.gmtOffset)
                }
                writer.endElement()
            }
            if (sheet.operatingSystem != null) {
                writer.beginElement("operatingSystem")
                if (sheet.operatingSystem != null) {
                    writer.textContent(sheet.operatingSystem)
                }
                writer.endElement()
            }
            if (sheet.httpAcceptLanguage != null) {
                writer.beginElement("httpAcceptLanguage")
                if (sheet.httpAcceptLanguage != null) {
                    writer.textContent(sheet.httpAcceptLanguage)
                }
                writer.endElement()
            }
            if (sheet.oidCampaign != null) {
                writer.beginElement("oidCampaign")
                if (sheet.oidCampaign != null) {
                    writer.textContent(sheet.oidCampaign)
                }
                writer.endElement()
            }

            // Closes the root element opened at the top, after all its children.
            writer.endElement()
        }
    }
}
