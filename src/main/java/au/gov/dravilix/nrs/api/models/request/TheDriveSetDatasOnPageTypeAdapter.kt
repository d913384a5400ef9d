/*
 * Turns XML into TheDriveSetDatasOnPage and back for TikXml. Reading fills a mutable ValueHolder
 * through two name-keyed lookup tables, one for attributes and one for child elements, and builds
 * the immutable data class only after the element's content is used up. Attributes are read first,
 * then children in any order, each routed to its binder; the nested datas element is handed to
 * whatever adapter config returns for WebData. Writing emits xmlns, surferId, idPageHisto and
 * datas in that fixed order under one element.
 */
package au.gov.dravilix.nrs.api.models.request

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.AttributeBinder
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter

import java.io.IOException

class `TheDriveSetDatasOnPage$$TypeAdapter` : TypeAdapter<TheDriveSetDatasOnPage> {

  /**
   * Maps an attribute name to the code that stores its value; only xmlns is registered, so every
   * other attribute name falls to the unread-XML checks in fromXml.
   */
  private val attributeBinders = HashMap<String, AttributeBinder<ValueHolder>>();
  /**
   * Maps a child tag name to its reader; the loop in fromXml has already opened the element and
   * read its name before calling a binder, and calls endElement after the binder returns.
   */
  private val childElementBinders = HashMap<String, ChildElementBinder<ValueHolder>>();

  init {
    attributeBinders.put("xmlns", object : AttributeBinder<ValueHolder> {
      @Throws(IOException:: class)
      override fun fromXml(reader:XmlReader , config: TikXmlConfig, value:ValueHolder) {
        value.xmlns = reader.nextAttributeValue()
      }
    })

    childElementBinders.put("surferId", object : ChildElementBinder<ValueHolder> {
      @Throws(IOException:: class)
      override fun fromXml(reader:XmlReader , config: TikXmlConfig, value:ValueHolder) {
        // Attributes on surferId are not kept: in strict mode any name not starting with xmlns
        // throws, otherwise each value is skipped so the reader can reach the text content.
        while (reader.hasAttribute()) {
          var nextAttributeName = reader.nextAttributeName()
          if (config.exceptionOnUnreadXml() && !nextAttributeName.startsWith("xmlns")) {
            throw IOException(listOf("Unread attribute '", nextAttributeName, "' at path ", reader.getPath()).joinToString(""))
          } else {
            reader.skipAttributeValue()
          }
        }

        // A repeated surferId element overwrites the earlier value, so the last one wins.
        value.surferId = reader.nextTextContent()
      }
    })

    childElementBinders.put("idPageHisto", object : ChildElementBinder<ValueHolder> {
      @Throws(IOException:: class)
      override fun fromXml(reader:XmlReader , config: TikXmlConfig, value:ValueHolder) {
        // Same attribute rule as for surferId: consume or reject them before the text can be read.
        while (reader.hasAttribute()) {
          var nextAttributeName = reader.nextAttributeName()
          if (config.exceptionOnUnreadXml() && !nextAttributeName.startsWith("xmlns")) {
            throw IOException(listOf("Unread attribute '", nextAttributeName, "' at path ", reader.getPath()).joinToString(""))
          } else {
            reader.skipAttributeValue()
          }
        }

        value.idPageHisto = reader.nextTextContentAsLong()
      }
    })

    childElementBinders.put("datas", object : ChildElementBinder<ValueHolder> {
      @Throws(IOException:: class)
      override fun fromXml(reader:XmlReader , config: TikXmlConfig, value:ValueHolder) {
        // The WebData adapter reads everything inside datas, and the loop then calls endElement,
        // so that adapter must stop in front of the closing datas tag.
        var typedElementAdapter = config.getTypeAdapter<WebData>(WebData::class.java)
        value.webData = typedElementAdapter.fromXml(reader, config)
      }
    })
  }

  @Throws(IOException:: class)
  override fun fromXml(reader:XmlReader , config: TikXmlConfig):TheDriveSetDatasOnPage {
    var returnValue = ValueHolder()

    // Attributes must be consumed before any child element is read; an exact xmlns goes to its
    // binder, while names such as xmlns:xsi are skipped even in strict mode.
    while (reader.hasAttribute()) {
      var key = reader.nextAttributeName()

      var binder = attributeBinders.get(key)
      if (binder != null) {
        binder.fromXml(reader,config, returnValue)
      } else if (config.exceptionOnUnreadXml() && !key.startsWith("xmlns")) {
        throw IOException(listOf("Could not map the xml attribute with the name '", key, "' at path ", reader.getPath(), " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().").joinToString(""))
      } else {
        reader.skipAttributeValue()
      }
    }

    // Runs until neither a child element nor text comes next, that is, until this element's
    // closing tag is reached; this method does not consume that tag itself.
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
          // Lenient mode drops the whole unknown subtree, nested children included.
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

    // surferId, webData and xmlns must all have been read, or the !! throws NullPointerException.
    // The constructor's xmlns default is not applied on this path, so input without an xmlns
    // attribute fails. A missing idPageHisto just yields 0.
    return TheDriveSetDatasOnPage(returnValue.surferId!!, 
      returnValue.idPageHisto, 
      returnValue.webData!!,
      returnValue.xmlns!!);
  }

  @Throws(IOException:: class)
  override fun toXml(writer: XmlWriter, config: TikXmlConfig, value: TheDriveSetDatasOnPage?, tagName: String?) {
    // A null value writes nothing, not even an empty element.
    if (value == null) return;

    // The caller's tag name wins; without one the element is named theDriveSetDatasOnPage.
    if (tagName == null) {
      writer.beginElement("theDriveSetDatasOnPage")
    }
    else {
      writer.beginElement(tagName)
    }

    if (value.xmlns != null){
      writer.attribute("xmlns", value.xmlns)
    }

    if(value.surferId != null){
      writer.beginElement("surferId")
      if(value.surferId != null) {
        writer.textContent(value.surferId);
      }
      writer.endElement();
    }

    // idPageHisto is a Long and is always written, 0 included, so a round trip keeps it.
    writer.beginElement("idPageHisto")
    writer.textContent(value.idPageHisto)
    writer.endElement();

    if( value.webData!= null) {
      // Written under the tag datas, matching the binder key used when reading.
      var typedElementAdapter = config.getTypeAdapter<au.gov.dravilix.nrs.api.models.request.WebData>(WebData::class.java)
      typedElementAdapter.toXml(writer, config, value.webData, "datas")
    }

    writer.endElement()

  }

  /**
   * Mutable scratch state for one fromXml call; a fresh instance per call keeps the adapter's
   * fields limited to the binder tables built in init.
   */
  class ValueHolder () {
    var surferId: String? = null

    var idPageHisto: Long = 0

    var webData: WebData? = null

    var xmlns: String? = null

  }

}
