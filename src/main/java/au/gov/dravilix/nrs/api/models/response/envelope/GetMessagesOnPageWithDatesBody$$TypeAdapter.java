/*
 * Converts between a getMessagesOnPageWithDatesBody element and
 * SoapResponseBody.GetMessagesOnPageWithDatesBody, which carries one
 * GetMessagesOnPageWithDateResponse child. The constructor registers a single binder for that
 * child's tag. fromXml reads past the start tag's attributes, then walks the children, routing the
 * matching one to the GetMessagesOnPageWithDateResponse adapter from the config and keeping the
 * result in a ValueHolder. toXml writes the element and hands a non-null child to the same
 * adapter. The response envelope adapter reaches this class through its soap:Body binder.
 */
package au.gov.dravilix.nrs.api.models.response.envelope;

import au.gov.dravilix.nrs.api.models.response.GetMessagesOnPageWithDateResponse;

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
public class GetMessagesOnPageWithDatesBody$$TypeAdapter implements TypeAdapter<SoapResponseBody.GetMessagesOnPageWithDatesBody> {
  /**
   * Binder for Child Element values
   */
  private Map<String, ChildElementBinder<ValueHolder>> childElementBinders = new HashMap<>();

  public GetMessagesOnPageWithDatesBody$$TypeAdapter() {
    this.childElementBinders.put("GetMessagesOnPageWithDateResponse", new ChildElementBinder<ValueHolder>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, ValueHolder value) throws IOException {
        // Delegates the child's content to its adapter; a repeated child overwrites the earlier
        // result.
        value.connect = config.getTypeAdapter(GetMessagesOnPageWithDateResponse.class).fromXml(reader, config);
      }
    });
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public SoapResponseBody.GetMessagesOnPageWithDatesBody fromXml(XmlReader reader,
      TikXmlConfig config) throws IOException {
    // The holder exists only for this call; connect remains null when no matching child is read.
    ValueHolder valueHolder = new ValueHolder();
    while (reader.hasAttribute()) {
      String unreadAttributeName = reader.nextAttributeName();
      // Attributes starting with xmlns always pass; any other attribute throws only when
      // exceptionOnUnreadXml is on, otherwise it is skipped.
      if ((config.exceptionOnUnreadXml() && !unreadAttributeName.startsWith("xmlns"))) throw new IOException(String.join("", "Could not map the xml attribute with the name '", unreadAttributeName, "' at path ", reader.getPath(), " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
      reader.skipAttributeValue();
    }
    // Ends once the reader reports neither a child nor text, at the element's closing tag.
    while (true) {
      if (reader.hasElement()) {
        // If parsed start tag did have children
        reader.beginElement();
        String pathElementName = reader.nextElementName();
        ChildElementBinder<ValueHolder> binder = this.childElementBinders.get(pathElementName);
        if (binder != null) {
          binder.fromXml(reader, config, valueHolder);
          // The delegated adapter stops inside the child, so the child's end tag must be consumed
          // here before the loop continues.
          reader.endElement();
        } else {
          if (config.exceptionOnUnreadXml()) throw new IOException(String.join("", "Could not map the xml element with the tag name <", pathElementName, "> at path '", reader.getPath(), "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
          // Skips the whole unrecognised subtree and moves on to the next sibling.
          reader.skipRemainingElement();
        }
      } else if (reader.hasTextContent()) {
        // Else check in the start tag if there was some text content like in <body>Text</body>
        if (config.exceptionOnUnreadXml()) throw new IOException(String.join("", "Could not map the xml element's text content at path '", reader.getPath(), " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
        // Text lying directly inside the body is discarded outside strict mode.
        reader.skipTextContent();
      } else {
        break;
      }
    }
    // Passes connect to the constructor even when it is null.
    return new SoapResponseBody.GetMessagesOnPageWithDatesBody(valueHolder.connect);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void toXml(XmlWriter writer, TikXmlConfig config,
      SoapResponseBody.GetMessagesOnPageWithDatesBody value, String elementName) throws IOException {
    // A null body writes nothing.
    if (value == null) {
      return;
    }
    if (elementName == null) {
      // The default element name is used only when the caller passes null.
      writer.beginElement("getMessagesOnPageWithDatesBody");
    } else {
      writer.beginElement(elementName);
    }
    // The child is written under the same tag that the binder expects, so the output can be read
    // back in.
    if (value.getConnect() != null) {
      config.getTypeAdapter(GetMessagesOnPageWithDateResponse.class).toXml(writer, config, value.getConnect(), "GetMessagesOnPageWithDateResponse");
    }
    writer.endElement();
  }

  /**
   * Helper class that acts as a value holder for child elements and the content of the element
   */
  public static class ValueHolder {
    public GetMessagesOnPageWithDateResponse connect;
  }
}
