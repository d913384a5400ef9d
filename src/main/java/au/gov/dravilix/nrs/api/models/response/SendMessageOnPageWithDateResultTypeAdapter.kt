/*
 * Maps SendMessageOnPageWithDateResult to and from XML for TikXml, with body as a list of
 * ChatElement. On reading, attributes are checked first. Child elements are then looked up by tag
 * in the binder map, and each ChatElement is parsed by the ChatElement adapter and appended to a
 * list held in ValueHolder. The loop returns once the reader reports neither an element nor text,
 * so the caller is left to close this element. On writing, each body entry is passed back to the
 * ChatElement adapter under the fixed tag ChatElement. Strictness about unmapped XML comes from
 * exceptionOnUnreadXml.
 */
package au.gov.dravilix.nrs.api.models.response

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter
import java.io.IOException

class `SendMessageOnPageWithDateResult$$TypeAdapter`: TypeAdapter<SendMessageOnPageWithDateResult> {
    /**
     * Collects the body while reading; the immutable result object is only built at the end.
     */
    class ValueHolder {
        var body: ArrayList<ChatElement>? = null
    }
    /**
     * Holds one binder per accepted child tag; here only the exact name ChatElement is accepted.
     */
    private val childElementBinders: MutableMap<String, ChildElementBinder<ValueHolder>> = HashMap()
    init {
        childElementBinders.put("ChatElement", object: ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, typeConverterConfig: TikXmlConfig, holder: ValueHolder) {
                // Created on the first ChatElement only, so a result with zero such children keeps
                // body = null.
                if(holder.body == null) {
                    holder.body = ArrayList<ChatElement>()
                }
                // Each call parses one child and appends it, so three ChatElement children produce
                // a list of size 3 in document order.
                holder.body!!.add(typeConverterConfig.getTypeAdapter(ChatElement::class.java).fromXml(reader, typeConverterConfig))
            }
        })
    }
    override fun fromXml(reader: XmlReader, typeConverterConfig: TikXmlConfig): SendMessageOnPageWithDateResult {
        val holder = ValueHolder()
        while (reader.hasAttribute()) {
            val attributeName = reader.nextAttributeName()
            // Strict mode still lets xmlns attributes through, so namespace declarations on this
            // element do not fail the parse.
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
                // beginElement must come before nextElementName, which reads the tag name of the
                // child just entered.
                reader.beginElement()
                val elementName = reader.nextElementName()
                val elementBinder = childElementBinders[elementName]
                if (elementBinder != null) {
                    elementBinder.fromXml(reader, typeConverterConfig, holder)
                    // The nested adapter stops at the child's end without consuming it; this call
                    // does that, so the next hasElement check looks at the following sibling.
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
                    // Lenient mode drops an unrecognised child whole, so an unexpected tag beside
                    // ChatElement leaves body unchanged.
                    reader.skipRemainingElement()
                }
            } else if (reader.hasTextContent()) {
                // Stray text inside this element cannot be mapped; it throws in strict mode and is
                // dropped otherwise.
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
                // body may be null here, which the model's nullable type allows.
                return SendMessageOnPageWithDateResult(
                        holder.body)
            }
        }
    }

    override fun toXml(writer: XmlWriter, typeConverterConfig: TikXmlConfig, sendMessageOnPageWithDateResult: SendMessageOnPageWithDateResult?, elementName: String?) {
        // A null result produces no output.
        if (sendMessageOnPageWithDateResult == null) {
            return
        }
        if (elementName == null) {
            writer.beginElement("sendMessageOnPageWithDateResult")
        } else {
            writer.beginElement(elementName)
        }
        if (sendMessageOnPageWithDateResult.body != null) {
            val bodyLength = sendMessageOnPageWithDateResult.body.size
            // An empty body makes the range 0..-1 empty, so only the enclosing tags are written.
            for(i in 0..bodyLength-1) {
                val chatElement = sendMessageOnPageWithDateResult.body[i]
                typeConverterConfig.getTypeAdapter(ChatElement::class.java).toXml(writer, typeConverterConfig, chatElement, "ChatElement")
            }
        }
        writer.endElement()
    }
}
