/*
 * Reads and writes a theDriveRefreshChatAskResult XML element as a TheDriveRefreshChatAskResult
 * object for TikXml. fromXml collects the root's xmlns attribute and its oms and sessionId
 * children into a ValueHolder through name-keyed binders registered once in init, then builds the
 * object after the root's content runs out. toXml writes the root tag, the xmlns attribute and the
 * two children, in that order. Whether anything unmapped throws or is skipped depends on the
 * config's exceptionOnUnreadXml flag.
 */
package au.gov.dravilix.nrs.api.models.request

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.AttributeBinder
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter

class `TheDriveRefreshChatAskResult$$TypeAdapter` : TypeAdapter<TheDriveRefreshChatAskResult> {
    private val attributeBinders = mutableMapOf<kotlin.String, AttributeBinder<ValueHolder>>()
    /**
     * Only oms and sessionId have binders; any other child tag is rejected or skipped by the loop
     * in fromXml.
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
                // Child attributes are never stored; in strict mode one whose name does not start
                // with "xmlns" throws, otherwise it is skipped to reach the element's text.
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
    }

    @Throws(java.io.IOException::class)
    override fun fromXml(reader: XmlReader, typeAdapterConfig: TikXmlConfig): TheDriveRefreshChatAskResult {
        val resultValue = ValueHolder()


        // Every root attribute is consumed here before the children are read; an unmapped name not
        // starting with "xmlns" throws only when exceptionOnUnreadXml is on.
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

        // Ends when the reader finds neither a child element nor text, that is at the root's end;
        // the root's end tag itself is left unconsumed.
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement()
                val elementTagName = reader.nextElementName()

                val binder = childElementBinders[elementTagName]
                if (binder != null) {
                    binder.fromXml(reader, typeAdapterConfig, resultValue)
                    // Closes the child just read, so the next pass starts at its next sibling.
                    reader.endElement()
                    continue
                }

                if (typeAdapterConfig.exceptionOnUnreadXml()) {
                    throw java.io.IOException("Could not map the xml element with the tag name <" + elementTagName + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                } else {
                    reader.skipRemainingElement()
                }
            } else if (reader.hasTextContent()) {
                // Text placed directly in the root rather than inside oms or sessionId has no
                // property to go to.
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

        // The xmlns attribute and both children must all have been read, or the unset lateinit
        // property throws UninitializedPropertyAccessException here. For example, a root with
        // xmlns, then sessionId "s1" before oms "o", still yields oms = "o" and sessionId = "s1",
        // since binders are looked up by name and child order does not matter.
        return TheDriveRefreshChatAskResult(oms = resultValue.oms,
                    sessionId = resultValue.sessionId,
                    xmlns = resultValue.xmlns)
    }

    @Throws(java.io.IOException::class)
    override fun toXml(writer: XmlWriter, typeAdapterConfig: TikXmlConfig, value: TheDriveRefreshChatAskResult?, overridePath: String?) {
        // A null value produces no output.
        if (value != null) {
            // Without overridePath the root is named theDriveRefreshChatAskResult; with one, only
            // the tag name changes.
            if (overridePath == null) {
                writer.beginElement("theDriveRefreshChatAskResult")
            } else {
                writer.beginElement(overridePath)
            }


            // Written straight after beginElement so it is an attribute of the root start tag,
            // ahead of the children.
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

            // sessionId always follows oms in the output, whatever order the input had.
            if (value.sessionId != null) {
                writer.beginElement("sessionId")
                if (value.sessionId != null) {
                    writer.textContent(value.sessionId)
                }
                writer.endElement()
            }
            
            writer.endElement()
        }
    }

    /**
     * Holds values as the binders read them, because the result's properties are vals set only
     * through its constructor; each fromXml call uses a fresh holder.
     */
    class ValueHolder {
        lateinit var oms: String
        lateinit var sessionId: String
        lateinit var xmlns: String
    }

}
