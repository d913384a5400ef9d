/*
 * Converts MessageHistory to and from XML for TikXml. Reading first skips or rejects attributes.
 * It then hands each ChatElement child to the ChatElement adapter through the binder map and
 * gathers the results in a mutable ValueHolder. When the element's content runs out, it builds the
 * immutable MessageHistory. Writing opens one element, delegates every list entry back to the
 * ChatElement adapter under the tag ChatElement, and closes it. The exceptionOnUnreadXml setting
 * in the passed config decides whether unknown attributes, children or text throw IOException or
 * are skipped.
 */
package au.gov.dravilix.nrs.api.models.response

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter
import java.io.IOException

class `MessageHistory$$TypeAdapter`: TypeAdapter<MessageHistory> {
    /**
     * Mutable buffer for values found while reading, because MessageHistory needs all of them at
     * construction.
     */
    class ValueHolder {
        var chats: ArrayList<ChatElement>? = null
    }
    /**
     * Maps exact, case-sensitive child tag names to the code that reads them; it is filled once in
     * init and only read afterwards.
     */
    private val childElementBinders: MutableMap<String, ChildElementBinder<ValueHolder>> = HashMap()
    init {
        childElementBinders.put("ChatElement", object: ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, typeConverterConfig: TikXmlConfig, holder: ValueHolder) {
                // The list is created lazily, so a body with no ChatElement children yields chats
                // = null rather than an empty list; two children give a list of size 2 in document
                // order.
                if(holder.chats == null) {
                    holder.chats = ArrayList<ChatElement>()
                }
                holder.chats!!.add(typeConverterConfig.getTypeAdapter(ChatElement::class.java).fromXml(reader, typeConverterConfig))
            }
        })
    }
    override fun fromXml(reader: XmlReader, typeConverterConfig: TikXmlConfig): MessageHistory {
        val holder = ValueHolder()
        while (reader.hasAttribute()) {
            val attributeName = reader.nextAttributeName()
            // Namespace declarations pass even in strict mode: xmlns:soap is skipped, but an
            // attribute such as id throws.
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
                    // The binder read only the child's content; this consumes the child's closing
                    // tag so the loop continues at the next sibling.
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
                // Reached when no child element or text remains; the caller then consumes this
                // element's own closing tag.
                return MessageHistory(
                        holder.chats)
            }
        }
    }

    override fun toXml(writer: XmlWriter, typeConverterConfig: TikXmlConfig, messageHistory: MessageHistory?, elementName: String?) {
        // A null value writes nothing at all, not even an empty element.
        if (messageHistory == null) {
            return
        }
        if (elementName == null) {
            writer.beginElement("messageHistory")
        } else {
            writer.beginElement(elementName)
        }
        if (messageHistory.chats != null) {
            val chatsLength = messageHistory.chats.size
            // For an empty list the range 0..-1 has no values, so only the opening and closing
            // tags are written.
            for(i in 0..chatsLength-1) {
                val chatElement = messageHistory.chats[i]
                typeConverterConfig.getTypeAdapter(ChatElement::class.java).toXml(writer, typeConverterConfig, chatElement, "ChatElement")
            }
        }
        writer.endElement()
    }
}
