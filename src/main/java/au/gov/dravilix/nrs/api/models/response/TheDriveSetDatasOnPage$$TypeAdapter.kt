package au.gov.dravilix.nrs.api.models.response

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter
import java.io.IOException

/**
 * Maps the theDriveSetDatasOnPage root element to TheDriveSetDatasOnPage and back, with
 * TheDriveSetDatasOnPageResult as its only child.
 */
class `TheDriveSetDatasOnPage$$TypeAdapter` : TypeAdapter<TheDriveSetDatasOnPage> {

    //
    // XML
    // <?xml version="1.0" encoding="utf-8"?>
    // <theDriveSetDatasOnPage>
    // <TheDriveSetDatasOnPageResult>1</TheDriveSetDatasOnPageResult>
    // </theDriveSetDatasOnPage>
    //

    class ValueHolder {
        /**
         * Stays 0 when the result element is absent, so a missing result is read as 0, not as an
         * error.
         */
        @JvmField
        var result: Int = 0
    }

    /**
     * Keys must match tag names exactly, including case.
     */
    private val childElementBinders = mutableMapOf<String, ChildElementBinder<ValueHolder>>().apply {

        // the ValueHolder is the java Object which contains all child elements as fields
        // and which gets passed around from from a method to another in order to get all values
        // presented on the correct places.
        put("TheDriveSetDatasOnPageResult", object : ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, parent: ValueHolder) {
                while (reader.hasAttribute()) {
                    val attribute = reader.nextAttributeName()
                    // Namespace declarations are always skipped, even when unread XML should raise
                    // an error.
                    if (config.exceptionOnUnreadXml() && !attribute.startsWith("xmlns")) {
                        throw IOException(
                            "Unread attribute '$attribute' at path ${reader.path}"
                        )
                    }
                    // The value must be consumed before hasAttribute() moves on to the next
                    // attribute.
                    reader.skipAttributeValue(); // Go to the next attribute by skipping
                }

                // For example, the text "1" gives result 1. A repeated result element overwrites
                // the earlier value, so the last one wins.
                parent.result = reader.nextTextContentAsInt()
            }
        })
    }

    override fun fromXml(reader: XmlReader, config: TikXmlConfig): TheDriveSetDatasOnPage {

        val holder = ValueHolder()

        // No attributes are mapped on the root element, so they are skipped or rejected
        while (reader.hasAttribute()) {
            val attribute = reader.nextAttributeName()
            if (config.exceptionOnUnreadXml() && !attribute.startsWith("xmlns")) {
                throw IOException(
                    "Could not map the xml attribute with the name '" + attribute + "' at path " + reader.path
                            + " to java class. " + "Have you annotated such a field in your java class to " +
                            "map this xml attribute? Otherwise you can turn this error message off with " +
                            "TikXml.Builder().exceptionOnUnreadXml(false).build()."
                )
            }
            reader.skipAttributeValue()
        }

        // In this loop we iterate over the element and all its child elements
        while (true) {
            if (reader.hasElement()) { // Means the element has another child element
                reader.beginElement()
                val xmlName = reader.nextElementName() // Get the name of the child element to know where we are

                val binder = childElementBinders[xmlName] // Get the child element binder for the actual child element
                if (binder != null) {
                    binder.fromXml(reader, config, holder) // let the ChildElementBinder do his job using the reader and the valueHolder
                    // The binder reads only the content, so the child element is closed here.
                    reader.endElement()
                } else {
                    if (config.exceptionOnUnreadXml()) {
                        throw IOException(
                            "Could not map the xml element with the tag name <" + xmlName + "> at path '" + reader.path
                                    + "' to java class. " + "Have you annotated such a field in your java class to " +
                                    "map this xml attribute? Otherwise you can turn this error message off with " +
                                    "TikXml.Builder().exceptionOnUnreadXml(false).build()."
                        )
                    }
                    // Unknown elements are skipped whole, so the loop can resume at the next
                    // sibling.
                    reader.skipRemainingElement()
                }

            } else if (reader.hasTextContent()) { // Means the inner xml of the child element. This part only is for the text between opening and closing tag.
                if (config.exceptionOnUnreadXml()) {
                    throw IOException(
                        "Could not map the xml element's text content at path '" + reader.path
                                + " to java class. " + "Have you annotated such a field in your java class to " +
                                "map the xml element's text content? Otherwise you can turn this error message off with " +
                                "TikXml.Builder().exceptionOnUnreadXml(false).build()."
                    )
                } else {
                    reader.skipTextContent()
                }
            } else { // There are no more child elements or text contents. This means we are at the end of this element.
                break
            }
        }

        // this constructs the TheDriveSetDatasOnPage with all values provided by the ValueHolder
        // because the ValueHolder has all the fields with which you have set the new values when iterating over all child element bindings
        val page: TheDriveSetDatasOnPage = TheDriveSetDatasOnPage(holder.result)
        return page
    }

    /**
     * A null page writes nothing at all, not even an empty element.
     */
    override fun toXml(writer: XmlWriter, config: TikXmlConfig, page: TheDriveSetDatasOnPage?, elementName: String?) {
        if (page != null) {
            if (elementName == null) { // Case if this element is the root element
                writer.beginElement("theDriveSetDatasOnPage")
            } else { // Means, this element is a child element and will start with the given elementName as tagname
                writer.beginElement(elementName)
            }
            writer.beginElement("TheDriveSetDatasOnPageResult")
            writer.textContent(page.result)
            writer.endElement()
            // The first endElement closes the result element and the second closes the outer
            // element.
            writer.endElement()
        }
    }

}
