/*
 * Converts between a webchatCloseBody element and SoapRequestBody.WebchatCloseBody, whose only
 * content is one WebchatClose child. The constructor registers a binder under the child tag
 * "WebchatClose". fromXml first reads past the start tag's attributes, then loops over the
 * children: a matching child goes to the WebchatClose adapter taken from the config, and the
 * result is kept in a ValueHolder until no content is left. toXml does the reverse and hands the
 * child to that same adapter. The reader must sit just inside the element's start tag, because the
 * attribute loop runs first.
 */
package au.gov.dravilix.nrs.api.models.request.envelope;

import au.gov.dravilix.nrs.api.models.request.WebchatClose;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class WebchatCloseBody$$TypeAdapter implements TypeAdapter<SoapRequestBody.WebchatCloseBody> {

    /**
     * Binder for Child Element values
     */
    private Map<String, ChildElementBinder<ValueHolder>> childElementBinders = new HashMap<>();

    public WebchatCloseBody$$TypeAdapter() {
        childElementBinders.put("WebchatClose", new ChildElementBinder<ValueHolder>() {
                @Override
                public void fromXml(XmlReader reader, TikXmlConfig config, ValueHolder value) throws IOException {
                    // The WebchatClose adapter reads the child's whole content; if the tag appears
                    // twice, the later read overwrites the earlier value.
                    value.connect = config.getTypeAdapter(WebchatClose.class).fromXml(reader, config);
                }
            });
    }

    /**
     * {@inheritDoc}
     */
    @Override public SoapRequestBody.WebchatCloseBody fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        // A new holder is made for each call, so no parse state carries over between documents;
        // connect stays null when no WebchatClose child appears.
        ValueHolder valueHolder = new ValueHolder();
        while (reader.hasAttribute()) {
            String unreadAttributeName = reader.nextAttributeName();
            // Names beginning with xmlns are exempt because they are namespace declarations, and
            // this type maps no attributes; any other attribute throws only when
            // exceptionOnUnreadXml is on, otherwise its value is skipped.
            if(config.exceptionOnUnreadXml() && ! unreadAttributeName.startsWith("xmlns")) throw new IOException(String.join("", "Could not map the xml attribute with the name '", unreadAttributeName, "' at path ", reader.getPath(), " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
            reader.skipAttributeValue();
        }

        // Ends only when the element has neither another child nor text left, meaning its closing
        // tag has been reached.
        while (true) {
            if(reader.hasElement()) { // If parsed start tag did have children
                reader.beginElement();

                String pathElementName = reader.nextElementName();
                ChildElementBinder<ValueHolder> binder = childElementBinders.get(pathElementName);
                if (binder != null) {
                    binder.fromXml(reader, config, valueHolder);
                    // The child adapter reads inside the child, but the child's end tag is
                    // consumed here; without this call the next iteration would start one level
                    // too deep.
                    reader.endElement();
                } else {
                    if(config.exceptionOnUnreadXml()) throw new IOException(String.join("", "Could not map the xml element with the tag name <", pathElementName, "> at path '", reader.getPath(), "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
                    // Discards the whole unknown subtree so that parsing resumes at the next
                    // sibling.
                    reader.skipRemainingElement();
                }
            }
            else if (reader.hasTextContent()) {  // Else check in the start tag if there was some text content like in <body>Text</body>
                if(config.exceptionOnUnreadXml()) throw new IOException(String.join("", "Could not map the xml element's text content at path '", reader.getPath(), " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
                reader.skipTextContent();
            } else {
                break;
            }

        }

        // connect may be null, for example when the input is an empty webchatCloseBody element.
        return new SoapRequestBody.WebchatCloseBody(valueHolder.connect);
    }

    /**
     * {@inheritDoc}
     */
    @Override public void toXml(XmlWriter writer, TikXmlConfig config, SoapRequestBody.WebchatCloseBody value, String elementName) throws IOException {
        // A null body writes nothing at all, not even an empty element.
        if (value == null) {
            return;
        }

        // A name passed in by the parent takes priority; the default name is used only when the
        // parent passes null.
        if (elementName == null) {
            writer.beginElement("webchatCloseBody");
        } else {
            writer.beginElement(elementName);
        }

        // A null child is left out, so the result is an empty element that fromXml reads back as a
        // body with a null connect.
        if (value.getConnect() != null) {
            config.getTypeAdapter(WebchatClose.class).toXml(writer, config, value.getConnect(), "WebchatClose");
        }

        writer.endElement();
    }


    /**
     * Helper class that acts as a value holder for child elements and the content of the element
     */
    public static class ValueHolder {
        public WebchatClose connect;
    }

}
