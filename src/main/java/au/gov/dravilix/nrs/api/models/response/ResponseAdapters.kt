/*
 * Adapters for the reply element one level inside soap:Body: each reads <X>Response and its single
 * <X>Result child. The first three reuse SingleElementAdapter. The close reply carries a plain
 * integer, so it gets its own adapter, which reads text instead of a child object. The envelope
 * body adapters reach these through the config when they meet the reply element.
 */
package au.gov.dravilix.nrs.api.models.response

import au.gov.dravilix.nrs.api.models.SingleElementAdapter
import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.TypeAdapter
import java.io.IOException

// Adapters TikXml looks up by name (<class>$$TypeAdapter) for the reply models that have no
// hand-written ones.

class `TheDriveConnectResponse$$TypeAdapter` : SingleElementAdapter<TheDriveConnectResponse, TheDriveConnect>(
    "TheDriveConnectResponse", "TheDriveConnectResult", TheDriveConnect::class.java, { TheDriveConnectResponse(it!!) }, { it.body })

/**
 * The refresh reply carries the ask payload type, so both replies decode through TheDriveChatAsk's
 * adapter.
 */
class `TheDriveRefreshChatAskResultResponse$$TypeAdapter` : SingleElementAdapter<TheDriveRefreshChatAskResultResponse, TheDriveChatAsk>(
    "TheDriveRefreshChatAskResultResponse", "TheDriveRefreshChatAskResultResult", TheDriveChatAsk::class.java,
    { TheDriveRefreshChatAskResultResponse(it!!) }, { it.body })

/**
 * The dated fetch reuses the send result's type and its adapter for
 * <GetMessagesOnPageWithDateResult>.
 */
class `GetMessagesOnPageWithDateResponse$$TypeAdapter` : SingleElementAdapter<GetMessagesOnPageWithDateResponse, SendMessageOnPageWithDateResult>(
    "GetMessagesOnPageWithDateResponse", "GetMessagesOnPageWithDateResult", SendMessageOnPageWithDateResult::class.java,
    { GetMessagesOnPageWithDateResponse(it!!) }, { it.result })

/** Reads <WebchatCloseResult> as the close result code; a reply without it fails. */
class `WebChatCloseResponse$$TypeAdapter` : TypeAdapter<WebChatCloseResponse> {
    // Applies the same skipping rules as SingleElementAdapter, but reads the child as text.
    override fun fromXml(reader: XmlReader, config: TikXmlConfig): WebChatCloseResponse {
        var result: Int? = null
        while (reader.hasAttribute()) {
            val name = reader.nextAttributeName()
            if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns"))
                throw IOException("Could not map the xml attribute with the name '$name' at path ${reader.path}")
            reader.skipAttributeValue()
        }
        // The loop ends at the reply element's end and leaves its end tag to the caller.
        while (reader.hasElement() || reader.hasTextContent()) {
            if (!reader.hasElement()) {
                if (config.exceptionOnUnreadXml()) throw IOException("Unread text content at path '${reader.path}'")
                reader.skipTextContent()
                continue
            }
            reader.beginElement()
            val name = reader.nextElementName()
            if (name == "WebchatCloseResult") {
                // The text is read as an Int. If the element repeats, each copy overwrites the
                // last, so the final value counts.
                result = reader.nextTextContentAsInt()
                reader.endElement()
            } else if (config.exceptionOnUnreadXml()) {
                throw IOException("Could not map the xml element with the tag name <$name> at path '${reader.path}'")
            } else {
                reader.skipRemainingElement()
            }
        }
        return WebChatCloseResponse(result ?: throw IOException("No WebchatCloseResult at path ${reader.path}"))
    }

    override fun toXml(writer: XmlWriter, config: TikXmlConfig, value: WebChatCloseResponse?, overridePath: String?) {
        if (value == null) return
        writer.beginElement(overridePath ?: "WebchatCloseResponse")
        // Writes the result as the element's text, which is the form fromXml reads back.
        writer.beginElement("WebchatCloseResult").textContent(value.result).endElement()
        writer.endElement()
    }
}
