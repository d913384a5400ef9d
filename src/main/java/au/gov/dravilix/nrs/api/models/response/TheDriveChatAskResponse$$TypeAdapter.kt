/*
 * Reads and writes TheDriveChatAskResponse, a wrapper whose only mapped child is
 * TheDriveChatAskResult. fromXml skips or rejects the wrapper's attributes, then scans its
 * children. The child named TheDriveChatAskResult is parsed by the adapter the config supplies for
 * TheDriveChatAsk and stored in a ValueHolder, and the value is wrapped once parsing ends. toXml
 * reverses this, delegating the inner object to the same adapter under the TheDriveChatAskResult
 * tag. How strictly unmapped attributes, elements and text are treated follows the config's
 * exceptionOnUnreadXml flag.
 */
package au.gov.dravilix.nrs.api.models.response

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter
import java.io.IOException

// This is a machine generated TypeAdapter class.
class `TheDriveChatAskResponse$$TypeAdapter` : TypeAdapter<TheDriveChatAskResponse> {

    private val childElementBinders = HashMap<String, ChildElementBinder<ValueHolder>>()

    init {
        this.childElementBinders["TheDriveChatAskResult"] = object : ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
                // The nested adapter reads the child's attributes and children itself. A second
                // TheDriveChatAskResult replaces the first, so only the last one is kept.
                value.body =
                    config.getTypeAdapter<TheDriveChatAsk>(TheDriveChatAsk::class.java).fromXml(reader, config)
                return
            }
        }
    }

    /**
     * body stays null until a TheDriveChatAskResult child is seen.
     */
    class ValueHolder {
        @JvmField
        var body: TheDriveChatAsk? = null
    }

    @Throws(IOException::class)
    override fun fromXml(reader: XmlReader, config: TikXmlConfig): TheDriveChatAskResponse {
        val value = ValueHolder()
        // xmlns declarations on the wrapper are accepted in every mode.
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
            // Siblings of TheDriveChatAskResult are skipped in lenient mode and cause an
            // IOException in strict mode.
            while (reader.hasElement()) {
                reader.beginElement()
                val nextTagName = reader.nextElementName()
                val elementBinder = this.childElementBinders[nextTagName]
                if (elementBinder != null) {
                    // The delegated read leaves the reader inside the child, and endElement closes
                    // it before the next sibling is checked.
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
                    reader.skipRemainingElement()
                }
            }

            // Text directly inside the wrapper is never stored; it only decides whether parsing
            // throws or skips it.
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

        // A response without a TheDriveChatAskResult child fails here with a NullPointerException
        // from the non-null assertion.
        return TheDriveChatAskResponse(
            body = value.body!!
        )
    }

    override fun toXml(writer: XmlWriter, config: TikXmlConfig, value: TheDriveChatAskResponse?, tagName: String?) {
        if (value != null) {
            if (tagName == null) {
                // Used when no parent supplies a tag name, so a standalone write produces
                // theDriveChatAskResponse as the root.
                writer.beginElement("theDriveChatAskResponse")
            } else {
                writer.beginElement(tagName)
            }

            if (value.body != null) {
                // The inner adapter writes its own opening and closing tags using the name passed
                // here.
                config.getTypeAdapter<TheDriveChatAsk>(TheDriveChatAsk::class.java)
                    .toXml(writer, config, value.body, "TheDriveChatAskResult")
            }

            writer.endElement()
        }
    }
}
