/*
 * Maps a TheDriveGetChatHistory request between XML and its data class through TikXml. Parsing
 * collects the xmlns attribute and the campaignOid and chatRoomOid child texts into a ValueHolder,
 * then builds the data class from it. Serializing writes a root element carrying xmlns with the
 * two child elements inside. Lookup tables keyed by name, built once in init, decide which reader
 * step handles each attribute or element.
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

class `TheDriveGetChatHistory$$TypeAdapter` : TypeAdapter<TheDriveGetChatHistory> {

    /**
     * Mutable staging area for parsing. A field left null means its attribute or element was not
     * in the input.
     */
    class ValueHolder {
        var xmlns: String? = null
        var campaignOid: String? = null
        var chatRoomOid: String? = null
    }

    private val attributeBinders = HashMap<String, AttributeBinder<ValueHolder>>()
    /**
     * Holds exactly two entries, campaignOid and chatRoomOid. Any other tag name is treated as
     * unmapped.
     */
    private val childElementBinders = HashMap<String, ChildElementBinder<ValueHolder>>()

    init {
        attributeBinders["xmlns"] = (object : AttributeBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
                value.xmlns = reader.nextAttributeValue()
            }
        })

        // Attributes on this child cannot be stored anywhere, so they are skipped. In strict mode
        // each one not starting with xmlns is rejected first. If campaignOid appears twice, the
        // second text replaces the first.
        childElementBinders["campaignOid"] = (object : ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
                while (reader.hasAttribute()) {
                    val name = reader.nextAttributeName()
                    if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                        throw IOException("Unread attribute '$name' at path ${reader.path}")
                    }
                    reader.skipAttributeValue()
                }
                value.campaignOid = reader.nextTextContent()
            }
        })

        childElementBinders["chatRoomOid"] = (object : ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
                while (reader.hasAttribute()) {
                    val name = reader.nextAttributeName()
                    if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                        throw IOException("Unread attribute '$name' at path ${reader.path}")
                    }
                    reader.skipAttributeValue()
                }
                value.chatRoomOid = reader.nextTextContent()
            }
        })
    }

    /**
     * Consumes root attributes, then loops over children until none remain, and finally builds the
     * object. A document missing either child or the xmlns attribute ends in a
     * NullPointerException from the !! below, rather than taking the data class default.
     */
    override fun fromXml(reader: XmlReader, config: TikXmlConfig): TheDriveGetChatHistory {
        val value = ValueHolder()
        while (reader.hasAttribute()) {
            val name = reader.nextAttributeName()
            val binder = attributeBinders[name]
            if (binder != null) {
                binder.fromXml(reader, config, value)
            } else {
                // With exceptionOnUnreadXml off, or for a name like xmlns:p, the unknown attribute
                // is skipped and parsing goes on.
                if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                    throw IOException("Could not map the xml attribute with the name '" + name + "' at path " + reader.path
                            + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                }
                reader.skipAttributeValue()
            }
        }
        // Each pass handles one child element or one run of text. The loop stops when neither is
        // next, meaning this element's content is finished.
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement()
                val name = reader.nextElementName()
                val binder = childElementBinders[name]
                // A matched binder reads the child's text, and endElement then closes that child.
                // An unmatched child is either an error in strict mode or skipped as a whole.
                if (binder != null) {
                    binder.fromXml(reader, config, value)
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
        return TheDriveGetChatHistory(
                value.campaignOid!!,
                value.chatRoomOid!!,
                value.xmlns!!)
    }

    /**
     * Does nothing for a null sheet. For a non-null sheet, a null writer throws at the !!. When
     * tagName is null, the root is named theDriveGetChatHistory.
     */
    override fun toXml(writer: XmlWriter?, config: TikXmlConfig?, sheet: TheDriveGetChatHistory?, tagName: String?) {
        if (sheet != null) {

            if (tagName == null) {
                writer!!.beginElement("theDriveGetChatHistory")
            } else {
                writer!!.beginElement(tagName)
            }
            if (sheet.xmlns != null) {
                writer.attribute("xmlns", sheet.xmlns)
            }
            // campaignOid is always written before chatRoomOid, though fromXml reads them in
            // either order.
            if (sheet.campaignOid != null) {
                writer.beginElement("campaignOid")
                if (sheet.campaignOid != null) {
                    writer.textContent(sheet.campaignOid)
                }
                writer.endElement()
            }
            if (sheet.chatRoomOid != null) {
                writer.beginElement("chatRoomOid")
                if (sheet.chatRoomOid != null) {
                    writer.textContent(sheet.chatRoomOid)
                }
                writer.endElement()
            }

            // Ends the root element after both children have been written.
            writer.endElement()
        }
    }
}
