/*
 * Reads and writes TheDriveChatAsk as XML with four scalar child elements: waitingTime,
 * queuePosition and idAgent as integers and txtEnding as text. fromXml consumes the element's
 * attributes, then sends each child element by tag name to a binder that skips the child's
 * attributes and stores its text in a mutable ValueHolder. Once no elements or text remain, the
 * holder is turned into the immutable model. Child order in the input does not matter, and toXml
 * writes the children in the fixed order waitingTime, txtEnding, queuePosition, idAgent. The
 * config's exceptionOnUnreadXml flag decides whether unexpected attributes, elements or text throw
 * IOException or are skipped.
 */
package au.gov.dravilix.nrs.api.models.response

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter
import java.io.IOException

// This is a machine generated TypeAdapter class.
class `TheDriveChatAsk$$TypeAdapter` : TypeAdapter<TheDriveChatAsk> {

    /**
     * Keys are the exact, case-sensitive child tag names, so a tag such as WaitingTime finds no
     * binder and is treated as unknown.
     */
    private val childElementBinders = HashMap<String, ChildElementBinder<ValueHolder>>()

    init {
        this.childElementBinders["waitingTime"] = object : ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
                // A child's own attributes must be read or skipped before its text content can be
                // reached. xmlns attributes are skipped even in strict mode.
                while (reader.hasAttribute()) {
                    val attributeName: String = reader.nextAttributeName()
                    if (config.exceptionOnUnreadXml()
                        && !attributeName.startsWith("xmlns")
                    ) {
                        throw IOException(
                            "Unread attribute '" + attributeName + "' at path " + reader.getPath()
                        )
                    }
                    reader.skipAttributeValue()
                }
                // If waitingTime appears twice, the later value overwrites the earlier one; for
                // example, 10 then 25 yields 25.
                value.waitingTime = reader.nextTextContentAsInt()
                return
            }
        }

        this.childElementBinders["txtEnding"] = object : ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
                while (reader.hasAttribute()) {
                    val attributeName: String = reader.nextAttributeName()
                    if (config.exceptionOnUnreadXml()
                        && !attributeName.startsWith("xmlns")
                    ) {
                        throw IOException(
                            "Unread attribute '" + attributeName + "' at path " + reader.getPath()
                        )
                    }
                    reader.skipAttributeValue()
                }
                // The text is stored as read, with no trimming or conversion.
                value.txtEnding = reader.nextTextContent()
                return
            }
        }

        this.childElementBinders["queuePosition"] = object : ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
                while (reader.hasAttribute()) {
                    val attributeName: String = reader.nextAttributeName()
                    if (config.exceptionOnUnreadXml()
                        && !attributeName.startsWith("xmlns")
                    ) {
                        throw IOException(
                            "Unread attribute '" + attributeName + "' at path " + reader.getPath()
                        )
                    }
                    reader.skipAttributeValue()
                }
                // The same last-one-wins rule as for waitingTime applies to queuePosition.
                value.queuePosition = reader.nextTextContentAsInt()
                return
            }
        }

        this.childElementBinders["idAgent"] = object : ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
                while (reader.hasAttribute()) {
                    val attributeName: String = reader.nextAttributeName()
                    if (config.exceptionOnUnreadXml()
                        && !attributeName.startsWith("xmlns")
                    ) {
                        throw IOException(
                            "Unread attribute '" + attributeName + "' at path " + reader.getPath()
                        )
                    }
                    reader.skipAttributeValue()
                }
                // The binder returns right after reading the text and leaves the closing tag to
                // the caller's endElement.
                value.idAgent = reader.nextTextContentAsInt()
                return
            }
        }
    }

    /**
     * Integer fields start at 0, so a missing waitingTime, queuePosition or idAgent yields 0 and
     * cannot be told apart from an explicit 0. txtEnding starts as null to mark it as not yet
     * seen.
     */
    class ValueHolder {
        @JvmField
        var waitingTime: Int = 0
        @JvmField
        var txtEnding: String? = null
        @JvmField
        var queuePosition: Int = 0
        @JvmField
        var idAgent: Int = 0
    }

    @Throws(IOException::class)
    override fun fromXml(reader: XmlReader, config: TikXmlConfig): TheDriveChatAsk {
        // A new holder per call keeps each parse independent, even though the binders are shared.
        val value = ValueHolder()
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
            // Children are handled one at a time. beginElement opens the tag, nextElementName
            // identifies it, and the binder or skip consumes its body before the next sibling is
            // checked.
            while (reader.hasElement()) {
                reader.beginElement()
                val nextTagName = reader.nextElementName()
                val elementBinder = this.childElementBinders[nextTagName]
                if (elementBinder != null) {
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
                    // Unknown children are dropped with their entire subtree, so extra fields do
                    // not break lenient parsing.
                    reader.skipRemainingElement()
                }
            }

            // Loose text between children is either rejected or skipped, and then the loop looks
            // for more elements. The loop ends only when neither elements nor text remain.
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

        // txtEnding is required: if no txtEnding child was read, the non-null assertion throws a
        // NullPointerException instead of building a model. Missing integer children silently
        // become 0.
        return TheDriveChatAsk(
            waitingTime = value.waitingTime,
            txtEnding = value.txtEnding!!,
            queuePosition = value.queuePosition,
            idAgent = value.idAgent
        )
    }

    override fun toXml(writer: XmlWriter, config: TikXmlConfig, value: TheDriveChatAsk?, tagName: String?) {
        if (value != null) {
            if (tagName == null) {
                writer.beginElement("theDriveChatAsk")
            } else {
                writer.beginElement(tagName)
            }

            // Integer children are always written, including zero values, so a round trip keeps 0
            // explicitly.
            writer.beginElement("waitingTime")
            writer.textContent(value.waitingTime)
            writer.endElement()

            // txtEnding is written only when present, and the element then carries its string as
            // text.
            if (value.txtEnding != null) {
                writer.beginElement("txtEnding")
                if (value.txtEnding != null) {
                    writer.textContent(value.txtEnding)
                }
                writer.endElement()
            }

            writer.beginElement("queuePosition")
            writer.textContent(value.queuePosition)
            writer.endElement()

            writer.beginElement("idAgent")
            writer.textContent(value.idAgent)
            writer.endElement()

            // Closes the root element opened above under either the default or the caller's tag
            // name.
            writer.endElement()
        }
    }
}
