/*
 * Reads and writes the SOAP body that wraps a WebchatCloseResponse element, mapping it to
 * SoapResponseBody.WebchatCloseBody. On read, attributes are skipped and each child tag is matched
 * against a binder map built in the constructor. The matched binder fills a ValueHolder created
 * for that call, and the body is constructed from it when the element has nothing left to read. On
 * write, the payload goes out under the tag "WebchatCloseResponse". Both directions use the
 * adapter that TikXmlConfig supplies for WebChatCloseResponse.
 */
package au.gov.dravilix.nrs.api.models.response.envelope;

import au.gov.dravilix.nrs.api.models.response.WebChatCloseResponse;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class WebchatCloseBody$$TypeAdapter implements TypeAdapter<SoapResponseBody.WebchatCloseBody> {
  /**
   * Exact-string keys: "WebchatCloseResponse" with any other casing or prefix is treated as
   * unknown.
   */
  private Map<String, ChildElementBinder<WebchatCloseBody$$TypeAdapter.ValueHolder>> childElementBinders = new HashMap<>();

  public WebchatCloseBody$$TypeAdapter() {

    // A repeated WebchatCloseResponse element replaces the payload read earlier, since each read
    // assigns the same holder field.
    childElementBinders.put("WebchatCloseResponse",new ChildElementBinder<WebchatCloseBody$$TypeAdapter.ValueHolder>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, WebchatCloseBody$$TypeAdapter.ValueHolder value) throws IOException {
        value.connect = config.getTypeAdapter(WebChatCloseResponse.class).fromXml(reader, config);
      }
    });

  }

  @Override
  public SoapResponseBody.WebchatCloseBody fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
    // Fresh per call, so no parsed value leaks between reads through the adapter instance.
    WebchatCloseBody$$TypeAdapter.ValueHolder holder = new WebchatCloseBody$$TypeAdapter.ValueHolder();
    ChildElementBinder<WebchatCloseBody$$TypeAdapter.ValueHolder> childElementBinder;
    String attributeName;
    String elementName;

    // Strict mode throws for any attribute whose name lacks the "xmlns" prefix; otherwise each
    // value is skipped unread.
    while (reader.hasAttribute()) {
      attributeName = reader.nextAttributeName();
      if (config.exceptionOnUnreadXml()) {
        if (!attributeName.startsWith("xmlns")) {
          throw new IOException(String.join("", "Could not map the xml attribute with the name '", attributeName, "' at path ", reader.getPath(), " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
        }
      }
      reader.skipAttributeValue();
    }

    // Text and elements may interleave, so both are drained repeatedly until a pass finds neither.
    do {


      while (reader.hasElement()) {
        reader.beginElement();
        elementName = reader.nextElementName();

        childElementBinder = childElementBinders.get(elementName);
        if (childElementBinder != null) {
          childElementBinder.fromXml(reader, config, holder);
          // Closes the child element after its binder has read the content.
          reader.endElement();
          continue;
        }

        if (config.exceptionOnUnreadXml()) {
          throw new IOException(String.join("", "Could not map the xml element with the tag name <", elementName, "> at path '", reader.getPath(), "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
        }
        // With exceptions off, the unknown element and everything nested in it is skipped.
        reader.skipRemainingElement();
      }

      if (reader.hasTextContent()) {
        if (config.exceptionOnUnreadXml()) {
          throw new IOException(String.join("", "Could not map the xml element's text content at path '", reader.getPath(), " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
        }
        reader.skipTextContent();
      } else {
        // connect stays null when the body had no WebchatCloseResponse child.
        return new SoapResponseBody.WebchatCloseBody(holder.connect);
      }
    } while(true);
  }

  @Override
  public void toXml(XmlWriter writer, TikXmlConfig config, SoapResponseBody.WebchatCloseBody value, String elementName) throws IOException {
    if(value != null) {
      if(elementName == null) {
        writer.beginElement("webchatCloseBody");
      } else {
        writer.beginElement(elementName);
      }

      // Without a payload the body element is written empty.
      if (value.getConnect() != null) {
        config.getTypeAdapter(WebChatCloseResponse.class).toXml(writer, config, value.getConnect(),"WebchatCloseResponse");
      }

      writer.endElement();
    };
  };

  public static class ValueHolder {
    public WebChatCloseResponse connect;
  }
}
