/*
 * Reads and writes SendMessageOnPageWithDateResponse for TikXml. fromXml walks the element's
 * attributes and then its content. It routes a SendMessageOnPageWithDateResult child through the
 * binder map to that type's adapter and keeps the value in a ValueHolder. Unknown attributes,
 * children and text either throw IOException or are skipped, depending on exceptionOnUnreadXml.
 * The response is built only once the content is exhausted, and only if a result was found. toXml
 * writes the wrapper element and delegates the single result to the same nested adapter.
 */
package au.gov.dravilix.nrs.api.models.response

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter
import java.io.IOException

class `SendMessageOnPageWithDateResponse$$TypeAdapter`: TypeAdapter<SendMessageOnPageWithDateResponse> {
    /**
     * Keeps the result while reading; it stays null until a matching child is seen.
     */
    class ValueHolder {
        var result: SendMessageOnPageWithDateResult? = null
    }
    private val childElementBinders: MutableMap<String, ChildElementBinder<ValueHolder>> = HashMap()
    init {
        childElementBinders.put("SendMessageOnPageWithDateResult", object: ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, typeConverterConfig: TikXmlConfig, holder: ValueHolder) {
                // A repeated SendMessageOnPageWithDateResult child overwrites the earlier value,
                // so the last occurrence wins.
                holder.result = typeConverterConfig.getTypeAdapter(SendMessageOnPageWithDateResult::class.java).fromXml(reader, typeConverterConfig)
            }
        })
    }
    override fun fromXml(reader: XmlReader, typeConverterConfig: TikXmlConfig): SendMessageOnPageWithDateResponse {
        val holder = ValueHolder()
        while (reader.hasAttribute()) {
            val attributeName = reader.nextAttributeName()
            // In strict mode only attribute names starting with xmlns are tolerated; any other
            // attribute throws IOException.
            if (typeConverterConfig.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                throw IOException("Could not map"
                        + " the "
                        + "xml attribute with the name '"
                        + attributeName
                        + "' at path "
                        + reader.getPath()
                        + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
            }
            // In lenient mode the value is discarded so the reader can move on to the next
            // attribute.
            reader.skipAttributeValue()
        }
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement()
                val elementName = reader.nextElementName()
                val elementBinder = childElementBinders[elementName]
                if (elementBinder != null) {
                    elementBinder.fromXml(reader, typeConverterConfig, holder)
                    // Closes the child whose content the binder just read, keeping the reader
                    // aligned for the next sibling.
                    reader.endElement()
                } else if (typeConverterConfig.exceptionOnUnreadXml()) {
                    throw IOException("Could not map"
                            + " the "
                            + "xml element with the tag name <"
                            + elementName
                            + "> at path '"
                            + reader.getPath()
                            + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                } else {
                    // Discards the unknown child with all its nested content, so parsing resumes
                    // after it.
                    reader.skipRemainingElement()
                }
            } else if (reader.hasTextContent()) {
                if (typeConverterConfig.exceptionOnUnreadXml()) {
                    throw IOException("Could not map"
                            + " the "
                            + "xml element's text content at path '"
                            + reader.getPath()
                            + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                } else {
                    reader.skipTextContent()
                }
            } else {
                // If no SendMessageOnPageWithDateResult child was read, the !! on holder.result
                // throws NullPointerException here rather than an IOException.
                return SendMessageOnPageWithDateResponse(
                        holder.result!!)
            }
        }
    }

    override fun toXml(writer: XmlWriter, typeConverterConfig: TikXmlConfig, sendMessageOnPageWithDateResponse: SendMessageOnPageWithDateResponse?, elementName: String?) {
        if (sendMessageOnPageWithDateResponse == null) {
            return
        }
        if (elementName == null) {
            // Without an explicit name the wrapper is written as
            // sendMessageOnPageWithDateResponse; fromXml never inspects the wrapper's own tag
            // name.
            writer.beginElement("sendMessageOnPageWithDateResponse")
        } else {
            writer.beginElement(elementName)
        }
        if (sendMessageOnPageWithDateResponse.result != null) {
            typeConverterConfig.getTypeAdapter(SendMessageOnPageWithDateResult::class.java).toXml(writer, typeConverterConfig, sendMessageOnPageWithDateResponse.result, "SendMessageOnPageWithDateResult")
        }
        writer.endElement()
    }
}
