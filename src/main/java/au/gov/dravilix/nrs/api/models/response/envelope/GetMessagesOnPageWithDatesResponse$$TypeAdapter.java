/*
 * Reads and writes the SOAP envelope of a response that carries a
 * SoapResponseBody.GetMessagesOnPageWithDatesBody. fromXml reads past the envelope's attributes
 * and sends its soap:Body child to the body adapter from the config, which passes the inner
 * response element to its own adapter; one call builds the whole object tree. toXml writes the
 * envelope, declares the xsi, xsd and soap prefixes, and hands a non-null body to the same body
 * adapter under the name soap:Body. Reading and writing therefore share one nesting order:
 * envelope, then body, then response payload.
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
public class GetMessagesOnPageWithDatesResponse$$TypeAdapter implements TypeAdapter<SoapResponseEnvelope.GetMessagesOnPageWithDatesResponse> {
  /**
   * Binder for Child Element values
   */
  private Map<String, ChildElementBinder<ValueHolder>> childElementBinders = new HashMap<>();

  public GetMessagesOnPageWithDatesResponse$$TypeAdapter() {
    this.childElementBinders.put("soap:Body", new ChildElementBinder<ValueHolder>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, ValueHolder value) throws IOException {
        // The body adapter consumes everything inside soap:Body, including the paged message
        // response.
        value.responseBody = config.getTypeAdapter(SoapResponseBody.GetMessagesOnPageWithDatesBody.class).fromXml(reader, config);
      }
    });
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public SoapResponseEnvelope.GetMessagesOnPageWithDatesResponse fromXml(XmlReader reader,
      TikXmlConfig config) throws IOException {
    // responseBody stays null if the envelope has no soap:Body child.
    ValueHolder valueHolder = new ValueHolder();
    while (reader.hasAttribute()) {
      String unreadAttributeName = reader.nextAttributeName();
      // xmlns declarations on the envelope pass even in strict mode; other attributes throw when
      // exceptionOnUnreadXml is on.
      if ((config.exceptionOnUnreadXml() && !unreadAttributeName.startsWith("xmlns"))) throw new IOException(String.join("", "Could not map the xml attribute with the name '", unreadAttributeName, "' at path ", reader.getPath(), " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
      reader.skipAttributeValue();
    }
    // Loops over envelope-level content until the closing envelope tag is reached.
    while (true) {
      if (reader.hasElement()) {
        // If parsed start tag did have children
        reader.beginElement();
        String pathElementName = reader.nextElementName();
        ChildElementBinder<ValueHolder> binder = this.childElementBinders.get(pathElementName);
        if (binder != null) {
          binder.fromXml(reader, config, valueHolder);
          // Consumes the closing soap:Body tag, which the body adapter leaves unread.
          reader.endElement();
        } else {
          if (config.exceptionOnUnreadXml()) throw new IOException(String.join("", "Could not map the xml element with the tag name <", pathElementName, "> at path '", reader.getPath(), "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
          // Children other than soap:Body, such as a header, are skipped in full when strict mode
          // is off.
          reader.skipRemainingElement();
        }
      } else if (reader.hasTextContent()) {
        // Else check in the start tag if there was some text content like in <body>Text</body>
        if (config.exceptionOnUnreadXml()) throw new IOException(String.join("", "Could not map the xml element's text content at path '", reader.getPath(), " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
        // Envelope-level text is skipped unless strict mode is on, in which case it throws.
        reader.skipTextContent();
      } else {
        break;
      }
    }
    // The envelope is built even when no body was read, so callers may receive a null response
    // body.
    return new SoapResponseEnvelope.GetMessagesOnPageWithDatesResponse(valueHolder.responseBody);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void toXml(XmlWriter writer, TikXmlConfig config,
      SoapResponseEnvelope.GetMessagesOnPageWithDatesResponse value, String elementName) throws IOException {
    // Nothing is written for a null response.
    if (value == null) {
      return;
    }
    if (elementName == null) {
      // soap:Envelope is written unless the caller names the element.
      writer.beginElement("soap:Envelope");
    } else {
      writer.beginElement(elementName);
    }
    // These declarations must follow beginElement directly so they land on the envelope and cover
    // the soap prefix used for the body.
    writer.namespace("xsi", "http://www.w3.org/2001/XMLSchema-instance");
    writer.namespace("xsd", "http://www.w3.org/2001/XMLSchema");
    writer.namespace("soap", "http://www.w3.org/2003/05/soap-envelope");
    if (value.getResponseBody() != null) {
      // The name is passed explicitly so the body's own default element name is not used inside an
      // envelope.
      config.getTypeAdapter(SoapResponseBody.GetMessagesOnPageWithDatesBody.class).toXml(writer, config, value.getResponseBody(), "soap:Body");
    }
    writer.endElement();
  }

  /**
   * Helper class that acts as a value holder for child elements and the content of the element
   */
  public static class ValueHolder {
    public SoapResponseBody.GetMessagesOnPageWithDatesBody responseBody;
  }
}
