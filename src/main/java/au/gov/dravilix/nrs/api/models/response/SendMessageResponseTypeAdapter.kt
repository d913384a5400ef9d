/*
 * Translates SendMessageResponse to and from XML for TikXml. The reader rejects or skips
 * attributes, then walks child elements and text. It passes a SendMessageResult child to that
 * type's adapter and parks the value in a ValueHolder, and it builds the response once nothing is
 * left to read. A missing SendMessageResult makes construction fail. The writer wraps the nested
 * result in one element whose name defaults to sendMessageResponse. The exceptionOnUnreadXml flag
 * in the config decides whether unmapped attributes, children or text throw IOException or are
 * ignored.
 */
package au.gov.dravilix.nrs.api.models.response

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter
import java.io.IOException

class `SendMessageResponse$$TypeAdapter`: TypeAdapter<SendMessageResponse> {
    /**
     * Mutable slot for the result; it is null until the SendMessageResult child has been read.
     */
    class ValueHolder {
        var result: SendMessageResult? = null
    }
    /**
     * Tag-name lookup table filled once in init; any child whose name is absent falls to the
     * strict or lenient branch.
     */
    private val childElementBinders: MutableMap<String, ChildElementBinder<ValueHolder>> = HashMap()
    init {
        childElementBinders.put("SendMessageResult", object: ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, typeConverterConfig: TikXmlConfig, holder: ValueHolder) {
                // If SendMessageResult appears twice, the second parse replaces the first.
                holder.result = typeConverterConfig.getTypeAdapter(SendMessageResult::class.java).fromXml(reader, typeConverterConfig)
            }
        })
    }
    override fun fromXml(reader: XmlReader, typeConverterConfig: TikXmlConfig): SendMessageResponse {
        val holder = ValueHolder()
        while (reader.hasAttribute()) {
            val attributeName = reader.nextAttributeName()
            // The xmlns prefix check lets namespace declarations through in strict mode, while an
            // attribute like lang="en" raises IOException.
            if (typeConverterConfig.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                throw IOException("Could not map"
                        + " the "
                        + "xml attribute with the name '"
                        + attributeName
                        + "' at path "
                        + reader.getPath()
                        + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
            }
            reader.skipAttributeValue()
        }
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement()
                val elementName = reader.nextElementName()
                val elementBinder = childElementBinders[elementName]
                if (elementBinder != null) {
                    elementBinder.fromXml(reader, typeConverterConfig, holder)
                    // Consumes the child's closing tag after the binder, without which the next
                    // hasElement check would still be inside that child.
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
                    // Lenient mode skips the whole unknown child so its content cannot be mistaken
                    // for this element's.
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
                    // Ignored text does not end the loop; reading continues with whatever follows
                    // it.
                    reader.skipTextContent()
                }
            } else {
                // A response lacking SendMessageResult reaches here with holder.result null, and
                // !! then throws NullPointerException.
                return SendMessageResponse(
                        holder.result!!)
            }
        }
    }

    override fun toXml(writer: XmlWriter, typeConverterConfig: TikXmlConfig, sendMessageResponse: SendMessageResponse?, elementName: String?) {
        if (sendMessageResponse == null) {
            return
        }
        if (elementName == null) {
            // The default lowercase name is used only when the caller passes no elementName.
            writer.beginElement("sendMessageResponse")
        } else {
            writer.beginElement(elementName)
        }
        if (sendMessageResponse.result != null) {
            typeConverterConfig.getTypeAdapter(SendMessageResult::class.java).toXml(writer, typeConverterConfig, sendMessageResponse.result, "SendMessageResult")
        }
        // Closes the wrapper opened above, so each call writes exactly one balanced element for a
        // non-null response.
        writer.endElement()
    }
}
