/*
 * Converts GetMessagesOnPageWithDate to and from XML for TikXml. Reading collects attributes and
 * child elements into a mutable ValueHolder through lookup maps filled once in init, then builds
 * the immutable data class when the element's content runs out. Writing emits the root element,
 * the xmlns attribute and one child per field in a fixed order. Property names map to tag names
 * here, so idPageHistory travels as idPageHisto and retrieveFromTime as dateFrom, matching the
 * data class annotations. Whether unmapped XML throws or is skipped depends on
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

class `GetMessagesOnPageWithDate$$TypeAdapter` : TypeAdapter<GetMessagesOnPageWithDate?> {
    /**
     * Staging area for parsed values, since the data class needs all of them at construction;
     * strings start null and idPageHistory starts at 0, so an absent idPageHisto element yields 0
     * rather than an error.
     */
    class ValueHolder {
        var xmlns: String? = null
        var sessionId: String? = null
        var chatRoom: String? = null
        var idPageHistory: Long = 0L
        var retrieveFromTime : String? = null
    }

    /**
     * Only xmlns has a binder, so any other root attribute takes the unmapped path in fromXml.
     */
    private val attributeBinders: MutableMap<String, AttributeBinder<ValueHolder>> = HashMap()
    /**
     * Keyed by XML tag name, not Kotlin property name, so the keys must match the PropertyElement
     * names on the data class.
     */
    private val childElementBinders: MutableMap<String, ChildElementBinder<ValueHolder>> = HashMap()

    init {
        attributeBinders["xmlns"] = object : AttributeBinder<ValueHolder> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, holder: ValueHolder) {
                holder.xmlns = reader.nextAttributeValue()
            }
        }
        // Each child binder first drains the child's own attributes, which must be consumed before
        // its text can be read; a name starting with xmlns is always skipped, and any other throws
        // only when exceptionOnUnreadXml is on.
        childElementBinders["sessionId"] = object : ChildElementBinder<ValueHolder> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, holder: ValueHolder) {
                while (reader.hasAttribute()) {
                    val xmlAttrName = reader.nextAttributeName()
                    if (config.exceptionOnUnreadXml() && !xmlAttrName.startsWith("xmlns")) {
                        throw IOException("Unread attribute '" + xmlAttrName + "' at path " + reader.path)
                    } else {
                        reader.skipAttributeValue()
                    }
                }
                holder.sessionId = reader.nextTextContent()
            }
        }
        childElementBinders["chatRoom"] = object : ChildElementBinder<ValueHolder> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, holder: ValueHolder) {
                while (reader.hasAttribute()) {
                    val xmlAttrName = reader.nextAttributeName()
                    if (config.exceptionOnUnreadXml() && !xmlAttrName.startsWith("xmlns")) {
                        throw IOException("Unread attribute '" + xmlAttrName + "' at path " + reader.path)
                    } else {
                        reader.skipAttributeValue()
                    }
                }
                holder.chatRoom = reader.nextTextContent()
            }
        }
        childElementBinders["idPageHisto"] = object : ChildElementBinder<ValueHolder> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, holder: ValueHolder) {
                while (reader.hasAttribute()) {
                    val xmlAttrName = reader.nextAttributeName()
                    if (config.exceptionOnUnreadXml() && !xmlAttrName.startsWith("xmlns")) {
                        throw IOException("Unread attribute '" + xmlAttrName + "' at path " + reader.path)
                    } else {
                        reader.skipAttributeValue()
                    }
                }
                // Unlike the other three fields this one is read as a Long, so
                // <idPageHisto>42</idPageHisto> sets 42.
                holder.idPageHistory = reader.nextTextContentAsLong()
            }
        }
        childElementBinders["dateFrom"] = object : ChildElementBinder<ValueHolder> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, holder: ValueHolder) {
                while (reader.hasAttribute()) {
                    val xmlAttrName = reader.nextAttributeName()
                    if (config.exceptionOnUnreadXml() && !xmlAttrName.startsWith("xmlns")) {
                        throw IOException("Unread attribute '" + xmlAttrName + "' at path " + reader.path)
                    } else {
                        reader.skipAttributeValue()
                    }
                }
                holder.retrieveFromTime = reader.nextTextContent()
            }
        }
    }

    @Throws(IOException::class)
    override fun fromXml(reader: XmlReader, config: TikXmlConfig): GetMessagesOnPageWithDate {
        val holder = ValueHolder()

        // Root attributes: xmlns goes to its binder; any other name is skipped, unless
        // exceptionOnUnreadXml is on and the name does not start with xmlns, in which case an
        // IOException is thrown.
        while (reader.hasAttribute()) {
            val attrName = reader.nextAttributeName()
            val binder = attributeBinders[attrName]
            if (binder != null) {
                binder.fromXml(reader, config, holder)
            } else {
                if (config.exceptionOnUnreadXml() && !attrName.startsWith("xmlns")) {
                    throw IOException(
                        "Could not map the xml attribute with the name '" + attrName + "' at path " + reader.path + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                    )
                }
                // The value must still be consumed so the reader advances to the next attribute.
                reader.skipAttributeValue()
            }
        }

        // Runs until neither a child element nor text remains, which marks the end of this
        // element's content.
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement()
                val elName = reader.nextElementName()
                val binder = childElementBinders[elName]
                if (binder != null) {
                    binder.fromXml(reader, config, holder)
                    // Binders read only the inner content, so closing the child opened by
                    // beginElement is left to this loop.
                    reader.endElement()
                } else {
                    if (config.exceptionOnUnreadXml()) {
                        throw IOException(
                            "Could not map the xml element with the tag name <" + elName + "> at path '" + reader.path + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                        )
                    } else {
                        // skipRemainingElement consumes the unknown child through its end, so no
                        // endElement call follows in this branch.
                        reader.skipRemainingElement()
                    }
                }
            } else if (reader.hasTextContent()) {
                // Loose text directly inside the root has no field to go to, so it is either
                // rejected or skipped.
                if (config.exceptionOnUnreadXml()) {
                    throw IOException(
                        "Could not map the xml element's text content at path '" + reader.path + " to java class. " +
                                "Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with " +
                                "TikXml.Builder().exceptionOnUnreadXml(false).build()."
                    )
                } else {
                    reader.skipTextContent()
                }
            } else {
                // The !! assertions make a missing sessionId, chatRoom, dateFrom or xmlns throw a
                // NullPointerException here, whereas a missing idPageHisto quietly becomes 0.
                return GetMessagesOnPageWithDate(
                    sessionId = holder.sessionId!!,
                    chatRoom = holder.chatRoom!!,
                    idPageHistory = holder.idPageHistory,
                    xmlns = holder.xmlns!!,
                    retrieveFromTime = holder.retrieveFromTime!!
                )
            }
        }
    }

    @Throws(IOException::class)
    override fun toXml(
        writer: XmlWriter, config: TikXmlConfig,
        value: GetMessagesOnPageWithDate?, elementTagName: String?
    ) {
        // A null value writes nothing, not even an empty element.
        if (value == null) {
            return
        }

        // Callers may supply the tag name, for instance when nesting this object under another
        // element; otherwise getMessagesOnPageWithDate is used.
        if (elementTagName == null) {
            writer.beginElement("getMessagesOnPageWithDate")
        } else {
            writer.beginElement(elementTagName)
        }

        // Written before any child element, since attributes must directly follow the opening tag.
        if (value.xmlns != null) {
            writer.attribute("xmlns", value.xmlns)
        }

        if (value.sessionId != null) {
            writer.beginElement("sessionId")
            if (value.sessionId != null) {
                writer.textContent(value.sessionId)
            }
            writer.endElement()
        }

        if (value.chatRoom != null) {
            writer.beginElement("chatRoom")
            if (value.chatRoom != null) {
                writer.textContent(value.chatRoom)
            }
            writer.endElement()
        }

        // Written unconditionally because a Long cannot be null, so 0 is sent as
        // <idPageHisto>0</idPageHisto>.
        writer.beginElement("idPageHisto")
        writer.textContent(value.idPageHistory)
        writer.endElement()

        if (value.retrieveFromTime != null) {
            writer.beginElement("dateFrom")
            if (value.retrieveFromTime != null) {
                writer.textContent(value.retrieveFromTime)
            }
            writer.endElement()
        }

        writer.endElement()
    }
}
