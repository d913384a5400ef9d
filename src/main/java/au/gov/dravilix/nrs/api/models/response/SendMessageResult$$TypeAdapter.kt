/*
 * Reads and writes SendMessageResult as XML, collecting every <ChatElement> child into a list.
 * fromXml first consumes the current element's attributes, then loops over child elements and
 * stray text, and hands each ChatElement child to a binder that appends it to a mutable
 * ValueHolder. At the end it copies the holder into the immutable result. Both reading and writing
 * of each ChatElement are delegated to whatever adapter the config returns for ChatElement. With
 * exceptionOnUnreadXml set, any unmapped attribute, element or text stops parsing with an
 * IOException; otherwise it is skipped.
 */
package au.gov.dravilix.nrs.api.models.response

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter
import java.io.IOException

// This is a machine generated TypeAdapter class.
class `SendMessageResult$$TypeAdapter` : TypeAdapter<SendMessageResult> {

    /**
     * Maps a child tag name to the code that reads it. It is filled once in init and only read
     * afterwards, so one adapter instance serves every parse.
     */
    private val childElementBinders = HashMap<String, ChildElementBinder<`SendMessageResult$$TypeAdapter`.ValueHolder>>()

    init {
        this.childElementBinders["ChatElement"] = object : ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
                // The list is created lazily, so a result with no ChatElement children keeps body
                // as null rather than an empty list.
                if (value.body == null) {
                    value.body = mutableListOf<ChatElement>()
                }

                // Each occurrence is appended in document order, so three ChatElement children
                // give a list of three. Identical repeated children are kept as separate entries.
                value.body?.add(
                    config
                        .getTypeAdapter(ChatElement::class.java)
                        .fromXml(reader, config)
                )
            }
        }
    }

    /**
     * Mutable scratch state for one fromXml call; a fresh holder is made per call, so no data
     * carries over between parses.
     */
    class ValueHolder {
        @JvmField
        var body: MutableList<ChatElement>? = null
    }

    @Throws(IOException::class)
    override fun fromXml(reader: XmlReader, config: TikXmlConfig): SendMessageResult {
        val value = `SendMessageResult$$TypeAdapter`.ValueHolder()
        // Attributes must be consumed before any child element can be read. Namespace declarations
        // such as xmlns:a are skipped without error, even in strict mode.
        while (reader.hasAttribute()) {
            val attributeName = reader.nextAttributeName()
            if (config.exceptionOnUnreadXml()
                && !attributeName.startsWith("xmlns")
            ) {
                throw IOException(
                    "Could not map the xml attribute with the name "
                            + "'" + attributeName + "'"
                            + " at path " + reader.getPath() + " to java class. "
                            + "Have you annotated such a field in your java class to map this xml attribute?"
                            + " " +
                            "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                )
            }
            reader.skipAttributeValue()
        }

        while (true) {
            // The outer loop alternates between runs of child elements and runs of text, and ends
            // only when the reader reports neither. This way mixed content, such as text between
            // two ChatElement tags, is fully consumed.
            while (reader.hasElement()) {
                reader.beginElement()
                val nextTagName = reader.nextElementName()
                val elementBinder = this.childElementBinders[nextTagName]
                if (elementBinder != null) {
                    // The binder reads the element's attributes and content; endElement then
                    // closes the tag so the next hasElement call sees the following sibling.
                    elementBinder.fromXml(reader, config, value)
                    reader.endElement()
                } else if (config.exceptionOnUnreadXml()) {
                    throw IOException(
                        "Could not map the xml element with the tag name "
                                + "<" + nextTagName + ">"
                                + " at path "
                                + "'" + reader.getPath() + "'"
                                + " to java class. Have you annotated such a field in your java class to map this xml attribute?" + " " +
                                "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                    )
                } else {
                    // In lenient mode an unknown tag is dropped together with its whole subtree.
                    reader.skipRemainingElement()
                }
            }

            if (!reader.hasTextContent()) {
                break
            }
            if (config.exceptionOnUnreadXml()) {
                throw IOException(
                    "Could not map the xml element's text content at path '" + reader.getPath()
                            + " to java class. Have you annotated such a field in your java class to map the xml element's text content?" + " " +
                            "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                )
            }
            reader.skipTextContent()
        }

        // body is passed through unchanged, so callers must handle null when no ChatElement was
        // present.
        return SendMessageResult(
            body = value.body
        )
    }

    override fun toXml(writer: XmlWriter, config: TikXmlConfig, value: SendMessageResult?, tagName: String?) {
        if (value != null) {
            // Without an explicit tag name the root is written as sendMessageResult; a parent
            // adapter passes its own name instead.
            if (tagName == null) {
                writer.beginElement("sendMessageResult")
            } else {
                writer.beginElement(tagName)
            }

            // A null list writes an empty element with no children, while a null value writes
            // nothing at all.
            if(value.body != null) {
                value.body.forEach {
                    config.getTypeAdapter<ChatElement>(ChatElement::class.java)
                        .toXml(writer, config, it, "ChatElement")
                }
            }

            writer.endElement()
        }
    }
}
