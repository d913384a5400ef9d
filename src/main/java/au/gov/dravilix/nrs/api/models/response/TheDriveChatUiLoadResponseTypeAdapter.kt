/*
 * Reads and writes the XML form of TheDriveChatUiLoadResponse for TikXml. Reading fills a
 * ValueHolder as it walks the element: attributes are checked or skipped, each child tag is looked
 * up in childElementBinders, and the one binder stores the nested TheDriveChatUiLoadResult in the
 * holder. The response is built only once the element has no more content. Unmapped attributes,
 * child elements and text raise IOException when config.exceptionOnUnreadXml() is on, and are
 * skipped otherwise. Writing reverses this, passing the body to the adapter that config returns
 * for TheDriveChatUiLoad.
 */
package au.gov.dravilix.nrs.api.models.response

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter

import java.io.IOException
import java.util.HashMap

// TikXml finds this adapter by the "$$TypeAdapter" suffix on the model's class name.
class `TheDriveChatUiLoadResponse$$TypeAdapter` : TypeAdapter<TheDriveChatUiLoadResponse> {
    /**
     * Maps a child tag name to the code that reads it into the holder; it is filled once in init,
     * and any name missing here counts as unmapped.
     */
    private val childElementBinders = HashMap<String, ChildElementBinder<ValueHolder>>()

    init {
        childElementBinders["TheDriveChatUiLoadResult"] = object : ChildElementBinder<ValueHolder> {
            override fun fromXml(
                reader: XmlReader,
                config: TikXmlConfig,
                holder: ValueHolder,
            ) {
                // Decoding of the nested element is left to whatever adapter config holds for
                // TheDriveChatUiLoad; if the tag appears twice, the later value replaces the
                // earlier one.
                holder.body = config.getTypeAdapter(TheDriveChatUiLoad::class.java).fromXml(reader, config)
            }
        }
    }

    override fun fromXml(reader: XmlReader, config: TikXmlConfig): TheDriveChatUiLoadResponse {
        val valueHolder = ValueHolder()
        while (reader.hasAttribute()) {
            val attributeName = reader.nextAttributeName()
            // Namespace declarations such as xmlns or xmlns:x are always skipped, even in strict
            // mode, since no field could map them.
            if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                throw IOException("Could not map the xml attribute with the name '"
                        + attributeName + "' at path "
                        + reader.path + " to java class. Have you annotated such a field " +
                        "in your java class to map this xml attribute? " +
                        "Otherwise you can turn this error message off with " +
                        "TikXml.Builder().exceptionOnUnreadXml(false).build().")
            } else {
                reader.skipAttributeValue()
            }
        }

        // Each pass consumes one child element or one run of text; the loop ends only at the
        // return below, once the reader reports neither.
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement()
                val elementName = reader.nextElementName()
                val binder = childElementBinders[elementName]

                if (binder != null) {
                    binder.fromXml(reader, config, valueHolder)
                    reader.endElement()
                } else {
                    if (config.exceptionOnUnreadXml()) {
                        throw IOException("Could not map the xml element with the tag " +
                                "name <" + elementName + "> at path '" +
                                reader.path + "' to java class. Have you " +
                                "annotated such a field in your java class to map " +
                                "this xml attribute? Otherwise you can turn this " +
                                "error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                    } else {
                        reader.skipRemainingElement()
                    }
                }
            } else if (reader.hasTextContent()) {
                if (config.exceptionOnUnreadXml()) {
                    throw IOException("Could not map the xml element's text " +
                            "content at path '" + reader.path + " to java class. " +
                            "Have you annotated such a field in your java class " +
                            "to map the xml element's text content? Otherwise you " +
                            "can turn this error message off with " +
                            "TikXml.Builder().exceptionOnUnreadXml(false).build().")
                } else {
                    reader.skipTextContent()
                }
            } else {
                // If no TheDriveChatUiLoadResult child was read, body is still null and the !!
                // throws NullPointerException instead of returning.
                return TheDriveChatUiLoadResponse(valueHolder.body!!)
            }
        }
    }

    override fun toXml(
        writer: XmlWriter,
        config: TikXmlConfig,
        value: TheDriveChatUiLoadResponse?,
        name: String?,
    ) {
        if (value != null) {
            if (name == null) {
                // Falls back to this tag when the caller gives no element name.
                writer.beginElement("theDriveChatUiLoadResponse")
            } else {
                writer.beginElement(name)
            }
            if (value.body != null) {
                config.getTypeAdapter(TheDriveChatUiLoad::class.java).toXml(
                    writer, config, value.body,
                    "TheDriveChatUiLoadResult")
            }
            writer.endElement()
        }
    }

    class ValueHolder {
        @JvmField
        var body: TheDriveChatUiLoad? = null
    }

}
