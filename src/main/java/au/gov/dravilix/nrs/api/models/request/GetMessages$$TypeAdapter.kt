/*
 * Reads and writes the GetMessages XML element for TikXml. The init block registers binders keyed
 * by attribute or tag name. fromXml walks the element's attributes and then its children, and
 * those binders fill a mutable ValueHolder that becomes a GetMessages once the element has no more
 * content. toXml writes the reverse. Whether unknown content throws or is skipped depends on
 * config.exceptionOnUnreadXml().
 */
package au.gov.dravilix.nrs.api.models.request

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.AttributeBinder
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter

import java.io.IOException

open class `GetMessages$$TypeAdapter` : TypeAdapter<GetMessages> {

    /**
     * Lookup tables from XML name to binder. fromXml checks them for each attribute and child tag,
     * so any name missing here counts as unread.
     */
    private val attributeBinders: MutableMap<String, AttributeBinder<ValueHolder>> = HashMap()
    private val childElementBinders: MutableMap<String, ChildElementBinder<ValueHolder>> = HashMap()

    init {
        attributeBinders["xmlns"] = object : AttributeBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, holder: ValueHolder) {
                holder.xmlns = reader.nextAttributeValue()
            }
        }
        // Handles a sessionId child after fromXml has read its tag name. It consumes any
        // attributes on that tag, then takes the element's text as the value. The chatRoom binder
        // below works the same way.
        childElementBinders["sessionId"] = object : ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, holder: ValueHolder) {
                while (reader.hasAttribute()) {
                    val attributeName: String = reader.nextAttributeName()
                    // Attributes whose names start with xmlns are always skipped. Other attributes
                    // throw when exceptionOnUnreadXml is on and are skipped when it is off.
                    if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw IOException(
                            "Unread attribute '" + attributeName
                                    + "' at path " + reader.path
                        )
                    }
                    reader.skipAttributeValue()
                }
                holder.sessionId = reader.nextTextContent()
            }
        }
        childElementBinders["chatRoom"] = object : ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, holder: ValueHolder) {
                while (reader.hasAttribute()) {
                    val attributeName: String = reader.nextAttributeName()
                    if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw IOException(
                            "Unread attribute '" + attributeName
                                    + "' at path " + reader.path
                        )
                    }
                    reader.skipAttributeValue()
                }
                holder.chatRoom = reader.nextTextContent()
            }
        }
    }

    @Throws(IOException::class)
    override fun fromXml(reader: XmlReader, config: TikXmlConfig): GetMessages {
        val holder: ValueHolder = ValueHolder()
        // The element's own attributes are read before any child element. A known name goes to its
        // binder; an unknown one is skipped or throws.
        while (reader.hasAttribute()) {
            val attributeName: String = reader.nextAttributeName()
            val attributeBinder = attributeBinders[attributeName]
            if (attributeBinder != null) {
                attributeBinder.fromXml(reader, config, holder)
            } else {
                if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                    throw IOException(
                        "Could not map the xml attribute with the name '"
                                + attributeName
                                + "' at path "
                                + reader.path
                                + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                    )
                }
                reader.skipAttributeValue()
            }
        }
        // Loops over the element's content until neither a child element nor text remains, which
        // marks the end of this element.
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement()
                val tagName: String = reader.nextElementName()
                val childElementBinder = childElementBinders[tagName]
                if (childElementBinder != null) {
                    childElementBinder.fromXml(reader, config, holder)
                    // The binder reads only the child's attributes and text, so the adapter closes
                    // the child element here.
                    reader.endElement()
                } else {
                    if (config.exceptionOnUnreadXml()) {
                        throw IOException(
                            "Could not map the xml element with the tag name <" + tagName + "> " +
                                    "at path '" + reader.path + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                        )
                    }
                    // skipRemainingElement consumes the unknown child together with its nested
                    // content, so the loop resumes at the next sibling.
                    reader.skipRemainingElement()
                }
            } else {
                // Text placed directly inside the element has no field to map to, so it throws in
                // strict mode or is skipped otherwise.
                if (reader.hasTextContent()) {
                    if (config.exceptionOnUnreadXml()) {
                        throw IOException(
                            "Could not map the xml element's text content at path '"
                                    + reader.path
                                    + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                        )
                    }
                    reader.skipTextContent()
                } else {
                    break
                }
            }
        }
        // All three holder fields are lateinit, so the parsed element must supply xmlns, sessionId
        // and chatRoom. The default xmlns declared on GetMessages is not used on this path.
        return GetMessages(holder.sessionId, holder.chatRoom, holder.xmlns)
    }

    @Throws(IOException::class)
    override fun toXml(writer: XmlWriter, config: TikXmlConfig, throwable: GetMessages?, elementName: String?) {
        if (throwable != null) {
            // Uses the caller's element name when one is given, otherwise getMessages. A null
            // object writes nothing at all.
            val name = elementName ?: "getMessages"
            writer.beginElement(name)
            if (throwable.xmlns != null) {
                writer.attribute("xmlns", throwable.xmlns)
            }
            if (throwable.sessionId != null) {
                writer.beginElement("sessionId")
                if (throwable.sessionId != null) {
                    writer.textContent("${throwable.sessionId}")
                }
                writer.endElement()
            }
            if (throwable.chatRoom != null) {
                writer.beginElement("chatRoom")
                if (throwable.chatRoom != null) {
                    writer.textContent("${throwable.chatRoom}")
                }
                writer.endElement()
            }
            writer.endElement()
        }
    }

    /**
     * Scratch object that the binders fill while parsing. Each fromXml call makes a fresh one, so
     * no parse state carries over between calls on the same adapter.
     */
    open class ValueHolder {
        lateinit var xmlns: String
        lateinit var sessionId: String
        lateinit var chatRoom: String
    }
}
