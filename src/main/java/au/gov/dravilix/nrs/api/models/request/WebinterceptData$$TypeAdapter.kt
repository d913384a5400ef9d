/*
 * Converts WebinterceptData to and from an XML element whose Name and Value children hold its two
 * strings. fromXml first handles the root's attributes, then sends each child element to the
 * binder registered for its tag, and each binder stores text into a shared mutable ValueHolder.
 * Unknown attributes, elements and stray text either throw IOException or are skipped, depending
 * on exceptionOnUnreadXml. The immutable object is built only after the element is consumed. toXml
 * writes the element under a caller-chosen or default tag.
 */
package au.gov.dravilix.nrs.api.models.request

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter
import java.io.IOException

// TikXml resolves this adapter by the name "<class>$$TypeAdapter"
class `WebinterceptData$$TypeAdapter` : TypeAdapter<WebinterceptData> {
    /**
     * Maps an exact, case-sensitive tag name to the binder that reads it. It is filled once in
     * init and reused by every fromXml call on this adapter.
     */
    private val childElementBinders = HashMap<String, ChildElementBinder<ValueHolder>>()

    init {
        childElementBinders["Name"] = object : ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, typeAdapter: TikXmlConfig, value: ValueHolder) {

                // Attributes on <Name> are never mapped. In strict mode any attribute not starting
                // with "xmlns" throws, and otherwise it is skipped before the text is read.
                while (reader.hasAttribute()) {
                    val attributeName = reader.nextAttributeName()
                    if (typeAdapter.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw IOException(
                            "Unread attribute '" + attributeName + "' at path " +
                                reader.path,
                        )
                    } else {
                        reader.skipAttributeValue()
                    }
                }

                // A repeated <Name> element overwrites the earlier text, so the last one wins.
                value.name = reader.nextTextContent()
            }
        }

        childElementBinders["Value"] = object : ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, typeAdapter: TikXmlConfig, value: ValueHolder) {

                while (reader.hasAttribute()) {
                    val attributeName = reader.nextAttributeName()
                    if (typeAdapter.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw IOException(
                            "Unread attribute '" + attributeName + "' at path " +
                                reader.path,
                        )
                    } else {
                        reader.skipAttributeValue()
                    }
                }

                // As with Name, a repeated <Value> replaces the earlier value.
                value.value = reader.nextTextContent()
            }
        }
    }

    @Throws(IOException::class)
    override fun fromXml(reader: XmlReader, typeAdapter: TikXmlConfig): WebinterceptData {
        // Collects values as they arrive in any order, because the WebinterceptData constructor
        // needs both at once.
        val holder = ValueHolder()

        while (reader.hasAttribute()) {
            val attributeName = reader.nextAttributeName()
            if (typeAdapter.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                throw IOException(
                    "Could not map the xml attribute with the name '" + attributeName +
                        "' at path " + reader.path + " to java class. " +
                        "Have you annotated such a field in your java class to map this xml attribute? " +
                        "Otherwise you can turn this error message off with " +
                        "TikXml.Builder().exceptionOnUnreadXml(false).build().",
                )
            } else {
                reader.skipAttributeValue()
            }
        }

        // Alternates between consuming child elements and text, so text that sits between children
        // does not end parsing early. The loop exits only when neither is left.
        while (true) {
            // Iterate over xml elements
            while (reader.hasElement()) {
                reader.beginElement() // descend into the object
                val nextElementName = reader.nextElementName()
                // A null result means the tag has no binder, for example <Extra>.
                val elementBinder = childElementBinders[nextElementName]

                if (elementBinder != null) {
                    elementBinder.fromXml(reader, typeAdapter, holder)
                    // The binder reads only attributes and text, so the element it entered is
                    // closed here.
                    reader.endElement()
                } else {
                    if (typeAdapter.exceptionOnUnreadXml()) {
                        throw IOException(
                            "Could not map the xml element with the tag name <" +
                                nextElementName + "> at path '" + reader.path + "' to java class. " +
                                "Have you annotated such a field in your java class to map this xml attribute? " +
                                "Otherwise you can turn this error message off with " +
                                "TikXml.Builder().exceptionOnUnreadXml(false).build().",
                        )
                    } else {
                        // Lenient mode discards the whole unknown element so that the next sibling
                        // can be read.
                        reader.skipRemainingElement()
                    }
                }
            }

            // Could be that a object has a textContent and all elements are attributes ;-)
            if (reader.hasTextContent()) {
                if (typeAdapter.exceptionOnUnreadXml()) {
                    throw IOException(
                        "Could not map the xml element's text content at path '" + reader.path +
                            " to java class. Have you annotated such a field in your java class " +
                            "to map the xml element's text content? " +
                            "Otherwise you can turn this error message off with " +
                            "TikXml.Builder().exceptionOnUnreadXml(false).build().",
                    )
                } else {
                    reader.skipTextContent()
                }
            } else {
                // Reached only when no elements and no text remain at this level.
                break
            }
        }

        // A missing child throws NullPointerException even in lenient mode. For example,
        // <webinterceptData><Name>a</Name></webinterceptData> leaves holder.value null and fails
        // here.
        return WebinterceptData(
            holder.name!!,
            holder.value!!,
        )
    }

    /**
     * Fields are nullable and mutable because they are filled one at a time during parsing.
     */
    class ValueHolder {
        var name: String? = null
        var value: String? = null
    }

    @Throws(IOException::class)
    override fun toXml(writer: XmlWriter, typeAdapter: TikXmlConfig, value: WebinterceptData?, elementName: String?) {
        // A null value writes nothing at all, not even an empty element.
        if (value != null) {
            if (elementName == null) {
                // Tag used when the caller supplies no element name.
                writer.beginElement("webinterceptData")
            } else {
                writer.beginElement(elementName)
            }

            // inline for properties...
            if (value.name != null) {
                // Name is always written before Value, whatever order the parsed input used.
                writer.beginElement("Name")
                if (value.name != null) {
                    writer.textContent(value.name)
                }
                writer.endElement()
            }

            if (value.value != null) {
                writer.beginElement("Value")
                if (value.value != null) {
                    writer.textContent(value.value)
                }
                writer.endElement()
            }

            // Closes the root element opened above.
            writer.endElement() // finish this element
        }
    }
}
