/*
 * Converts between a theDrivePresenceNotify XML element and a TheDrivePresenceNotify object for
 * TikXml. Reading fills a mutable ValueHolder through binders kept in two maps, one for root
 * attributes and one for child elements, and builds the immutable object only once the root's
 * content is used up. Writing goes the other way: the root tag, its xmlns attribute, then one
 * child element per property in a fixed order. The maps are filled once in init and only read
 * afterwards, so one adapter instance serves every call.
 */
package au.gov.dravilix.nrs.api.models.request

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.AttributeBinder
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter

class `TheDrivePresenceNotify$$TypeAdapter` : TypeAdapter<TheDrivePresenceNotify> {
    /**
     * Keyed by exact attribute name; only "xmlns" is mapped, so any other root attribute falls to
     * the unread-XML check in fromXml.
     */
    private val attributeBinders = mutableMapOf<kotlin.String, AttributeBinder<ValueHolder>>()
    /**
     * Keyed by exact, case-sensitive tag name; each binder stores one element's text in the
     * ValueHolder, so a repeated element overwrites the earlier value and the last one wins.
     */
    private val childElementBinders = mutableMapOf<kotlin.String, ChildElementBinder<ValueHolder>>()

    init {
        attributeBinders["xmlns"] = object : AttributeBinder<ValueHolder> {
            @Throws(java.io.IOException::class)
            override fun fromXml(reader: XmlReader, typeAdapterConfig: TikXmlConfig, value: ValueHolder) {
                value.xmlns = reader.nextAttributeValue()
            }
        }

        childElementBinders["oms"] = object : ChildElementBinder<ValueHolder> {
            @Throws(java.io.IOException::class)
            override fun fromXml(reader: XmlReader, typeAdapterConfig: TikXmlConfig, value: ValueHolder) {
                // Attributes on a child element are never mapped; in strict mode any whose name
                // does not start with "xmlns" aborts the read, otherwise they are skipped so the
                // reader reaches the text content.
                while (reader.hasAttribute()) {
                    val __qualifiedName = reader.nextAttributeName()
                    if (typeAdapterConfig.exceptionOnUnreadXml() && !__qualifiedName.startsWith("xmlns")) {
                        throw java.io.IOException("Unread attribute '" + __qualifiedName + "' at path " + reader.getPath())
                    }
                    reader.skipAttributeValue()
                }
                value.oms = reader.nextTextContent()
            }
        }
        childElementBinders["sessionId"] = object : ChildElementBinder<ValueHolder> {
            @Throws(java.io.IOException::class)
            override fun fromXml(reader: XmlReader, typeAdapterConfig: TikXmlConfig, value: ValueHolder) {
                while (reader.hasAttribute()) {
                    val __qualifiedName = reader.nextAttributeName()
                    if (typeAdapterConfig.exceptionOnUnreadXml() && !__qualifiedName.startsWith("xmlns")) {
                        throw java.io.IOException("Unread attribute '" + __qualifiedName + "' at path " + reader.getPath())
                    }
                    reader.skipAttributeValue()
                }
                value.sessionId = reader.nextTextContent()
            }
        }
        childElementBinders["chatAccepted"] = object : ChildElementBinder<ValueHolder> {
            @Throws(java.io.IOException::class)
            override fun fromXml(reader: XmlReader, typeAdapterConfig: TikXmlConfig, value: ValueHolder) {
                while (reader.hasAttribute()) {
                    val __qualifiedName = reader.nextAttributeName()
                    if (typeAdapterConfig.exceptionOnUnreadXml() && !__qualifiedName.startsWith("xmlns")) {
                        throw java.io.IOException("Unread attribute '" + __qualifiedName + "' at path " + reader.getPath())
                    }
                    reader.skipAttributeValue()
                }
                value.chatAccepted = reader.nextTextContentAsBoolean()
            }
        }
        childElementBinders["idCurrentHisto"] = object : ChildElementBinder<ValueHolder> {
            @Throws(java.io.IOException::class)
            override fun fromXml(reader: XmlReader, typeAdapterConfig: TikXmlConfig, value: ValueHolder) {
                while (reader.hasAttribute()) {
                    val __qualifiedName = reader.nextAttributeName()
                    if (typeAdapterConfig.exceptionOnUnreadXml() && !__qualifiedName.startsWith("xmlns")) {
                        throw java.io.IOException("Unread attribute '" + __qualifiedName + "' at path " + reader.getPath())
                    }
                    reader.skipAttributeValue()
                }
                value.idCurrentHisto = reader.nextTextContentAsLong()
            }
        }
    }

    @Throws(java.io.IOException::class)
    override fun fromXml(reader: XmlReader, typeAdapterConfig: TikXmlConfig): TheDrivePresenceNotify {
        val resultValue = ValueHolder()


        // Root attributes are consumed before any child element; an unknown one throws in strict
        // mode unless its name starts with "xmlns" (for example "xmlns:xsi"), and is skipped
        // otherwise.
        while (reader.hasAttribute()) {
            val attributeName = reader.nextAttributeName()
            val binder = attributeBinders[attributeName]

            if (binder != null) {
                binder.fromXml(reader, typeAdapterConfig, resultValue)
                continue
            }

            if (typeAdapterConfig.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                throw java.io.IOException("Could not map the xml attribute with the name '" + attributeName + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
            }
            reader.skipAttributeValue()
        }

        // Walks the root's content until neither an element nor text remains, which is the root's
        // end; this method does not consume the root's own end tag.
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement()
                val elementTagName = reader.nextElementName()

                val binder = childElementBinders[elementTagName]
                if (binder != null) {
                    binder.fromXml(reader, typeAdapterConfig, resultValue)
                    // Closes the child the binder just read, so the next pass starts at the
                    // following sibling.
                    reader.endElement()
                    continue
                }

                // An unmapped child aborts the read in strict mode; in lenient mode it is skipped
                // and the loop goes on.
                if (typeAdapterConfig.exceptionOnUnreadXml()) {
                    throw java.io.IOException("Could not map the xml element with the tag name <" + elementTagName + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                } else {
                    reader.skipRemainingElement()
                }
            } else if (reader.hasTextContent()) {
                // Loose text directly inside the root, such as text between two child elements,
                // has no property to go to.
                if (typeAdapterConfig.exceptionOnUnreadXml()) {
                    throw java.io.IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                } else {
                    reader.skipTextContent()
                    continue
                }
            } else {
                break
            }
        }

        // A missing oms, sessionId or xmlns leaves its lateinit property unset, and reading it
        // here throws UninitializedPropertyAccessException; a missing chatAccepted or
        // idCurrentHisto keeps false or 0. For example, a root with xmlns, oms "a", sessionId "s1"
        // and idCurrentHisto "42" but no chatAccepted yields chatAccepted = false and
        // idCurrentHisto = 42.
        return TheDrivePresenceNotify(oms = resultValue.oms,
                    sessionId = resultValue.sessionId,
                    chatAccepted = resultValue.chatAccepted,
                    idCurrentHisto = resultValue.idCurrentHisto,
                    xmlns = resultValue.xmlns)
    }

    @Throws(java.io.IOException::class)
    override fun toXml(writer: XmlWriter, typeAdapterConfig: TikXmlConfig, value: TheDrivePresenceNotify?, overridePath: String?) {
        // A null value writes nothing at all, not even an empty element.
        if (value != null) {
            // A non-null overridePath replaces the default root tag name; the content written is
            // the same either way.
            if (overridePath == null) {
                writer.beginElement("theDrivePresenceNotify")
            } else {
                writer.beginElement(overridePath)
            }


            // The attribute is written right after beginElement and before any child, so it lands
            // on the root start tag.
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

            // chatAccepted and idCurrentHisto are primitives with no null check, so they are
            // always written, with false and 0 included rather than left out.
            writer.beginElement("chatAccepted")
            writer.textContent(value.chatAccepted)
            writer.endElement()

            writer.beginElement("idCurrentHisto")
            writer.textContent(value.idCurrentHisto)
            writer.endElement()


            writer.endElement()
        }
    }

    /**
     * Mutable accumulator for the binders, since TheDrivePresenceNotify has only vals and can be
     * built only once every value is known; a new holder per fromXml call keeps calls apart.
     */
    class ValueHolder {
        lateinit var oms: String
        lateinit var sessionId: String
        var chatAccepted: Boolean = false
        var idCurrentHisto: Long = 0
        lateinit var xmlns: String
    }

}
