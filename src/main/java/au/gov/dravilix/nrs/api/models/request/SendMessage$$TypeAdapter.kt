/*
 * Converts SendMessage objects to and from XML through the tikxml reader and writer. Reading
 * gathers values into a mutable ValueHolder: attributes on the root are dispatched by name through
 * attributeBinders, then each child element through childElementBinders. Only once the root has no
 * more children is the immutable data class built. Both binder maps are filled once in the init
 * blocks and are only read after that. Writing goes straight from the data class fields, emitting
 * the root element, the xmlns attribute, then the sessionId and msg children in that order.
 */
package au.gov.dravilix.nrs.api.models.request

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.AttributeBinder
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter

import java.io.IOException

class `SendMessage$$TypeAdapter` : TypeAdapter<SendMessage> {
    /**
     * Keyed by the exact attribute name as read; "xmlns" is the only entry, so any other root
     * attribute takes the unmapped path in fromXml.
     */
    private val attributeBinders: MutableMap<String, AttributeBinder<ValueHolder>> = HashMap()
    /**
     * Keyed by the exact child tag name; lookups are case-sensitive, so <SessionId> would not
     * match "sessionId".
     */
    private val childElementBinders: MutableMap<String, ChildElementBinder<ValueHolder>> = HashMap()

    /**
     * Fields are nullable because child elements may come in any order or not at all; nulls are
     * only resolved when SendMessage is constructed.
     */
    class ValueHolder {
        @JvmField var xmlns: String? = null
        @JvmField var sessionId: String? = null
        @JvmField var msg: String? = null
    }


    init {
        // The caller has already consumed the attribute name, so this binder only has to read the
        // value.
        attributeBinders["xmlns"] = object : AttributeBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
                value.xmlns = reader.nextAttributeValue()
            }
        }
    }

    init {
        childElementBinders["sessionId"] = object : ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
                // handle bypassed attributes
                while (reader.hasAttribute()) {
                    // Attributes on a child element are never mapped. Names starting with "xmlns"
                    // are always skipped quietly, and any other name throws only when
                    // exceptionOnUnreadXml is on. For example, <msg lang="en"> is silently skipped
                    // when it is off.
                    val name = reader.nextAttributeName()
                    if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                        throw IOException(
                                "Unread attribute '" +
                                        name +
                                        "' at path " + reader.getPath()
                        )
                    }
                    // The value has to be consumed so the reader moves on to the next attribute or
                    // to the element's text.
                    reader.skipAttributeValue()
                }

                // Reads the element's text; the caller closes the element with endElement
                // afterward. A repeated <sessionId> overwrites the earlier value.
                value.sessionId = reader.nextTextContent()
            }
        }
    }

    init {
        // Same attribute-skipping rule as sessionId; a repeated <msg> keeps only the last text.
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

                value.msg = reader.nextTextContent()
            }
        }
    }

    @Throws(IOException::class)
    override
    /**
     * Attributes must be drained before any child element, because the reader presents them first.
     */
    fun fromXml(reader: XmlReader, config: TikXmlConfig): SendMessage? {
        val value = ValueHolder()
        while (reader.hasAttribute()) {
            val name = reader.nextAttributeName()
            val attributeBinder = attributeBinders[name]
            if (attributeBinder != null) {
                attributeBinder.fromXml(reader, config, value)
            } else {
                // Unknown names prefixed "xmlns", such as "xmlns:xsi", are exempt from the error
                // and fall through to the skip.
                if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                    throw IOException(
                            ("Could not map the xml attribute with the name '"
                                    + name + "' at path " + reader.getPath()
                                    + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                    )
                }
                // Reached both when errors are turned off and for exempt xmlns-prefixed names, so
                // the reader always advances past the value.
                reader.skipAttributeValue()
            }
        }
        // Each pass consumes one child element or one run of text; the loop ends at the first
        // point where neither is left.
        while (true) {
            if (reader.hasElement()) {

                // beginElement must come before nextElementName, which reads the tag of the
                // element just opened.
                reader.beginElement()
                val name = reader.nextElementName()
                val childElementBinder = childElementBinders[name]
                if (childElementBinder != null) {
                    childElementBinder.fromXml(reader, config, value)
                    // Closes the mapped child after its binder has read the text. The unmapped
                    // branch calls skipRemainingElement instead.
                    reader.endElement()
                } else {
                    // Unlike attributes, unknown child elements get no xmlns exemption.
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
                // Covers loose text placed directly inside the root element rather than inside a
                // child.
                if (config.exceptionOnUnreadXml()) {
                    throw IOException(
                            ("Could not map the xml element's text content at path '" + reader.getPath()
                                    + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                    )
                } else {
                    reader.skipTextContent()
                }
            } else {
                // Exits once the root has no more children or text, which leaves the caller to
                // close the root element.
                break
            }
        }
        // A missing sessionId or msg throws NullPointerException here; a missing xmlns takes the
        // data class default. Arguments are positional and two are Strings, so reordering the
        // data class properties would swap values silently.
        return value.xmlns?.let { SendMessage(value.sessionId!!, value.msg!!, it) } ?: SendMessage(value.sessionId!!, value.msg!!)
    }

    @Throws(IOException::class)
    override
    /**
     * A null value writes nothing at all. A null elementName falls back to the tag "sendMessage".
     */
    fun toXml(xmlWriter: XmlWriter, config: TikXmlConfig, value: SendMessage?, elementName: String?) {
        if (value != null) {
            if (elementName == null) {
                xmlWriter.beginElement("sendMessage")
            } else {
                xmlWriter.beginElement(elementName)
            }
            // The attribute has to be written right after beginElement, before any child content
            // is opened.
            if (value.xmlns != null) {
                xmlWriter.attribute("xmlns", value.xmlns)
            }
            if (value.sessionId != null) {
                // Children are written as sessionId and then msg, which is the same order the data
                // class declares them in.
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
            // Closes the root element opened above, balancing the single beginElement.
            xmlWriter.endElement()
        }
    }
}
