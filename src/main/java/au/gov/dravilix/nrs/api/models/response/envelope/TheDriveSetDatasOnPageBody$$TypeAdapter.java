/*
 * Converts between a SOAP body containing a TheDriveSetDatasOnPageResponse element and a
 * SoapResponseBody.TheDriveSetDatasOnPageBody object. Reading skips the body's attributes, then
 * sends each child element to a binder looked up by exact tag name. The binder stores the parsed
 * payload in a ValueHolder created for that call, and the body object is built from it once no
 * content is left. Writing wraps the payload in a TheDriveSetDatasOnPageResponse element. In both
 * directions the payload is handled by the adapter that the TikXmlConfig returns for
 * TheDriveSetDatasOnPage.
 */
package au.gov.dravilix.nrs.api.models.response.envelope;

import au.gov.dravilix.nrs.api.models.response.TheDriveSetDatasOnPage;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class TheDriveSetDatasOnPageBody$$TypeAdapter implements TypeAdapter<SoapResponseBody.TheDriveSetDatasOnPageBody> {
  /**
   * Keys are compared as literal strings, so a tag with another prefix or different case gets no
   * binder and takes the unknown-element path; the map is filled only in the constructor.
   */
  private Map<String, ChildElementBinder<TheDriveSetDatasOnPageBody$$TypeAdapter.ValueHolder>> childElementBinders = new HashMap<>();

  public TheDriveSetDatasOnPageBody$$TypeAdapter() {

    // The reader is already inside this element when the binder runs; if the tag occurs twice, the
    // later payload overwrites the earlier one in the holder.
    childElementBinders.put("TheDriveSetDatasOnPageResponse",new ChildElementBinder<TheDriveSetDatasOnPageBody$$TypeAdapter.ValueHolder>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, TheDriveSetDatasOnPageBody$$TypeAdapter.ValueHolder value) throws IOException {
        value.connect = config.getTypeAdapter(TheDriveSetDatasOnPage.class).fromXml(reader, config);
      }
    });

  }

  @Override
  public SoapResponseBody.TheDriveSetDatasOnPageBody fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
    // A new holder for each call keeps parse state out of the adapter instance, so one instance
    // can serve repeated or nested reads.
    TheDriveSetDatasOnPageBody$$TypeAdapter.ValueHolder holder = new TheDriveSetDatasOnPageBody$$TypeAdapter.ValueHolder();
    ChildElementBinder<TheDriveSetDatasOnPageBody$$TypeAdapter.ValueHolder> childElementBinder;
    String attributeName;
    String elementName;

    // In strict mode any attribute not starting with "xmlns" throws, so "xmlns:soap" passes but
    // "id" fails; in lenient mode every value is skipped.
    while (reader.hasAttribute()) {
      attributeName = reader.nextAttributeName();
      if (config.exceptionOnUnreadXml()) {
        if (!attributeName.startsWith("xmlns")) {
          throw new IOException(String.join("", "Could not map the xml attribute with the name '", attributeName, "' at path ", reader.getPath(), " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
        }
      }
      reader.skipAttributeValue();
    }

    // Elements and text can alternate inside the body, so the loop keeps draining both and exits
    // only when neither is left.
    do {


      while (reader.hasElement()) {
        reader.beginElement();
        elementName = reader.nextElementName();

        childElementBinder = childElementBinders.get(elementName);
        if (childElementBinder != null) {
          childElementBinder.fromXml(reader, config, holder);
          // The binder reads only the element's content, so the closing tag is consumed here
          // before the next sibling is checked.
          reader.endElement();
          continue;
        }

        if (config.exceptionOnUnreadXml()) {
          throw new IOException(String.join("", "Could not map the xml element with the tag name <", elementName, "> at path '", reader.getPath(), "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
        }
        // In lenient mode the whole unknown subtree is discarded, including any nested children.
        reader.skipRemainingElement();
      }

      if (reader.hasTextContent()) {
        if (config.exceptionOnUnreadXml()) {
          throw new IOException(String.join("", "Could not map the xml element's text content at path '", reader.getPath(), " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
        }
        reader.skipTextContent();
      } else {
        // If no TheDriveSetDatasOnPageResponse child was seen, connect is still null and the body
        // is built with a null payload.
        return new SoapResponseBody.TheDriveSetDatasOnPageBody(holder.connect);
      }
    } while(true);
  }

  @Override
  public void toXml(XmlWriter writer, TikXmlConfig config, SoapResponseBody.TheDriveSetDatasOnPageBody value, String elementName) throws IOException {
    if(value != null) {
      if(elementName == null) {
        writer.beginElement("theDriveSetDatasOnPageBody");
      } else {
        writer.beginElement(elementName);
      }

      // A null payload is left out, so the body is written as an empty element.
      if (value.getConnect() != null) {
        config.getTypeAdapter(TheDriveSetDatasOnPage.class).toXml(writer, config, value.getConnect(),"TheDriveSetDatasOnPageResponse");
      }

      writer.endElement();
    };
  };

  public static class ValueHolder {
    public TheDriveSetDatasOnPage connect;
  }
}
