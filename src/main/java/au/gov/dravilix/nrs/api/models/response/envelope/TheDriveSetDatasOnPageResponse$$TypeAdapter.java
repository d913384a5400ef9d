/*
 * Converts between a whole SOAP envelope and a
 * SoapResponseEnvelope.TheDriveSetDatasOnPageResponse. Reading skips the envelope's attributes and
 * sends the "soap:Body" child to the body adapter from TikXmlConfig. That adapter in turn reads
 * the TheDriveSetDatasOnPageResponse payload, and the result is kept in a ValueHolder for that
 * call until the envelope object is built. Writing opens "soap:Envelope", declares the xsi, xsd
 * and soap namespaces, and hands the body to the same body adapter under "soap:Body". Matching is
 * on the literal prefixed name, so an incoming envelope that binds the SOAP namespace to another
 * prefix, such as "s:Body", does not reach the body adapter.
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

public class TheDriveSetDatasOnPageResponse$$TypeAdapter implements TypeAdapter<SoapResponseEnvelope.TheDriveSetDatasOnPageResponse> {
  /**
   * Lookup is by the exact string "soap:Body"; the namespace URI plays no part in reading.
   */
  private Map<String, ChildElementBinder<TheDriveSetDatasOnPageResponse$$TypeAdapter.ValueHolder>> childElementBinders = new HashMap<>();

  public TheDriveSetDatasOnPageResponse$$TypeAdapter() {

    childElementBinders.put("soap:Body",new ChildElementBinder<TheDriveSetDatasOnPageResponse$$TypeAdapter.ValueHolder>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, TheDriveSetDatasOnPageResponse$$TypeAdapter.ValueHolder value) throws IOException {
        // The body adapter consumes the body's content and the loop below closes it, so the two
        // adapters share one reader position and must keep this order.
        value.responseBody = config.getTypeAdapter(SoapResponseBody.TheDriveSetDatasOnPageBody.class).fromXml(reader, config);
      }
    });

  }

  @Override
  public SoapResponseEnvelope.TheDriveSetDatasOnPageResponse fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
    // The holder is local to this call; the responseBody field is set only if a matching body
    // element is met.
    TheDriveSetDatasOnPageResponse$$TypeAdapter.ValueHolder holder = new TheDriveSetDatasOnPageResponse$$TypeAdapter.ValueHolder();
    ChildElementBinder<TheDriveSetDatasOnPageResponse$$TypeAdapter.ValueHolder> childElementBinder;
    String attributeName;
    String elementName;

    // xmlns declarations on the envelope pass in strict mode; any other attribute throws there,
    // and in lenient mode all of them are skipped.
    while (reader.hasAttribute()) {
      attributeName = reader.nextAttributeName();
      if (config.exceptionOnUnreadXml()) {
        if (!attributeName.startsWith("xmlns")) {
          throw new IOException(String.join("", "Could not map the xml attribute with the name '", attributeName, "' at path ", reader.getPath(), " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
        }
      }
      reader.skipAttributeValue();
    }

    // The loop repeats until a pass finds neither child elements nor text, so interleaved
    // whitespace or text between elements is drained before returning.
    do {


      while (reader.hasElement()) {
        reader.beginElement();
        elementName = reader.nextElementName();

        childElementBinder = childElementBinders.get(elementName);
        if (childElementBinder != null) {
          childElementBinder.fromXml(reader, config, holder);
          // The closing tag of soap:Body is consumed here, not by the body adapter.
          reader.endElement();
          continue;
        }

        if (config.exceptionOnUnreadXml()) {
          throw new IOException(String.join("", "Could not map the xml element with the tag name <", elementName, "> at path '", reader.getPath(), "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
        }
        // In lenient mode an unknown element, such as a SOAP header, is skipped whole.
        reader.skipRemainingElement();
      }

      if (reader.hasTextContent()) {
        if (config.exceptionOnUnreadXml()) {
          throw new IOException(String.join("", "Could not map the xml element's text content at path '", reader.getPath(), " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
        }
        reader.skipTextContent();
      } else {
        // Reached once no element and no text remain; responseBody is null if the envelope had no
        // soap:Body child.
        return new SoapResponseEnvelope.TheDriveSetDatasOnPageResponse(holder.responseBody);
      }
    } while(true);
  }

  @Override
  public void toXml(XmlWriter writer, TikXmlConfig config, SoapResponseEnvelope.TheDriveSetDatasOnPageResponse value, String elementName) throws IOException {
    if(value != null) {
      if(elementName == null) {
        writer.beginElement("soap:Envelope");
      } else {
        writer.beginElement(elementName);
      }

      // The declarations are emitted right after the start tag and before any child, so the "soap"
      // prefix used in "soap:Body" is bound on the envelope itself.
      writer.namespace("xsi",  "http://www.w3.org/2001/XMLSchema-instance");
      writer.namespace("xsd",  "http://www.w3.org/2001/XMLSchema");
      writer.namespace("soap",  "http://www.w3.org/2003/05/soap-envelope");
      // A null body gives an envelope carrying only its namespace declarations.
      if (value.getResponseBody() != null) {
        config.getTypeAdapter(SoapResponseBody.TheDriveSetDatasOnPageBody.class).toXml(writer, config, value.getResponseBody(),"soap:Body");
      }

      writer.endElement();
    };
  };

  public static class ValueHolder {
    public SoapResponseBody.TheDriveSetDatasOnPageBody responseBody;
  }
}
