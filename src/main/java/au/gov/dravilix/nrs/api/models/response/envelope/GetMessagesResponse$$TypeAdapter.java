/*
 * Reads and writes the SOAP envelope around a SoapResponseBody.GetMessagesBody. fromXml reads past
 * the envelope's attributes, finds its soap:Body child and hands it to the body adapter from the
 * config, which in turn reads the GetMessagesResponse payload; the three adapters together build
 * one object tree from a single call. toXml writes the envelope, declares the xsi, xsd and soap
 * prefixes, then writes a non-null body under soap:Body through the same body adapter. Only
 * soap:Body is mapped, so any other envelope child is rejected in strict mode and skipped
 * otherwise.
 */
package au.gov.dravilix.nrs.api.models.response.envelope;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({
  "unchecked",
  "deprecation"
})
public class GetMessagesResponse$$TypeAdapter implements TypeAdapter<SoapResponseEnvelope.GetMessagesResponse> {
  /**
   * Binder for Child Element values
   */
  private Map<String, ChildElementBinder<ValueHolder>> childElementBinders = new HashMap<>();

  public GetMessagesResponse$$TypeAdapter() {
    this.childElementBinders.put("soap:Body", new ChildElementBinder<ValueHolder>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, ValueHolder value) throws IOException {
        // The body adapter reads the soap:Body content down to the message payload.
        value.responseBody = config.getTypeAdapter(SoapResponseBody.GetMessagesBody.class).fromXml(reader, config);
      }
    });
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public SoapResponseEnvelope.GetMessagesResponse fromXml(XmlReader reader,
      TikXmlConfig config) throws IOException {
    // A per-call holder; responseBody is null if no body arrives.
    ValueHolder valueHolder = new ValueHolder();
    while (reader.hasAttribute()) {
      String unreadAttributeName = reader.nextAttributeName();
      // The xmlns test lets namespace declarations through; any other attribute throws when
      // exceptionOnUnreadXml is on and is skipped otherwise.
      if ((config.exceptionOnUnreadXml() && !unreadAttributeName.startsWith("xmlns"))) throw new IOException(String.join("", "Could not map the xml attribute with the name '", unreadAttributeName, "' at path ", reader.getPath(), " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
      reader.skipAttributeValue();
    }
    // Continues until the envelope has neither another child nor text left.
    while (true) {
      if (reader.hasElement()) {
        // If parsed start tag did have children
        reader.beginElement();
        String pathElementName = reader.nextElementName();
        ChildElementBinder<ValueHolder> binder = this.childElementBinders.get(pathElementName);
        if (binder != null) {
          binder.fromXml(reader, config, valueHolder);
          // Consumes the closing soap:Body tag, which the body adapter leaves for this loop.
          reader.endElement();
        } else {
          if (config.exceptionOnUnreadXml()) throw new IOException(String.join("", "Could not map the xml element with the tag name <", pathElementName, "> at path '", reader.getPath(), "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
          // Skips an unmapped child along with its whole subtree.
          reader.skipRemainingElement();
        }
      } else if (reader.hasTextContent()) {
        // Else check in the start tag if there was some text content like in <body>Text</body>
        if (config.exceptionOnUnreadXml()) throw new IOException(String.join("", "Could not map the xml element's text content at path '", reader.getPath(), " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
        // Text directly inside the envelope is discarded outside strict mode.
        reader.skipTextContent();
      } else {
        break;
      }
    }
    // The envelope is returned with a null response body when no soap:Body was read.
    return new SoapResponseEnvelope.GetMessagesResponse(valueHolder.responseBody);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void toXml(XmlWriter writer, TikXmlConfig config,
      SoapResponseEnvelope.GetMessagesResponse value, String elementName) throws IOException {
    // Returns without output for a null response.
    if (value == null) {
      return;
    }
    if (elementName == null) {
      // Falls back to soap:Envelope only when the caller passes no name.
      writer.beginElement("soap:Envelope");
    } else {
      writer.beginElement(elementName);
    }
    // Declared on the envelope start tag so that the soap prefix is bound before soap:Body is
    // written.
    writer.namespace("xsi", "http://www.w3.org/2001/XMLSchema-instance");
    writer.namespace("xsd", "http://www.w3.org/2001/XMLSchema");
    writer.namespace("soap", "http://www.w3.org/2003/05/soap-envelope");
    if (value.getResponseBody() != null) {
      // A null response body is left out, which gives an envelope with no body element.
      config.getTypeAdapter(SoapResponseBody.GetMessagesBody.class).toXml(writer, config, value.getResponseBody(), "soap:Body");
    }
    writer.endElement();
  }

  /**
   * Helper class that acts as a value holder for child elements and the content of the element
   */
  public static class ValueHolder {
    public SoapResponseBody.GetMessagesBody responseBody;
  }
}
