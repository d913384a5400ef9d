/*
 * Converts the request between its data class and XML with TikXml: reading fills a mutable
 * ValueHolder through name-keyed binders and then builds the immutable object, and writing emits
 * the fields in a fixed order. fromXml first consumes the root's attributes and then loops over
 * child elements until none remain. For example, a root carrying an xmlns attribute with children
 * oms "a", sessionId "s", idPageHisto "7" and videoCall "true" yields TheDriveChatAsk("a", "s", 7,
 * true, that namespace). Both directions depend on TikXml's reader and writer positions, so calls
 * on them must stay in the order shown.
 */
package au.gov.dravilix.nrs.api.models.request

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.AttributeBinder
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter

import java.io.IOException
import java.util.HashMap

// TikXml finds this adapter by the name "<class>$$TypeAdapter"
class `TheDriveChatAsk$$TypeAdapter` : TypeAdapter<TheDriveChatAsk> {
    /**
     * Binders for the root element's attributes, looked up by exact attribute name; only "xmlns"
     * is registered.
     */
    private val attributeBinders: MutableMap<String, AttributeBinder<`TheDriveChatAsk$$TypeAdapter`.ValueHolder>>
    /**
     * Binders for child elements, keyed by tag name, so the children may appear in any order in
     * the input.
     */
    private val childElementBinders: MutableMap<String, ChildElementBinder<`TheDriveChatAsk$$TypeAdapter`.ValueHolder>>

    /**
     * The maps are filled once per adapter; the binders keep no state of their own and write only
     * into the holder passed to each call, so one adapter can serve many reads.
     */
    init {
        attributeBinders = HashMap()
        childElementBinders = HashMap()
        this.attributeBinders.put("xmlns",
                object : AttributeBinder<`TheDriveChatAsk$$TypeAdapter`.ValueHolder> {
                    @Throws(IOException::class)
                    override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: `TheDriveChatAsk$$TypeAdapter`.ValueHolder) {
                        // Reading the value also moves the reader past this attribute, which the
                        // loop in fromXml relies on before it asks for the next one.
                        value.xmlns = reader.nextAttributeValue()
                    }
                }
        )
        childElementBinders.put("oms",
                object : ChildElementBinder<`TheDriveChatAsk$$TypeAdapter`.ValueHolder> {
                    @Throws(IOException::class)
                    override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: `TheDriveChatAsk$$TypeAdapter`.ValueHolder) {
                        // No attribute on a child element is mapped, so each one must be consumed
                        // before the text can be read; under strict config any name not starting
                        // with "xmlns" aborts the read, otherwise all are skipped.
                        while (reader.hasAttribute()) {
                            val attributename = reader.nextAttributeName()
                            if (config.exceptionOnUnreadXml() && !attributename.startsWith("xmlns")) {
                                throw IOException("Unread attribute '" + attributename + "' at path " + reader.getPath())
                            }
                            reader.skipAttributeValue()
                        }
                        // If <oms> appears twice, the later text overwrites the earlier one.
                        value.oms = reader.nextTextContent()
                    }
                }
        )
        childElementBinders.put("sessionId",
                object : ChildElementBinder<`TheDriveChatAsk$$TypeAdapter`.ValueHolder> {
                    @Throws(IOException::class)
                    override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: `TheDriveChatAsk$$TypeAdapter`.ValueHolder) {
                        while (reader.hasAttribute()) {
                            val attributename = reader.nextAttributeName()
                            if (config.exceptionOnUnreadXml() && !attributename.startsWith("xmlns")) {
                                throw IOException("Unread attribute '" + attributename + "' at path " + reader.getPath())
                            }
                            reader.skipAttributeValue()
                        }
                        value.sessionId = reader.nextTextContent()
                    }
                }
        )
        childElementBinders.put("idPageHisto",
                object : ChildElementBinder<`TheDriveChatAsk$$TypeAdapter`.ValueHolder> {
                    @Throws(IOException::class)
                    override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: `TheDriveChatAsk$$TypeAdapter`.ValueHolder) {
                        while (reader.hasAttribute()) {
                            val attributename = reader.nextAttributeName()
                            if (config.exceptionOnUnreadXml() && !attributename.startsWith("xmlns")) {
                                throw IOException("Unread attribute '" + attributename + "' at path " + reader.getPath())
                            }
                            reader.skipAttributeValue()
                        }
                        // Text "7" becomes 7L; when this element is absent, the holder keeps its
                        // default of 0.
                        value.idPageHisto = reader.nextTextContentAsLong();
                    }
                }
        )
        childElementBinders.put("videoCall",
                object : ChildElementBinder<`TheDriveChatAsk$$TypeAdapter`.ValueHolder> {
                    @Throws(IOException::class)
                    override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: `TheDriveChatAsk$$TypeAdapter`.ValueHolder) {
                        while (reader.hasAttribute()) {
                            val attributename = reader.nextAttributeName()
                            if (config.exceptionOnUnreadXml() && !attributename.startsWith("xmlns")) {
                                throw IOException("Unread attribute '" + attributename + "' at path " + reader.getPath())
                            }
                            reader.skipAttributeValue()
                        }
                        // Text "true" sets the flag; when the element is absent, the holder keeps
                        // false.
                        value.videoCall = reader.nextTextContentAsBoolean()
                    }
                }
        )
    }

    @Throws(IOException::class)
    override fun fromXml(reader: XmlReader, config: TikXmlConfig): TheDriveChatAsk {
        // A fresh holder per call keeps values from one parse out of the next.
        val holder = `TheDriveChatAsk$$TypeAdapter`.ValueHolder()
        // reading the attributes of the element
        while (reader.hasAttribute()) {
            val attributeName = reader.nextAttributeName()
            val binder = attributeBinders.get(attributeName)
            if (binder != null) {
                binder.fromXml(reader, config, holder)
                continue
            } else if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                throw IOException("Could not map the xml attribute with the name '" + attributeName + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
            } else {
                reader.skipAttributeValue()
            }
        }
        while (true) {
            // The loop ends when the reader reports neither a child element nor text, which means
            // this element's content is used up.
            if (reader.hasElement()) {
                reader.beginElement()
                val elementName = reader.nextElementName()
                val binder = childElementBinders.get(elementName)
                if (binder != null) {
                    binder.fromXml(reader, config, holder)
                    // Closes the child that the binder read; an unknown child is instead consumed
                    // whole by skipRemainingElement, so endElement must not follow it.
                    reader.endElement()
                } else if (config.exceptionOnUnreadXml()) {
                    throw IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                } else {
                    reader.skipRemainingElement();
                }
            } else if (reader.hasTextContent()) {
                // Text lying directly inside the root, for example characters between two
                // children, has no field to go to.
                if (config.exceptionOnUnreadXml()) {
                    throw IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                } else {
                    reader.skipTextContent();
                }
            } else {
                break
            }
        }

        // The !! checks throw NullPointerException when oms, sessionId or the xmlns attribute is
        // missing from the input, because xmlns is passed explicitly and the data class default is
        // never used; the Long and Boolean fields fall back to 0 and false.
        return TheDriveChatAsk(
                oms = holder.oms!!,
                sessionId = holder.sessionId!!,
                idPageHisto = holder.idPageHisto,
                videoCall = holder.videoCall,
                xmlns = holder.xmlns!!
        )
    }

    @Throws(IOException::class)
    override fun toXml(writer: XmlWriter, config: TikXmlConfig, value: TheDriveChatAsk?, tagName: String?) {
        // A null value writes nothing, not even an empty element.
        if (value != null) {
            if (tagName == null) {
                // Used when the caller supplies no tag name.
                writer.beginElement("theDriveChatAsk")
            } else {
                writer.beginElement(tagName)
            }
            // The attribute is written straight after the element is opened and before any child,
            // because attributes belong to the still-open start tag.
            if (value.xmlns != null) {
                writer.attribute("xmlns", value.xmlns)
            }
            if (value.oms != null) {
                writer.beginElement("oms")
                if (value.oms != null) {
                    writer.textContent(value.oms)
                }
                writer.endElement()
            }
            if (value.sessionId != null) {
                writer.beginElement("sessionId")
                if (value.sessionId != null) {
                    writer.textContent(value.sessionId)
                }
                writer.endElement()
            }
            // The primitive fields are always written; the output order is oms, sessionId,
            // idPageHisto, videoCall, and fromXml accepts them in any order.
            writer.beginElement("idPageHisto")
            writer.textContent(value.idPageHisto)
            writer.endElement()
            writer.beginElement("videoCall")
            writer.textContent(value.videoCall)
            writer.endElement()
            // Closes the root element opened at the start of this method.
            writer.endElement()
        }
    }

    /**
     * A mutable staging area for one parse; its string fields are nullable so that missing values
     * show up as null when the object is built.
     */
    class ValueHolder {
        var oms: String? = null
        var sessionId: String? = null
        var idPageHisto: Long = 0
        var videoCall: Boolean = false
        var xmlns: String? = null
    }
}
