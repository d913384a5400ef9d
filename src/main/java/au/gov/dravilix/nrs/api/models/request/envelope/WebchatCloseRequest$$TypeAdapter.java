/*
 * Reads and writes the SOAP envelope that wraps a SoapRequestBody.WebchatCloseBody. fromXml reads
 * past the envelope's attributes, finds the soap:Body child and hands it to the body adapter from
 * the config, which in turn passes its WebchatClose child to its own adapter. One call here
 * therefore parses the whole three-level tree. toXml writes the envelope, declares the xsi, xsd
 * and soap prefixes, and then hands the body off under the name soap:Body, so writing nests in the
 * same order as reading.
 */
package au.gov.dravilix.nrs.api.models.request.envelope;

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
public class WebchatCloseRequest$$TypeAdapter implements TypeAdapter<SoapRequestEnvelope.WebchatCloseRequest> {
  /**
   * Binder for Child Element values
   */
  private Map<String, ChildElementBinder<ValueHolder>> childElementBinders = new HashMap<>();

  public WebchatCloseRequest$$TypeAdapter() {
    this.childElementBinders.put("soap:Body", new ChildElementBinder<ValueHolder>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, ValueHolder value) throws IOException {
        // The body adapter reads everything inside soap:Body, including the nested WebchatClose
        // element.
        value.body = config.getTypeAdapter(SoapRequestBody.WebchatCloseBody.class).fromXml(reader, config);
      }
    });
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public SoapRequestEnvelope.WebchatCloseRequest fromXml(XmlReader reader,
      TikXmlConfig config) throws IOException {
    ValueHolder valueHolder = new ValueHolder();
    while (reader.hasAttribute()) {
      String unreadAttributeName = reader.nextAttributeName();
      // An envelope normally carries xmlns declarations, and the prefix test lets them through
      // even in strict mode; any other attribute throws when exceptionOnUnreadXml is on.
      if ((config.exceptionOnUnreadXml() && !unreadAttributeName.startsWith("xmlns"))) throw new IOException(String.join("", "Could not map the xml attribute with the name '", unreadAttributeName, "' at path ", reader.getPath(), " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
      reader.skipAttributeValue();
    }
    while (true) {
      if (reader.hasElement()) {
        // If parsed start tag did have children
        reader.beginElement();
        String pathElementName = reader.nextElementName();
        ChildElementBinder<ValueHolder> binder = this.childElementBinders.get(pathElementName);
        if (binder != null) {
          binder.fromXml(reader, config, valueHolder);
          // Consumes the closing soap:Body tag left behind by the body adapter, so the next
          // iteration starts back at envelope level.
          reader.endElement();
        } else {
          if (config.exceptionOnUnreadXml()) throw new IOException(String.join("", "Could not map the xml element with the tag name <", pathElementName, "> at path '", reader.getPath(), "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
          // An unexpected child such as a soap:Header is skipped in full when strict mode is off.
          reader.skipRemainingElement();
        }
      } else if (reader.hasTextContent()) {
        // Else check in the start tag if there was some text content like in <body>Text</body>
        if (config.exceptionOnUnreadXml()) throw new IOException(String.join("", "Could not map the xml element's text content at path '", reader.getPath(), " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
        // Text found directly inside the envelope is rejected in strict mode and discarded
        // otherwise.
        reader.skipTextContent();
      } else {
        break;
      }
    }
    // body is null if no soap:Body child was present.
    return new SoapRequestEnvelope.WebchatCloseRequest(valueHolder.body);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void toXml(XmlWriter writer, TikXmlConfig config,
      SoapRequestEnvelope.WebchatCloseRequest value, String elementName) throws IOException {
    // Nothing is written for a null request.
    if (value == null) {
      return;
    }
    if (elementName == null) {
      // soap:Envelope is the default, and a caller-supplied name replaces it.
      writer.beginElement("soap:Envelope");
    } else {
      writer.beginElement(elementName);
    }
    // The declarations come right after the start tag so they belong to the envelope and are in
    // scope for the soap:Body prefix written below.
    writer.namespace("xsi", "http://www.w3.org/2001/XMLSchema-instance");
    writer.namespace("xsd", "http://www.w3.org/2001/XMLSchema");
    writer.namespace("soap", "http://www.w3.org/2003/05/soap-envelope");
    if (value.getBody() != null) {
      // The body element is named explicitly, so its own default name never applies inside an
      // envelope.
      config.getTypeAdapter(SoapRequestBody.WebchatCloseBody.class).toXml(writer, config, value.getBody(), "soap:Body");
    }
    writer.endElement();
  }

  /**
   * Helper class that acts as a value holder for child elements and the content of the element
   */
  public static class ValueHolder {
    public SoapRequestBody.WebchatCloseBody body;
  }
}
