/*
 * Converts SendMessageOnPageWithDate to and from XML, following the same read pattern as the
 * SendMessage adapter. Attributes and child elements are dispatched by name into a ValueHolder,
 * and the data class is built only after the root has no more children. Two XML tags differ from
 * the Kotlin property names: "idPageHisto" fills idPageHistory and "dateFrom" fills
 * retrieveFromTime. Writing emits xmlns, then sessionId, msg, idPageHisto and dateFrom in that
 * order. Because the read side dispatches by tag name, that order is not required when reading.
 */
package au.gov.dravilix.nrs.api.models.request

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.AttributeBinder
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter

import java.io.IOException

class `SendMessageOnPageWithDate$$TypeAdapter` : TypeAdapter<SendMessageOnPageWithDate> {
    /**
     * Holds only "xmlns"; the data class declares no other attributes.
     */
    private val attributeBinders: MutableMap<String, AttributeBinder<ValueHolder>> = HashMap()
    /**
     * Keys are the XML tag names, which must match the annotation names in the data class exactly,
     * not the Kotlin property names.
     */
    private val childElementBinders: MutableMap<String, ChildElementBinder<ValueHolder>> = HashMap()

    class ValueHolder {
        // A primitive Long starting at 0, so a missing idPageHisto element yields 0 instead of a
        // null failure at construction.
        @JvmField var idPageHistory: Long = 0
        @JvmField var xmlns: String? = null
        @JvmField var sessionId: String? = null
        @JvmField var msg: String? = null
        @JvmField var retrieveFromTime: String? = null
    }


    init {
        attributeBinders["xmlns"] = object : AttributeBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
                // The caller has already consumed the attribute name, so this binder only has to
                // read the value.
                value.xmlns = reader.nextAttributeValue()
            }
        }
    }

    init {
        childElementBinders["sessionId"] = object : ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
                // handle bypassed attributes
                while (reader.hasAttribute()) {
                    // Same rule as the root: child attributes are skipped, and only names not
                    // prefixed "xmlns" can throw when exceptionOnUnreadXml is on.
                    val name = reader.nextAttributeName()
                    if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                        throw IOException(
                                "Unread attribute '" +
                                        name +
                                        "' at path " + reader.getPath()
                        )
                    }
                    reader.skipAttributeValue()
                }

                // Plain text read; a repeated element overwrites the earlier value.
                value.sessionId = reader.nextTextContent()
            }
        }
    }

    init {
        childElementBinders["msg"] = object : ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
                // handle bypassed attributes
                while (reader.hasAttribute()) {
                    val name = reader.nextAttributeName()
                    if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                        throw IOException(
                                "Unread attribute '" +
                                        name +
                                        "' at path " + reader.getPath()
                        )
                    }
                    reader.skipAttributeValue()
                }

                // Same handling as sessionId; the last <msg> wins.
                value.msg = reader.nextTextContent()
            }
        }
    }

    init {
        // The tag is "idPageHisto", not the property name, so a document using <idPageHistory>
        // would take the unmapped-element path.
        childElementBinders["idPageHisto"] = object : ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
                // handle bypassed attributes
                while (reader.hasAttribute()) {
                    val name = reader.nextAttributeName()
                    if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                        throw IOException(
                                "Unread attribute '" +
                                        name +
                                        "' at path " + reader.getPath()
                        )
                    }
                    reader.skipAttributeValue()
                }

                // Parses the element text as a Long, so <idPageHisto>42</idPageHisto> stores 42.
                value.idPageHistory = reader.nextTextContentAsLong()
            }
        }
    }

    init {
        // The tag "dateFrom" feeds retrieveFromTime.
        childElementBinders["dateFrom"] = object : ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
                // handle bypassed attributes
                while (reader.hasAttribute()) {
                    val name = reader.nextAttributeName()
                    if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                        throw IOException(
                                "Unread attribute '" +
                                        name +
                                        "' at path " + reader.getPath()
                        )
                    }
                    reader.skipAttributeValue()
                }

                // The text is kept as a raw string with no date parsing, so its format is whatever
                // the document holds.
                value.retrieveFromTime = reader.nextTextContent()
            }
        }
    }

    @Throws(IOException::class)
    override
    /**
     * Reads the root's attributes first, then loops over its children until none remain.
     */
    fun fromXml(reader: XmlReader, config: TikXmlConfig): SendMessageOnPageWithDate? {
        val value = ValueHolder()
        while (reader.hasAttribute()) {
            val name = reader.nextAttributeName()
            val attributeBinder = attributeBinders[name]
            if (attributeBinder != null) {
                attributeBinder.fromXml(reader, config, value)
            } else {
                // xmlns-prefixed names such as "xmlns:xsi" skip the error and are simply skipped.
                if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                    throw IOException(
                            ("Could not map the xml attribute with the name '"
                                    + name + "' at path " + reader.getPath()
                                    + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                    )
                }
                reader.skipAttributeValue()
            }
        }
        while (true) {
            if (reader.hasElement()) {

                reader.beginElement()
                val name = reader.nextElementName()
                val childElementBinder = childElementBinders[name]
                // The binder reads the text, and endElement then closes that child before the next
                // loop pass.
                if (childElementBinder != null) {
                    childElementBinder.fromXml(reader, config, value)
                    reader.endElement()
                } else {
                    // Unknown child tags have no xmlns exemption; with errors off, the whole
                    // subtree is skipped.
                    if (config.exceptionOnUnreadXml()) {
                        throw IOException(
                                ("Could not map the xml element with the tag name <"
                                        + name + "> at path '" + reader.getPath()
                                        + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                        )
                    } else {
                        // skip this element because there is no corresponding property in the java class.
                        reader.skipRemainingElement()
                    }
                }
            } else if (reader.hasTextContent()) {
                // Loose text directly inside the root is rejected or skipped, depending on
                // exceptionOnUnreadXml.
                if (config.exceptionOnUnreadXml()) {
                    throw IOException(
                            ("Could not map the xml element's text content at path '" + reader.getPath()
                                    + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                    )
                } else {
                    reader.skipTextContent()
                }
            } else {
                // Stops once no child element or text is left under the root.
                break
            }
        }
        // Arguments are positional in the data class order: sessionId, msg, idPageHistory,
        // retrieveFromTime, xmlns. Here xmlns is asserted non-null, so a missing xmlns attribute
        // throws NullPointerException rather than taking the default, and so do missing sessionId,
        // msg and dateFrom. A missing idPageHisto gives 0.
        return SendMessageOnPageWithDate(value.sessionId!!, value.msg!!, value.idPageHistory, value.retrieveFromTime!!, value.xmlns!!)
    }

    @Throws(IOException::class)
    override
    /**
     * A null value writes nothing; a null elementName falls back to "sendMessageOnPageWithDate".
     */
    fun toXml(xmlWriter: XmlWriter, config: TikXmlConfig, value: SendMessageOnPageWithDate?, elementName: String?) {
        if (value != null) {
            if (elementName == null) {
                xmlWriter.beginElement("sendMessageOnPageWithDate")
            } else {
                xmlWriter.beginElement(elementName)
            }
            // Written before any child element, while the root start tag is still open for
            // attributes.
            if (value.xmlns != null) {
                xmlWriter.attribute("xmlns", value.xmlns)
            }
            if (value.sessionId != null) {
                xmlWriter.beginElement("sessionId")
                if (value.sessionId != null) {
                    xmlWriter.textContent(value.sessionId)
                }
                xmlWriter.endElement()
            }
            if (value.msg != null) {
                xmlWriter.beginElement("msg")
                if (value.msg != null) {
                    xmlWriter.textContent(value.msg)
                }
                xmlWriter.endElement()
            }
            // Written without a null check because the property is a primitive Long. A value of 7
            // becomes <idPageHisto>7</idPageHisto>, placed between msg and dateFrom.
            xmlWriter.beginElement("idPageHisto")
                xmlWriter.textContent(value.idPageHistory)
            xmlWriter.endElement()
            if (value.retrieveFromTime != null) {
                // The property retrieveFromTime goes out under the tag "dateFrom", mirroring the
                // read binder.
                xmlWriter.beginElement("dateFrom")
                if (value.retrieveFromTime != null) {
                    xmlWriter.textContent(value.retrieveFromTime)
                }
                xmlWriter.endElement()
            }
            // Closes the root element opened at the start of toXml.
            xmlWriter.endElement()
        }
    }
}
