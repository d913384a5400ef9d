/*
 * Converts WebchatClose to and from XML for TikXml. Reading gathers attribute and child values
 * into a mutable ValueHolder through two name-keyed binder tables filled once in init. It then
 * constructs the immutable WebchatClose once no child element or text is left. Children may arrive
 * in any order, and a repeated one replaces the earlier value. Writing emits xmlns, then
 * sessionId, then endReason, under the tag the caller passes or webchatClose by default.
 */
package au.gov.dravilix.nrs.api.models.request

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.AttributeBinder
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter

import java.io.IOException

class `WebchatClose$$TypeAdapter` : TypeAdapter<WebchatClose> {

  /**
   * Only xmlns is bound; other attribute names are skipped, or in strict mode rejected unless they
   * start with xmlns.
   */
  private val attributeBinders = HashMap<String, AttributeBinder<ValueHolder>>();
  /**
   * Keys are the tag names sessionId and endReason; fromXml opens each element and reads its name
   * before calling the binder, and closes it afterwards.
   */
  private val childElementBinders = HashMap<String, ChildElementBinder<ValueHolder>>();

  init {
    attributeBinders.put("xmlns", object : AttributeBinder<ValueHolder> {
      @Throws(IOException:: class)
      override fun fromXml(reader:XmlReader , config: TikXmlConfig, value:ValueHolder) {
        value.xmlns = reader.nextAttributeValue()
      }
    })

    childElementBinders.put("sessionId", object : ChildElementBinder<ValueHolder> {
      @Throws(IOException:: class)
      override fun fromXml(reader:XmlReader , config: TikXmlConfig, value:ValueHolder) {
        // Attributes on sessionId carry nothing for the model, but they must be consumed or
        // skipped before the text content can be read.
        while (reader.hasAttribute()) {
          var nextAttributeName = reader.nextAttributeName()
          if (config.exceptionOnUnreadXml() && !nextAttributeName.startsWith("xmlns")) {
            throw IOException(listOf("Unread attribute '", nextAttributeName, "' at path ", reader.getPath()).joinToString(""))
          } else {
            reader.skipAttributeValue()
          }
        }

        value.sessionId = reader.nextTextContent()
      }
    })

    childElementBinders.put("endReason", object : ChildElementBinder<ValueHolder> {
      @Throws(IOException:: class)
      override fun fromXml(reader:XmlReader , config: TikXmlConfig, value:ValueHolder) {
        // Same attribute rule as for sessionId.
        while (reader.hasAttribute()) {
          var nextAttributeName = reader.nextAttributeName()
          if (config.exceptionOnUnreadXml() && !nextAttributeName.startsWith("xmlns")) {
            throw IOException(listOf("Unread attribute '", nextAttributeName, "' at path ", reader.getPath()).joinToString(""))
          } else {
            reader.skipAttributeValue()
          }
        }

        // Parsed as an Int; if the endReason element is absent, the holder keeps 0.
        value.endReason = reader.nextTextContentAsInt()
      }
    })
  }

  @Throws(IOException:: class)
  override fun fromXml(reader:XmlReader , config: TikXmlConfig):WebchatClose {
    var returnValue = ValueHolder()

    // For example, xmlns:xsi on this element is skipped even with exceptionOnUnreadXml on, while
    // an attribute named lang would throw.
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

    while (true) {
      if (reader.hasElement()) {
        reader.beginElement()

        var tagName = reader.nextElementName()

        // On a match, the binder reads the content and endElement closes the child. An unknown
        // child throws in strict mode; otherwise skipRemainingElement drops it together with its
        // subtree.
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
        // Loose text between children is an error in strict mode and is skipped otherwise.
        if (config.exceptionOnUnreadXml()) {
          throw IOException(listOf("Could not map the xml element's text content at path '", reader.getPath(), " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().").joinToString(""))
        } else {
          reader.skipTextContent()
        }
      } else {
        // Reached when the next token is this element's closing tag, which is left for the caller.
        break;
      }
    }

    // sessionId and xmlns must have been read, or the !! throws; endReason falls back to 0. For
    // example, an element with an xmlns attribute and only a sessionId child of abc yields
    // sessionId abc and endReason 0.
    return WebchatClose(returnValue.sessionId!!, 
      returnValue.endReason,
      returnValue.xmlns!!);
  }

  @Throws(IOException:: class)
  override fun toXml(writer: XmlWriter, config: TikXmlConfig, value: WebchatClose?, tagName: String?) {
    // A null value writes nothing.
    if (value == null) return;

    if (tagName == null) {
      writer.beginElement("webchatClose")
    }
    else {
      writer.beginElement(tagName)
    }

    if (value.xmlns != null){
      writer.attribute("xmlns", value.xmlns)
    }

    if(value.sessionId != null){
      writer.beginElement("sessionId")
      if(value.sessionId != null) {
        writer.textContent(value.sessionId);
      }
      writer.endElement();
    }

    // Written even when it is 0, so a round trip keeps endReason.
    writer.beginElement("endReason")
    writer.textContent(value.endReason)
    writer.endElement();

    writer.endElement()

  }

  /**
   * Scratch state for a single read: the nullable fields start null so the final !! checks can
   * catch a missing value, while endReason starts at 0 and is used as is.
   */
  class ValueHolder () {
    var sessionId: String? = null

    var endReason: Int = 0

    var xmlns: String? = null

  }

}
