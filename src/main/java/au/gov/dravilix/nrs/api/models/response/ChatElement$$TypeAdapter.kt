/*
 * Converts a ChatElement to and from XML for TikXml. Reading goes tag by tag: fromXml walks the
 * child elements of the current element and looks each tag up in childElementBinders. The matching
 * binder stores the tag's text in a mutable ValueHolder, which becomes the immutable ChatElement
 * once the element's content runs out. Writing goes the other way and emits one child element per
 * non-null property. The tag names used for reading, for writing and in ChatElement's annotations
 * must stay in step, or output written here will not read back.
 */
package au.gov.dravilix.nrs.api.models.response

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter
import java.io.IOException
import java.util.HashMap

/**
 * Matches the nine child tags to ChatElement properties by exact, case-sensitive name, so
 * <messagetime> is not <MessageTime> and is handled as an unmapped tag.
 */
class `ChatElement$$TypeAdapter` : TypeAdapter<ChatElement> {
      /**
       * Keyed by child tag name. It is filled only in init and only read afterwards, while each
       * fromXml call gets its own ValueHolder.
       */
      private val childElementBinders : HashMap<String, ChildElementBinder<ValueHolder>> = HashMap()

      /**
       * Mutable scratch copy of ChatElement's properties, needed because ChatElement's fields are
       * read-only constructor values while child elements arrive one at a time and in any order. A
       * field stays null when its tag never appears, and a tag that appears twice keeps the later
       * value.
       */
      class ValueHolder {
        var fromName: String? = null
        var fromId: String? = null
        var message: String? = null
        var messageCode: String? = null
        var fromType: Int? = null
        var idPageOrigin: Long? = null
        var messageTime: String? = null
        var getMessageTime: String? = null
        var uniqueId: String? = null
    }
      
      /**
       * Registers one binder per tag. Each binder follows the same pattern: it consumes every
       * attribute of the child, throwing on a non-xmlns attribute when exceptionOnUnreadXml is on
       * and otherwise skipping its value, then reads the child's text into one ValueHolder field.
       */
      init {
  
        childElementBinders["fromName"] = object : ChildElementBinder<ValueHolder> {
          override fun fromXml(reader: XmlReader, config: TikXmlConfig, valueHolder: ValueHolder) {
            while (reader.hasAttribute()) {
                val nameAttr = reader.nextAttributeName()
                // Attribute names starting with xmlns are namespace declarations and are skipped
                // even in strict mode; any other attribute name fails only when strict mode is on.
                if (config.exceptionOnUnreadXml() && !nameAttr.startsWith("xmlns")) {
                    throw IOException("Unread attribute '$nameAttr' at path ${reader.path}")
                } else {
                    reader.skipAttributeValue()
                }
            }
            // The text is read only after the attribute loop has moved the reader past every
            // attribute. The binder leaves the closing tag to fromXml, which calls endElement.
            valueHolder.fromName = reader.nextTextContent()
          }
        }
        
        childElementBinders["fromId"] = object : ChildElementBinder<ValueHolder> {
          override fun fromXml(reader: XmlReader, config: TikXmlConfig, valueHolder: ValueHolder) {
            while (reader.hasAttribute()) {
                val nameAttr = reader.nextAttributeName()
                if (config.exceptionOnUnreadXml() && !nameAttr.startsWith("xmlns")) {
                    throw IOException("Unread attribute '$nameAttr' at path ${reader.path}")
                } else {
                    reader.skipAttributeValue()
                }
            }
            valueHolder.fromId = reader.nextTextContent()
          }
        }
       
        childElementBinders["message"] = object : ChildElementBinder<ValueHolder> {
          override fun fromXml(reader: XmlReader, config: TikXmlConfig, valueHolder: ValueHolder) {
            while (reader.hasAttribute()) {
                val nameAttr = reader.nextAttributeName()
                if (config.exceptionOnUnreadXml() && !nameAttr.startsWith("xmlns")) {
                    throw IOException("Unread attribute '$nameAttr' at path ${reader.path}")
                } else {
                    reader.skipAttributeValue()
                }
            }
            valueHolder.message = reader.nextTextContent()
          }
        }
        
        childElementBinders["messageCode"] = object : ChildElementBinder<ValueHolder> {
          override fun fromXml(reader: XmlReader, config: TikXmlConfig, valueHolder: ValueHolder) {
            while (reader.hasAttribute()) {
                val nameAttr = reader.nextAttributeName()
                if (config.exceptionOnUnreadXml() && !nameAttr.startsWith("xmlns")) {
                    throw IOException("Unread attribute '$nameAttr' at path ${reader.path}")
                } else {
                    reader.skipAttributeValue()
                }
            }
            valueHolder.messageCode = reader.nextTextContent()
          }
        }
        
        childElementBinders["fromType"] = object : ChildElementBinder<ValueHolder> {
          override fun fromXml(reader: XmlReader, config: TikXmlConfig, valueHolder: ValueHolder) {
            while (reader.hasAttribute()) {
                val nameAttr = reader.nextAttributeName()
                if (config.exceptionOnUnreadXml() && !nameAttr.startsWith("xmlns")) {
                    throw IOException("Unread attribute '$nameAttr' at path ${reader.path}")
                } else {
                    reader.skipAttributeValue()
                }
            }
            // Unlike the string fields, the text is read as an Int; for example,
            // <fromType>2</fromType> gives 2.
            valueHolder.fromType = reader.nextTextContentAsInt()
          }
        }
        
        childElementBinders["idPageOrigin"] = object : ChildElementBinder<ValueHolder> {
          override fun fromXml(reader: XmlReader, config: TikXmlConfig, valueHolder: ValueHolder) {
            while (reader.hasAttribute()) {
                val nameAttr = reader.nextAttributeName()
                if (config.exceptionOnUnreadXml() && !nameAttr.startsWith("xmlns")) {
                    throw IOException("Unread attribute '$nameAttr' at path ${reader.path}")
                } else {
                    reader.skipAttributeValue()
                }
            }
            // Read as a Long, so values beyond the Int range, such as 3000000000, fit.
            valueHolder.idPageOrigin = reader.nextTextContentAsLong()
          }
        }
      
        // The tag starts with a capital M, unlike the property messageTime, and the lookup is
        // case-sensitive.
        childElementBinders["MessageTime"] = object : ChildElementBinder<ValueHolder> {
          override fun fromXml(reader: XmlReader, config: TikXmlConfig, valueHolder: ValueHolder) {
            while (reader.hasAttribute()) {
                val nameAttr = reader.nextAttributeName()
                if (config.exceptionOnUnreadXml() && !nameAttr.startsWith("xmlns")) {
                    throw IOException("Unread attribute '$nameAttr' at path ${reader.path}")
                } else {
                    reader.skipAttributeValue()
                }
            }
            valueHolder.messageTime = reader.nextTextContent()
          }
        }
        
        childElementBinders["GetMessageTime"] = object : ChildElementBinder<ValueHolder> {
          override fun fromXml(reader: XmlReader, config: TikXmlConfig, valueHolder: ValueHolder) {
            while (reader.hasAttribute()) {
                val nameAttr = reader.nextAttributeName()
                if (config.exceptionOnUnreadXml() && !nameAttr.startsWith("xmlns")) {
                    throw IOException("Unread attribute '$nameAttr' at path ${reader.path}")
                } else {
                    reader.skipAttributeValue()
                }
            }
            valueHolder.getMessageTime = reader.nextTextContent()
          }
        }
        
        // The XML tag guid fills the property uniqueId, so the tag name and the property name
        // differ.
        childElementBinders["guid"] = object : ChildElementBinder<ValueHolder> {
          override fun fromXml(reader: XmlReader, config: TikXmlConfig, valueHolder: ValueHolder) {
            while (reader.hasAttribute()) {
                val nameAttr = reader.nextAttributeName()
                if (config.exceptionOnUnreadXml() && !nameAttr.startsWith("xmlns")) {
                    throw IOException("Unread attribute '$nameAttr' at path ${reader.path}")
                } else {
                    reader.skipAttributeValue()
                }
            }
            valueHolder.uniqueId = reader.nextTextContent()
          }
        }
        
      }
      
      
      /**
       * Reads the element the reader is positioned in. First every attribute of that element is
       * consumed, then the loop handles child elements and stray text until neither is left.
       * Example with strict mode off:
       * <chatElement><fromName>abc</fromName><fromType>2</fromType><extra/></chatElement> yields
       * fromName abc and fromType 2, leaves the other seven fields null, and skips <extra/>. With
       * strict mode on, <extra/> throws IOException.
       */
      @Throws(IOException::class)
      override fun fromXml(reader: XmlReader, config: TikXmlConfig): ChatElement {
          // A fresh holder per call means values from one parsed element never carry into the
          // next.
          val valueHolder: ValueHolder = ValueHolder()
          while (reader.hasAttribute()) {
          val name = reader.nextAttributeName()
          if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
              throw IOException("Could not map the xml attribute with the name '$name' at path ${reader.path} to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
          } else {
              reader.skipAttributeValue()
          }
          }
          // The loop ends only by the return below or by an exception.
          while (true) {
              if (reader.hasElement()) {
                  // beginElement must come first, because nextElementName reads the tag of the
                  // child just entered.
                  reader.beginElement()
                  val tag = reader.nextElementName()
                  val binder: ChildElementBinder<ValueHolder>? = childElementBinders[tag]
                  if (binder != null) {
                      binder.fromXml(reader, config, valueHolder)
                      // Only known tags need endElement here; in the unknown branch,
                      // skipRemainingElement consumes the whole child.
                      reader.endElement()
                  } else if (config.exceptionOnUnreadXml()) {
                      throw IOException("Could not map the xml element with the tag name <$tag> at path '${reader.path}' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                  } else {
                      reader.skipRemainingElement()
                  }
              } else {
                  // Text sitting directly inside the element, beside the children, has no property
                  // to go to, so it is rejected or skipped like an unknown tag.
                  if (reader.hasTextContent()) {
                      if (config.exceptionOnUnreadXml()) {
                          throw IOException("Could not map the xml element's text content at path '${reader.path} to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                      } else {
                          reader.skipTextContent()
                      }
                  } else {
                      // Reached when the element has no more children or text. Missing tags become
                      // nulls, so an empty <chatElement/> gives a ChatElement with all nine fields
                      // null.
                      val result = ChatElement(fromName = valueHolder.fromName,fromId = valueHolder.fromId,message = valueHolder.message,messageCode = valueHolder.messageCode,fromType = valueHolder.fromType,idPageOrigin = valueHolder.idPageOrigin,messageTime = valueHolder.messageTime,getMessageTime = valueHolder.getMessageTime,uniqueId = valueHolder.uniqueId)
                      return result
                  }
              }
          }
      }
      
      /**
       * Writes value as one element named typeTag, or chatElement when typeTag is null, and writes
       * nothing at all for a null value. Properties are emitted in a fixed order, each as a child
       * element with its value as text. Null properties are left out entirely rather than written
       * as empty elements, so reading the output back restores the same nulls.
       */
      @Throws(IOException::class)
      override fun toXml(writer: XmlWriter, config: TikXmlConfig, value: ChatElement?, typeTag: String?) {
          if (value != null) {
          if (typeTag == null) {
              writer.beginElement("chatElement")
          } else {
              writer.beginElement(typeTag)
          }
          
          if (value.fromName != null) {
              writer.beginElement("fromName")
              if (value.fromName != null) {
                  writer.textContent(value.fromName)
              }
              writer.endElement()
          }
          if (value.fromId != null) {
              writer.beginElement("fromId")
              if (value.fromId != null) {
                  writer.textContent(value.fromId)
              }
              writer.endElement()
          }
          if (value.message != null) {
              writer.beginElement("message")
              if (value.message != null) {
                  writer.textContent(value.message)
              }
              writer.endElement()
          }
          if (value.messageCode != null) {
              writer.beginElement("messageCode")
              if (value.messageCode != null) {
                  writer.textContent(value.messageCode)
              }
              writer.endElement()
          }
          // The number is written as text, which fromXml reads back with nextTextContentAsInt.
          if (value.fromType != null) {
              writer.beginElement("fromType")
              if (value.fromType != null) {
                  writer.textContent(value.fromType)
              }
              writer.endElement()
          }
          // Written as text and read back with nextTextContentAsLong.
          if (value.idPageOrigin != null) {
              writer.beginElement("idPageOrigin")
              if (value.idPageOrigin != null) {
                  writer.textContent(value.idPageOrigin)
              }
              writer.endElement()
          }
          if (value.messageTime != null) {
              writer.beginElement("MessageTime")
              if (value.messageTime != null) {
                  writer.textContent(value.messageTime)
              }
              writer.endElement()
          }
          if (value.getMessageTime != null) {
              writer.beginElement("GetMessageTime")
              if (value.getMessageTime != null) {
                  writer.textContent(value.getMessageTime)
              }
              writer.endElement()
          }
          // Written under guid, the same tag the reader maps to uniqueId, so the value
          // round-trips.
          if (value.uniqueId != null) {
              writer.beginElement("guid")
              if (value.uniqueId != null) {
                  writer.textContent(value.uniqueId)
              }
              writer.endElement()
          }
          
          // Closes the outer element opened at the top. Each child above is closed before it, so
          // the nesting is balanced.
          writer.endElement()
          }
      }      
}
