/*
 * Maps a full SOAP envelope to and from SoapResponseEnvelope.WebchatCloseResponse. Parsing skips
 * the envelope's attributes, then the "soap:Body" child is read by the TikXmlConfig adapter for
 * SoapResponseBody.WebchatCloseBody. That adapter reads the WebchatCloseResponse payload, and the
 * result is stored in a ValueHolder for the call until the envelope is built. Serialising writes
 * "soap:Envelope" with xsi, xsd and soap namespace declarations, followed by the body under
 * "soap:Body". Because the body is found by its literal prefixed name, envelopes that use a
 * different SOAP prefix yield a null body in lenient mode, or an exception in strict mode.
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

public class WebchatCloseResponse$$TypeAdapter implements TypeAdapter<SoapResponseEnvelope.WebchatCloseResponse> {
  /**
   * Keyed on the prefixed string "soap:Body"; namespace URIs are not consulted when reading.
   */
  private Map<String, ChildElementBinder<WebchatCloseResponse$$TypeAdapter.ValueHolder>> childElementBinders = new HashMap<>();

  public WebchatCloseResponse$$TypeAdapter() {

    childElementBinders.put("soap:Body",new ChildElementBinder<WebchatCloseResponse$$TypeAdapter.ValueHolder>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, WebchatCloseResponse$$TypeAdapter.ValueHolder value) throws IOException {
        // The body adapter leaves the body's end tag unread; the loop closes it after this binder
        // returns.
        value.responseBody = config.getTypeAdapter(SoapResponseBody.WebchatCloseBody.class).fromXml(reader, config);
      }
    });

  }

  @Override
  public SoapResponseEnvelope.WebchatCloseResponse fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
    // The holder is scoped to this call and stays empty unless a soap:Body child is found.
    WebchatCloseResponse$$TypeAdapter.ValueHolder holder = new WebchatCloseResponse$$TypeAdapter.ValueHolder();
    ChildElementBinder<WebchatCloseResponse$$TypeAdapter.ValueHolder> childElementBinder;
    String attributeName;
    String elementName;

    // Namespace declarations pass in strict mode, but any other envelope attribute throws there;
    // in lenient mode all are skipped.
    while (reader.hasAttribute()) {
      attributeName = reader.nextAttributeName();
      if (config.exceptionOnUnreadXml()) {
        if (!attributeName.startsWith("xmlns")) {
          throw new IOException(String.join("", "Could not map the xml attribute with the name '", attributeName, "' at path ", reader.getPath(), " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
        }
      }
      reader.skipAttributeValue();
    }

    // The loop drains alternating child elements and text, and returns only on a pass that finds
    // neither.
    do {


      while (reader.hasElement()) {
        reader.beginElement();
        elementName = reader.nextElementName();

        childElementBinder = childElementBinders.get(elementName);
        if (childElementBinder != null) {
          childElementBinder.fromXml(reader, config, holder);
          // The end tag of soap:Body is consumed here, after the body adapter has finished.
          reader.endElement();
          continue;
        }

        if (config.exceptionOnUnreadXml()) {
          throw new IOException(String.join("", "Could not map the xml element with the tag name <", elementName, "> at path '", reader.getPath(), "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
        }
        // In lenient mode this skips unmapped siblings of the body, such as a header, including
        // their whole subtree.
        reader.skipRemainingElement();
      }

      if (reader.hasTextContent()) {
        if (config.exceptionOnUnreadXml()) {
          throw new IOException(String.join("", "Could not map the xml element's text content at path '", reader.getPath(), " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
        }
        reader.skipTextContent();
      } else {
        // responseBody is null if the envelope contained no soap:Body.
        return new SoapResponseEnvelope.WebchatCloseResponse(holder.responseBody);
      }
    } while(true);
  }

  @Override
  public void toXml(XmlWriter writer, TikXmlConfig config, SoapResponseEnvelope.WebchatCloseResponse value, String elementName) throws IOException {
    if(value != null) {
      if(elementName == null) {
        writer.beginElement("soap:Envelope");
      } else {
        writer.beginElement(elementName);
      }

      // Written immediately after the start tag and before the body, so the soap prefix is
      // declared on the element whose children use it.
      writer.namespace("xsi",  "http://www.w3.org/2001/XMLSchema-instance");
      writer.namespace("xsd",  "http://www.w3.org/2001/XMLSchema");
      writer.namespace("soap",  "http://www.w3.org/2003/05/soap-envelope");
      // A missing body yields an envelope holding only its namespace declarations.
      if (value.getResponseBody() != null) {
        config.getTypeAdapter(SoapResponseBody.WebchatCloseBody.class).toXml(writer, config, value.getResponseBody(),"soap:Body");
      }

      writer.endElement();
    };
  };

  public static class ValueHolder {
    public SoapResponseBody.WebchatCloseBody responseBody;
  }
}
