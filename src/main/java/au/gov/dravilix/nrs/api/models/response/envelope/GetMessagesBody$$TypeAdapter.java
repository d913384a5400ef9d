/*
 * Converts between a getMessagesBody element and SoapResponseBody.GetMessagesBody, which holds one
 * GetMessagesResponse child. A binder keyed by "GetMessagesResponse" is registered at
 * construction. fromXml reads past the start tag's attributes, then loops over the children,
 * passing a matching child to the GetMessagesResponse adapter from the config and collecting the
 * result in a ValueHolder. toXml writes the element and passes a non-null child back to that same
 * adapter. This adapter is reached through the envelope adapter's soap:Body binder, which passes
 * soap:Body as the element name.
 */
package au.gov.dravilix.nrs.api.models.response.envelope;

import au.gov.dravilix.nrs.api.models.response.GetMessagesResponse;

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
public class GetMessagesBody$$TypeAdapter implements TypeAdapter<SoapResponseBody.GetMessagesBody> {
  /**
   * Binder for Child Element values
   */
  private Map<String, ChildElementBinder<ValueHolder>> childElementBinders = new HashMap<>();

  public GetMessagesBody$$TypeAdapter() {
    this.childElementBinders.put("GetMessagesResponse", new ChildElementBinder<ValueHolder>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, ValueHolder value) throws IOException {
        // Hands the child's full content to its own adapter; a repeated child replaces the value
        // read before it.
        value.connect = config.getTypeAdapter(GetMessagesResponse.class).fromXml(reader, config);
      }
    });
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public SoapResponseBody.GetMessagesBody fromXml(XmlReader reader,
      TikXmlConfig config) throws IOException {
    // Holds the child for the duration of one call only; connect stays null if the child never
    // appears.
    ValueHolder valueHolder = new ValueHolder();
    while (reader.hasAttribute()) {
      String unreadAttributeName = reader.nextAttributeName();
      // Namespace declarations are allowed through; other attributes fail in strict mode and are
      // otherwise skipped.
      if ((config.exceptionOnUnreadXml() && !unreadAttributeName.startsWith("xmlns"))) throw new IOException(String.join("", "Could not map the xml attribute with the name '", unreadAttributeName, "' at path ", reader.getPath(), " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
      reader.skipAttributeValue();
    }
    // Processes children and text one at a time until neither remains.
    while (true) {
      if (reader.hasElement()) {
        // If parsed start tag did have children
        reader.beginElement();
        String pathElementName = reader.nextElementName();
        ChildElementBinder<ValueHolder> binder = this.childElementBinders.get(pathElementName);
        if (binder != null) {
          binder.fromXml(reader, config, valueHolder);
          // Closes the child element here, because the delegated adapter reads only its content.
          reader.endElement();
        } else {
          if (config.exceptionOnUnreadXml()) throw new IOException(String.join("", "Could not map the xml element with the tag name <", pathElementName, "> at path '", reader.getPath(), "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
          // Skips the unknown element together with everything nested inside it.
          reader.skipRemainingElement();
        }
      } else if (reader.hasTextContent()) {
        // Else check in the start tag if there was some text content like in <body>Text</body>
        if (config.exceptionOnUnreadXml()) throw new IOException(String.join("", "Could not map the xml element's text content at path '", reader.getPath(), " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
        // Drops text lying directly inside the body when strict mode is off.
        reader.skipTextContent();
      } else {
        break;
      }
    }
    // A body with no GetMessagesResponse child produces an object whose connect is null.
    return new SoapResponseBody.GetMessagesBody(valueHolder.connect);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void toXml(XmlWriter writer, TikXmlConfig config,
      SoapResponseBody.GetMessagesBody value, String elementName) throws IOException {
    // A null value produces no output.
    if (value == null) {
      return;
    }
    if (elementName == null) {
      // Used only when no element name is passed in; inside an envelope the parent passes
      // soap:Body.
      writer.beginElement("getMessagesBody");
    } else {
      writer.beginElement(elementName);
    }
    // When connect is null the element is written empty.
    if (value.getConnect() != null) {
      config.getTypeAdapter(GetMessagesResponse.class).toXml(writer, config, value.getConnect(), "GetMessagesResponse");
    }
    writer.endElement();
  }

  /**
   * Helper class that acts as a value holder for child elements and the content of the element
   */
  public static class ValueHolder {
    public GetMessagesResponse connect;
  }
}
