/*
 * Gives each named $$TypeAdapter subclass one shared read and write routine, set up by two tag
 * names and two lambdas. fromXml collects the single child and hands it to create, and toXml
 * writes whatever child() returns under childTag. The child's own adapter comes from the config,
 * so a chain of these adapters walks envelope, body and reply one level at a time.
 */
package au.gov.dravilix.nrs.api.models

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.TypeAdapter
import java.io.IOException

/**
 * Reads and writes an element that holds one child element, as the hand-written envelope and body
 * adapters do: a soap:Envelope (child soap:Body; the namespaces are declared on it), a body (child
 * named for the operation) or a reply (child named <operation>Result). The child goes through
 * the config's adapter for childClass. Attributes other than xmlns*, other elements and text are
 * skipped, or fail while exceptionOnUnreadXml is set.
 */
open class SingleElementAdapter<T : Any, C : Any>(
    private val tag: String,
    private val childTag: String,
    private val childClass: Class<C>,
    private val create: (C?) -> T,
    private val child: (T) -> C?
) : TypeAdapter<T> {

    /**
     * Runs after the parent has consumed this element's start tag. It returns when no element or
     * text is left and leaves the end tag for the caller, just as it ends its own child below. A
     * missing child reaches create as null, and the subclasses' create lambdas apply !! to it, so
     * a missing child throws.
     */
    override fun fromXml(reader: XmlReader, config: TikXmlConfig): T {
        var value: C? = null
        while (reader.hasAttribute()) {
            val name = reader.nextAttributeName()
            // Attributes starting with xmlns are always skipped, even in strict mode, because the
            // envelope declares its namespaces that way.
            if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns"))
                throw IOException("Could not map the xml attribute with the name '$name' at path ${reader.path}")
            reader.skipAttributeValue()
        }
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement()
                val name = reader.nextElementName()
                // If the child tag repeats, each copy is read in turn and the last one is kept.
                if (name == childTag) {
                    value = config.getTypeAdapter(childClass).fromXml(reader, config)
                    reader.endElement()
                } else if (config.exceptionOnUnreadXml()) {
                    throw IOException("Could not map the xml element with the tag name <$name> at path '${reader.path}'")
                } else {
                    reader.skipRemainingElement()
                }
            } else if (reader.hasTextContent()) {
                if (config.exceptionOnUnreadXml())
                    throw IOException("Could not map the xml element's text content at path '${reader.path}'")
                reader.skipTextContent()
            } else {
                return create(value)
            }
        }
    }

    override fun toXml(writer: XmlWriter, config: TikXmlConfig, value: T?, overridePath: String?) {
        if (value == null) return
        writer.beginElement(overridePath ?: tag)
        // Only the envelope writes the namespace declarations, so they appear once, on the
        // outermost element.
        if (tag == SoapConstants.SOAP_ENVELOPE) {
            for (pair in listOf(SoapConstants.XSI, SoapConstants.XSD, SoapConstants.SOAP)) {
                // Each constant is split at its first '='; the text before it is passed as the
                // prefix and the rest as the namespace URI.
                writer.namespace(pair.substringBefore('='), pair.substringAfter('='))
            }
        }
        // A null child writes an empty element. Passing childTag as the path makes the child's
        // adapter write the name that fromXml looks for on the way back.
        child(value)?.let { config.getTypeAdapter(childClass).toXml(writer, config, it, childTag) }
        writer.endElement()
    }
}
