/*
 * Reads and writes WebData for TikXml, where each WebinterceptData child element becomes one list
 * entry. Reading gathers entries into a ValueHolder list, created on the first match and appended
 * to in document order, then builds WebData from it. Writing emits one WebinterceptData element
 * per entry inside a single wrapper element. Each entry is delegated to the adapter config returns
 * for WebinterceptData, so this adapter only handles the repetition and the wrapper.
 */
package au.gov.dravilix.nrs.api.models.request

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter

import java.io.IOException

class `WebData$$TypeAdapter` : TypeAdapter<WebData> {

  /**
   * Has one key, WebinterceptData; any other child tag goes to the unread-XML checks in fromXml.
   */
  private val childElementBinders = HashMap<String, ChildElementBinder<ValueHolder>>();

  init {
    childElementBinders.put("WebinterceptData", object : ChildElementBinder<ValueHolder> {
      @Throws(IOException:: class)
      override fun fromXml(reader:XmlReader , config: TikXmlConfig, value:ValueHolder) {
        // Created lazily, so the list stays null until the first matching child is seen.
        if(value.webinterceptData == null) {
          value.webinterceptData = ArrayList<au.gov.dravilix.nrs.api.models.request.WebinterceptData>();
        }

        var typedElementAdapter = config.getTypeAdapter<WebinterceptData>(WebinterceptData::class.java)

        // Repeated elements append rather than overwrite: three WebinterceptData children give a
        // list of three, in the same order.
        value.webinterceptData!!.add(typedElementAdapter.fromXml(reader, config))
      }
    })
  }

  @Throws(IOException:: class)
  override fun fromXml(reader:XmlReader , config: TikXmlConfig):WebData {
    var returnValue = ValueHolder()

    while (reader.hasAttribute()) {
      var key = reader.nextAttributeName()

      // No attribute binders exist, so every attribute either throws in strict mode or is skipped;
      // names starting with xmlns are skipped in both modes.
      if (config.exceptionOnUnreadXml() && !key.startsWith("xmlns")) {
        throw IOException(listOf("Could not map the xml attribute with the name '", key, "' at path ", reader.getPath(), " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().").joinToString(""))
      } else {
        reader.skipAttributeValue()
      }
    }

    // Loops until this element's closing tag is next; unknown children are rejected or skipped
    // whole, and stray text is rejected or skipped the same way.
    while (true) {
      if (reader.hasElement()) {
        reader.beginElement()

        var tagName = reader.nextElementName()

        var elementbinder = childElementBinders.get(tagName)
        if (elementbinder != null) {
          elementbinder.fromXml(reader,config, returnValue)
          reader.endElement()
        } else if (config.exceptionOnUnreadXml()) {
          throw IOException(listOf("Could not map the xml element with the tag name <", tagName, "> at path '", reader.getPath(), "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().").joinToString(""))
        } else {
          reader.skipRemainingElement()
        }
      } else if (reader.hasTextContent()){
        if (config.exceptionOnUnreadXml()) {
          throw IOException(listOf("Could not map the xml element's text content at path '", reader.getPath(), " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().").joinToString(""))
        } else {
          reader.skipTextContent()
        }
      } else {
        break;
      }
    }

    // At least one WebinterceptData child is required; with none, the list is still null and the
    // !! throws NullPointerException.
    return WebData(returnValue.webinterceptData!!);
  }

  @Throws(IOException:: class)
  override fun toXml(writer: XmlWriter, config: TikXmlConfig, value: WebData?, tagName: String?) {
    if (value == null) return;

    if (tagName == null) {
      writer.beginElement("webData")
    }
    else {
      writer.beginElement(tagName)
    }

    // An empty list writes just the opening and closing wrapper tags.
    if (value.webinterceptData != null) {
      for (inner in value.webinterceptData) {
        var typedElementAdapter = config.getTypeAdapter<au.gov.dravilix.nrs.api.models.request.WebinterceptData>(WebinterceptData::class.java)
        typedElementAdapter.toXml(writer, config, inner, "WebinterceptData")
      }
    }

    writer.endElement()

  }

  /**
   * Holds the growing list during a single read.
   */
  class ValueHolder () {
    var webinterceptData: MutableList<au.gov.dravilix.nrs.api.models.request.WebinterceptData>? = null

  }

}
