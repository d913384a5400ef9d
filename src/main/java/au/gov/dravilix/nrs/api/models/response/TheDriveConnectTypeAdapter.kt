/*
 * Converts between TikXml streams and TheDriveConnect in both directions. Reading gathers child
 * element values into a fresh mutable ValueHolder, sends each element to a binder looked up by
 * exact tag name in a map filled once in init, and builds the immutable object when the enclosing
 * element runs out of content. Writing emits every property as its own child element inside one
 * wrapper element, in a fixed order, leaving out only null strings. The exceptionOnUnreadXml
 * setting governs strictness: when on, unknown attributes, unknown elements and stray text throw
 * IOException; when off, they are skipped.
 */
package au.gov.dravilix.nrs.api.models.response

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter

import java.io.IOException
import java.util.HashMap

/**
 * The binder map is written only in init and only read afterwards, so repeated fromXml calls carry
 * no state between them; all per-call state lives in the ValueHolder each call creates.
 */
class `TheDriveConnect$$TypeAdapter` : TypeAdapter<TheDriveConnect> {
    /**
     * Mutable accumulator for a single fromXml call, needed because the data class can only be
     * built once every value is known. Its initial values are what an absent element yields, so a
     * response without Overflow reads as false and one without ChatWaitingTime reads as 0.
     */
    class ValueHolder
    {
        var isAgentWorking: Boolean = false
        var isAgentWithVideoCapability: Boolean = false
        var overflow: Boolean = false
        var chatWaitingTime: Int = 0
        var videoCallWaitingTime: Int = 0
        // Stays null until a CallbackState element is read; fromXml's non-null assertion then
        // throws NullPointerException if the element never appeared.
        var callbackState: String? = null
        var idPageHisto: Long = 0
        var errorCode: Int = 0
        var surferStatus: String? = null
        var isCampaignOpen: Boolean = false
        // Nullable like the model property, so a missing TheLinkAppUrl element simply yields null
        // rather than failing.
        var theLinkAppUrl: String? = null
        var countFbUsers: Int = 0 }

    /**
     * Keys are exact, case-sensitive tag names; "errorCode" and "surferStatus" start lowercase
     * unlike the rest, so incoming tags must match that spelling or they count as unknown.
     */
    private val childElementBinders: MutableMap<String, ChildElementBinder<ValueHolder>> = HashMap()

    /**
     * Registers one binder per property. Each binder first drains the child element's own
     * attributes, then reads its text with the typed reader call that matches the property, and
     * leaves closing the element to fromXml.
     */
    init {
        childElementBinders["IsAgentWorking"] = object : ChildElementBinder<`TheDriveConnect$$TypeAdapter`.ValueHolder> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, typeConfig: TikXmlConfig, value: `TheDriveConnect$$TypeAdapter`.ValueHolder) {
                // Attributes whose names start with "xmlns" are always skipped; any other
                // attribute throws only when exceptionOnUnreadXml is on. For example
                // <IsAgentWorking foo="1">true</IsAgentWorking> fails under the strict setting and
                // yields true otherwise.
                while (reader.hasAttribute()) {
                    val attributeName = reader.nextAttributeName()

                    if (typeConfig.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns"))
                        throw IOException(listOf("Unread attribute '", attributeName, "' at path ", reader.path).joinToString(""))
                    reader.skipAttributeValue()
                }

                // Plain assignment, so if the same tag appears twice the later element's value
                // overwrites the earlier one.
                value.isAgentWorking = reader.nextTextContentAsBoolean()
            }
        }
        childElementBinders["IsAgentWithVideoCapability"] = object : ChildElementBinder<`TheDriveConnect$$TypeAdapter`.ValueHolder> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, typeConfig: TikXmlConfig, value: `TheDriveConnect$$TypeAdapter`.ValueHolder) {
                while (reader.hasAttribute()) {
                    val attributeName = reader.nextAttributeName()

                    if (typeConfig.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns"))
                        throw IOException(listOf("Unread attribute '", attributeName, "' at path ", reader.path).joinToString(""))
                    reader.skipAttributeValue()
                }

                value.isAgentWithVideoCapability = reader.nextTextContentAsBoolean()
            }
        }
        childElementBinders["Overflow"] = object : ChildElementBinder<`TheDriveConnect$$TypeAdapter`.ValueHolder> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, typeConfig: TikXmlConfig, value: `TheDriveConnect$$TypeAdapter`.ValueHolder) {
                while (reader.hasAttribute()) {
                    val attributeName = reader.nextAttributeName()

                    if (typeConfig.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns"))
                        throw IOException(listOf("Unread attribute '", attributeName, "' at path ", reader.path).joinToString(""))
                    reader.skipAttributeValue()
                }

                value.overflow = reader.nextTextContentAsBoolean()
            }
        }
        childElementBinders["ChatWaitingTime"] = object : ChildElementBinder<`TheDriveConnect$$TypeAdapter`.ValueHolder> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, typeConfig: TikXmlConfig, value: `TheDriveConnect$$TypeAdapter`.ValueHolder) {
                while (reader.hasAttribute()) {
                    val attributeName = reader.nextAttributeName()

                    if (typeConfig.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns"))
                        throw IOException(listOf("Unread attribute '", attributeName, "' at path ", reader.path).joinToString(""))
                    reader.skipAttributeValue()
                }

                // Parsed as Int; the typed reader call does the conversion from text.
                value.chatWaitingTime = reader.nextTextContentAsInt()
            }
        }
        childElementBinders["VideoCallWaitingTime"] = object : ChildElementBinder<`TheDriveConnect$$TypeAdapter`.ValueHolder> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, typeConfig: TikXmlConfig, value: `TheDriveConnect$$TypeAdapter`.ValueHolder) {
                while (reader.hasAttribute()) {
                    val attributeName = reader.nextAttributeName()

                    if (typeConfig.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns"))
                        throw IOException(listOf("Unread attribute '", attributeName, "' at path ", reader.path).joinToString(""))
                    reader.skipAttributeValue()
                }

                value.videoCallWaitingTime = reader.nextTextContentAsInt()
            }
        }
        childElementBinders["CallbackState"] = object : ChildElementBinder<`TheDriveConnect$$TypeAdapter`.ValueHolder> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, typeConfig: TikXmlConfig, value: `TheDriveConnect$$TypeAdapter`.ValueHolder) {
                while (reader.hasAttribute()) {
                    val attributeName = reader.nextAttributeName()

                    if (typeConfig.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns"))
                        throw IOException(listOf("Unread attribute '", attributeName, "' at path ", reader.path).joinToString(""))
                    reader.skipAttributeValue()
                }

                // Kept as the raw text without conversion; fromXml requires this field to have
                // been set.
                value.callbackState = reader.nextTextContent()
            }
        }
        childElementBinders["IdPageHisto"] = object : ChildElementBinder<`TheDriveConnect$$TypeAdapter`.ValueHolder> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, typeConfig: TikXmlConfig, value: `TheDriveConnect$$TypeAdapter`.ValueHolder) {
                while (reader.hasAttribute()) {
                    val attributeName = reader.nextAttributeName()

                    if (typeConfig.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns"))
                        throw IOException(listOf("Unread attribute '", attributeName, "' at path ", reader.path).joinToString(""))
                    reader.skipAttributeValue()
                }

                // Read as Long, so identifiers beyond the Int range are kept intact.
                value.idPageHisto = reader.nextTextContentAsLong()
            }
        }
        // Lowercase key; an "ErrorCode" tag would not reach this binder.
        childElementBinders["errorCode"] = object : ChildElementBinder<`TheDriveConnect$$TypeAdapter`.ValueHolder> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, typeConfig: TikXmlConfig, value: `TheDriveConnect$$TypeAdapter`.ValueHolder) {
                while (reader.hasAttribute()) {
                    val attributeName = reader.nextAttributeName()

                    if (typeConfig.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns"))
                        throw IOException(listOf("Unread attribute '", attributeName, "' at path ", reader.path).joinToString(""))
                    reader.skipAttributeValue()
                }

                value.errorCode = reader.nextTextContentAsInt()
            }
        }
        childElementBinders["surferStatus"] = object : ChildElementBinder<`TheDriveConnect$$TypeAdapter`.ValueHolder> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, typeConfig: TikXmlConfig, value: `TheDriveConnect$$TypeAdapter`.ValueHolder) {
                while (reader.hasAttribute()) {
                    val attributeName = reader.nextAttributeName()

                    if (typeConfig.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns"))
                        throw IOException(listOf("Unread attribute '", attributeName, "' at path ", reader.path).joinToString(""))
                    reader.skipAttributeValue()
                }

                // Raw text like CallbackState, and equally required by the non-null assertion in
                // fromXml.
                value.surferStatus = reader.nextTextContent()
            }
        }
        childElementBinders["IsCampaignOpen"] = object : ChildElementBinder<`TheDriveConnect$$TypeAdapter`.ValueHolder> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, typeConfig: TikXmlConfig, value: `TheDriveConnect$$TypeAdapter`.ValueHolder) {
                while (reader.hasAttribute()) {
                    val attributeName = reader.nextAttributeName()

                    if (typeConfig.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns"))
                        throw IOException(listOf("Unread attribute '", attributeName, "' at path ", reader.path).joinToString(""))
                    reader.skipAttributeValue()
                }

                value.isCampaignOpen = reader.nextTextContentAsBoolean()
            }
        }
        childElementBinders["TheLinkAppUrl"] = object : ChildElementBinder<`TheDriveConnect$$TypeAdapter`.ValueHolder> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, typeConfig: TikXmlConfig, value: `TheDriveConnect$$TypeAdapter`.ValueHolder) {
                while (reader.hasAttribute()) {
                    val attributeName = reader.nextAttributeName()

                    if (typeConfig.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns"))
                        throw IOException(listOf("Unread attribute '", attributeName, "' at path ", reader.path).joinToString(""))
                    reader.skipAttributeValue()
                }

                // The only string field that may remain null after parsing.
                value.theLinkAppUrl = reader.nextTextContent()
            }
        }
        childElementBinders["CountFbUsers"] = object : ChildElementBinder<`TheDriveConnect$$TypeAdapter`.ValueHolder> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, typeConfig: TikXmlConfig, value: `TheDriveConnect$$TypeAdapter`.ValueHolder) {
                while (reader.hasAttribute()) {
                    val attributeName = reader.nextAttributeName()

                    if (typeConfig.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns"))
                        throw IOException(listOf("Unread attribute '", attributeName, "' at path ", reader.path).joinToString(""))
                    reader.skipAttributeValue()
                }

                // Last registered binder; registration order has no effect because lookup is by
                // name.
                value.countFbUsers = reader.nextTextContentAsInt()
            }
        }

    }

    /**
     * Expects the reader already inside the opening tag of the enclosing element. This method
     * neither begins nor ends that element, so the caller owns both, and the element's own tag
     * name is never checked.
     */
    override fun fromXml(reader: XmlReader, config: TikXmlConfig): TheDriveConnect {
        val value = `TheDriveConnect$$TypeAdapter`.ValueHolder()
        // Logic for xml attributes
        while (reader.hasAttribute()) {
            val attributeName = reader.nextAttributeName()

            // Attributes on the enclosing element follow the same rule as in the binders: "xmlns"
            // ones are skipped silently, others throw only under the strict setting.
            if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns"))
                throw IOException(listOf("Could not map the xml attribute with the name '", attributeName, "' at path ",
                        reader.path,
                        " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().").joinToString(""))
            reader.skipAttributeValue()
        }

        // Logic for elements
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement()

                val elementName = reader.nextElementName()
                // Null for any tag not registered in init, which sends control to the strict or
                // lenient branch below.
                val binder = childElementBinders[elementName]

                if (binder != null) {
                    binder.fromXml(reader, config, value)
                    // Binders read only attributes and text, so the child element has to be closed
                    // here before the next sibling can be examined.
                    reader.endElement()
                } else if (config.exceptionOnUnreadXml()) {
                    throw IOException(listOf("Could not map the xml element with the tag name <", elementName, "> at path '",
                            reader.path,
                            "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().").joinToString(""))
                } else {
                    // Lenient mode discards the whole unknown element, nested content included, so
                    // parsing resumes at its next sibling.
                    reader.skipRemainingElement()
                }
            } else {
                // Text found directly in the enclosing element, between child elements, belongs to
                // no property.
                if (reader.hasTextContent()) {
                    // Logic for textContent outside of an xml child element (valid xml would return at this point)
                    if (config.exceptionOnUnreadXml()) {
                        throw IOException(listOf("Could not map the xml element's text content at path '", reader.path,
                                " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().").joinToString(""))
                    } else {
                        reader.skipTextContent()
                    }
                } else {
                    // Neither a child element nor text remains, which marks the end of the
                    // enclosing element's content.
                    break
                }
            }
        }

        // Logic for creating the object from the collected values
        return au.gov.dravilix.nrs.api.models.response.TheDriveConnect(
                value.isAgentWorking,
                value.isAgentWithVideoCapability,
                value.overflow,
                value.chatWaitingTime,
                value.videoCallWaitingTime,
                value.callbackState!!,
                value.idPageHisto,
                value.errorCode,
                value.surferStatus!!,
                value.isCampaignOpen,
                value.theLinkAppUrl,
                value.countFbUsers)

    }

    /**
     * A null object writes nothing at all, not even an empty wrapper. The wrapper tag is s when
     * given and "theDriveConnect" otherwise; reading never checks that name.
     */
    @Throws(IOException::class)
    override fun toXml(writer: XmlWriter, config: TikXmlConfig, connect: TheDriveConnect?, s: String?) {
        if (connect != null) {
            if (s == null) {
                writer.beginElement("theDriveConnect")
            } else {
                writer.beginElement(s)
            }

            // Elements are written in constructor order; because reading dispatches by name,
            // changing this order does not affect round trips.
            writer.beginElement("IsAgentWorking")
            writer.textContent(connect.isAgentWorking)
            writer.endElement()


            writer.beginElement("IsAgentWithVideoCapability")
            writer.textContent(connect.isAgentWithVideoCapability)
            writer.endElement()


            writer.beginElement("Overflow")
            writer.textContent(connect.overflow)
            writer.endElement()


            writer.beginElement("ChatWaitingTime")
            writer.textContent(connect.chatWaitingTime)
            writer.endElement()


            writer.beginElement("VideoCallWaitingTime")
            writer.textContent(connect.videoCallWaitingTime)
            writer.endElement()


            // CallbackState is emitted only when non-null, so the element is left out rather than
            // written empty.
            if (connect.callbackState != null) {
                writer.beginElement("CallbackState")
                if (connect.callbackState != null) {
                    writer.textContent(connect.callbackState)
                }
                writer.endElement()
            }


            writer.beginElement("IdPageHisto")
            writer.textContent(connect.idPageHisto)
            writer.endElement()


            writer.beginElement("errorCode")
            writer.textContent(connect.errorCode)
            writer.endElement()


            // Same omission rule as CallbackState; an omitted surferStatus would make a later
            // fromXml of this output throw.
            if (connect.surferStatus != null) {
                writer.beginElement("surferStatus")
                if (connect.surferStatus != null) {
                    writer.textContent(connect.surferStatus)
                }
                writer.endElement()
            }


            writer.beginElement("IsCampaignOpen")
            writer.textContent(connect.isCampaignOpen)
            writer.endElement()


            // A null theLinkAppUrl leaves the element out, and reading that output back leaves the
            // field null, so null survives a round trip.
            if (connect.theLinkAppUrl != null) {
                writer.beginElement("TheLinkAppUrl")
                if (connect.theLinkAppUrl != null) {
                    writer.textContent(connect.theLinkAppUrl)
                }
                writer.endElement()
            }


            // Numbers and Booleans are always written, so reading the output back restores their
            // exact values rather than defaults.
            writer.beginElement("CountFbUsers")
            writer.textContent(connect.countFbUsers)
            writer.endElement()

            // Closes the wrapper element opened at the start of the method.
            writer.endElement()
        }
    }

}
