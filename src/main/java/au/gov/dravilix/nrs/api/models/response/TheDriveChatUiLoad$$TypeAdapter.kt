/*
 * Converts TheDriveChatUiLoad to and from XML with TikXml. Reading walks the current element's
 * attributes, then its child content. Each child tag is looked up in a name-keyed map of binders,
 * filled once in the init block, and the binders parse text into a mutable ValueHolder. The
 * finished holder is then passed to the data class constructor. Writing emits the same tag names
 * in a fixed order, leaves out nullable fields that are null and hands the nested history to the
 * MessageHistory adapter from the config, so fromXml can read back what toXml writes.
 */
package au.gov.dravilix.nrs.api.models.response

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter

import java.io.IOException

/**
 * One instance keeps its binder map for its whole lifetime, while fromXml carries no state between
 * calls because it creates a fresh ValueHolder each time.
 */
class `TheDriveChatUiLoad$$TypeAdapter` : TypeAdapter<TheDriveChatUiLoad> {

  /**
   * Keyed by exact, case-sensitive tag name, so a tag such as roomId would not match RoomId and
   * would count as unread. It is declared before the init block, so it already exists when init
   * fills it.
   */
  private val childElementBinders: MutableMap<String, ChildElementBinder<ValueHolder>> = HashMap()

  @Throws(IOException::class)
  override fun fromXml(reader: XmlReader, config: TikXmlConfig): TheDriveChatUiLoad {
    val holder = ValueHolder()
    // Attributes on the outer element are never mapped: when exceptionOnUnreadXml is on, any name
    // not starting with xmlns throws, and otherwise each value is skipped.
    while (reader.hasAttribute()) {
      val name = reader.nextAttributeName()
      if (
        config.exceptionOnUnreadXml() &&
        !name.startsWith("xmlns")
      ) {
        throw IOException(
          "Could not map the xml attribute with the name '" + name +
              "' at path " +
              reader.getPath() +
              " to java class. Have you annotated such a field in your java class" +
              " to map this xml attribute? Otherwise you can turn this error" +
              " message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
        )
      }

      //   skip this xml attribute
      reader.skipAttributeValue()
    }
    // Handles children in document order, so a tag that appears twice overwrites the holder value
    // from its earlier occurrence and the last one wins.
    while (true) {
      if (reader.hasElement()) {
        reader.beginElement()
        val childElementName = reader.nextElementName()
        val childElementBinder = childElementBinders[childElementName]
        if (childElementBinder != null) {
          // The binder reads only the child's content, so endElement must follow to close the
          // child before the next iteration.
          childElementBinder.fromXml(reader, config, holder)
          reader.endElement()
        } else {
          if (config.exceptionOnUnreadXml()) {
            throw IOException(
              "Could not map the xml element with the tag name <" + childElementName +
                  "> at path '" +
                  reader.getPath() +
                  "' to java class. Have you annotated such a field in your java class" +
                  " to map this xml attribute? Otherwise you can turn this error" +
                  " message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
            )
          } else {
            // In lenient mode the whole unknown child is skipped, including anything nested in it.
            reader.skipRemainingElement()
          }
        }
      } else if (reader.hasTextContent()) {
        // Bare text directly inside the outer element has no field to go to.
        if (config.exceptionOnUnreadXml()) {
          throw IOException(
            "Could not map the xml element's text content at path '" +
                reader.getPath() +
                " to java class. Have you annotated such a field in your java class" +
                " to map the xml element's text content? Otherwise you can turn this error" +
                " message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
          )
        } else {
          reader.skipTextContent()
        }
      } else {
        // No element and no text left means the outer element's content is used up.
        break
      }
    }
    // For missing elements, statusCode and surveyId fall back to 0 and nullable fields stay null,
    // but a missing RoomId, SessionId or historyMsg makes !! throw NullPointerException. Example:
    // input holding only RoomId r1, SessionId s and historyMsg gives statusCode 0, agentId null
    // and surveyId 0.
    return TheDriveChatUiLoad(
      holder.statusCode,
      holder.roomId!!,
      holder.txtChatStart,
      holder.txtEnding,
      holder.lastAgentName,
      holder.agentId,
      holder.sipUserName,
      holder.sipRealm,
      holder.sessionId!!,
      holder.surveyId,
      holder.surveyBaseUrl,
      holder.historyMsg!!
    )
  }

  @Throws(IOException::class)
  override fun toXml(w: XmlWriter, config: TikXmlConfig, value: TheDriveChatUiLoad?, tagName: String?) {
    if (value == null) {
      return
    }
    if (tagName == null) {
      w.beginElement("theDriveChatUiLoad")
    } else {
      w.beginElement(tagName)
    }
    // StatusCode is written every time because it is a non-null Int, and a value of 0 is written
    // as 0, the same default fromXml uses when the element is absent.
    w.beginElement("StatusCode")
    w.textContent(value.statusCode)
    w.endElement()
    // Each nullable text field gets an element only when it is non-null, so a null field is left
    // out rather than written empty and reads back as null.
    if (value.roomId != null) {
      w.beginElement("RoomId")
      if (value.roomId != null) {
        w.textContent(value.roomId)
      }
      w.endElement()
    }
    if (value.txtChatStart != null) {
      w.beginElement("TxtChatStart")
      if (value.txtChatStart != null) {
        w.textContent(value.txtChatStart)
      }
      w.endElement()
    }
    if (value.txtEnding != null) {
      w.beginElement("TxtEnding")
      if (value.txtEnding != null) {
        w.textContent(value.txtEnding)
      }
      w.endElement()
    }
    if (value.lastAgentName != null) {
      w.beginElement("LastAgentName")
      if (value.lastAgentName != null) {
        w.textContent(value.lastAgentName)
      }
      w.endElement()
    }
    if (value.agentId != null) {
      w.beginElement("AgentId")
      if (value.agentId != null) {
        w.textContent(value.agentId)
      }
      w.endElement()
    }
    if (value.sipUserName != null) {
      w.beginElement("SipUserName")
      if (value.sipUserName != null) {
        w.textContent(value.sipUserName)
      }
      w.endElement()
    }
    if (value.sipRealm != null) {
      w.beginElement("SipRealm")
      if (value.sipRealm != null) {
        w.textContent(value.sipRealm)
      }
      w.endElement()
    }
    if (value.sessionId != null) {
      w.beginElement("SessionId")
      if (value.sessionId != null) {
        w.textContent(value.sessionId)
      }
      w.endElement()
    }
    // Like StatusCode, SurveyId is always written.
    w.beginElement("SurveyId")
    w.textContent(value.surveyId)
    w.endElement()
    if (value.surveyBaseUrl != null) {
      w.beginElement("SurveyBaseUrl")
      if (value.surveyBaseUrl != null) {
        w.textContent(value.surveyBaseUrl)
      }
      w.endElement()
    }
    // The MessageHistory adapter writes the nested object under the tag historyMsg, the same key
    // its binder is registered under in init, so writing and reading use the same name.
    if (value.historyMsg != null) {
      config.getTypeAdapter<MessageHistory>(MessageHistory::class.java).toXml(
        w,
        config,
        value.historyMsg,
        "historyMsg"
      )
    }
    // Closes the outer element opened at the top.
    w.endElement()
  }

  /**
   * Staging area for parsing: child elements can arrive in any order and some may be absent, while
   * the data class needs every value when it is built. Fields therefore start at 0 or null and are
   * filled in as the binders run.
   */
  class ValueHolder {
    var statusCode: Int = 0
    var roomId: String? = null
    var txtChatStart: String? = null
    var txtEnding: String? = null
    var lastAgentName: String? = null
    /**
     * Unlike statusCode this is a nullable Int, so an absent AgentId stays null instead of
     * becoming 0.
     */
    var agentId: Int? = null
    var sipUserName: String? = null
    var sipRealm: String? = null
    var sessionId: String? = null
    var surveyId: Long = 0
    var surveyBaseUrl: String? = null
    var historyMsg: MessageHistory? = null
  }

  /**
   * Registers one binder per known child tag, twelve in all: eleven for text values and one for
   * the nested history.
   */
  init {
    childElementBinders["StatusCode"] =
      object : ChildElementBinder<ValueHolder> {
        @Throws(IOException::class)
        override fun fromXml(reader: XmlReader, config: TikXmlConfig, holder: ValueHolder) {
          // Attributes on a child element are treated as on the outer one: strict mode rejects any
          // that do not start with xmlns and lenient mode skips them. They must be consumed before
          // the text content can be read.
          while (reader.hasAttribute()) {
            val name = reader.nextAttributeName()
            if (
              config.exceptionOnUnreadXml() &&
              !name.startsWith("xmlns")
            ) {
              throw IOException(
                "Unread attribute '" + name +
                    "' at path " + reader.getPath()
              )
            }

            //  skip this unknown xml attribute
            reader.skipAttributeValue()
          }
          // Parses the element's text as an Int, and the AgentId and SurveyId binders do the same
          // with Int and Long.
          holder.statusCode = reader.nextTextContentAsInt()
        }
      }
    childElementBinders["RoomId"] =
      object : ChildElementBinder<ValueHolder> {
        @Throws(IOException::class)
        override fun fromXml(reader: XmlReader, config: TikXmlConfig, holder: ValueHolder) {
          while (reader.hasAttribute()) {
            val name = reader.nextAttributeName()
            if (
              config.exceptionOnUnreadXml() &&
              !name.startsWith("xmlns")
            ) {
              throw IOException(
                "Unread attribute '" + name +
                    "' at path " + reader.getPath()
              )
            }

            //  skip this unknown xml attribute
            reader.skipAttributeValue()
          }
          // Stores the raw text, and the string binders below follow the same pattern, differing
          // only in the field they set.
          holder.roomId = reader.nextTextContent()
        }
      }
    childElementBinders["TxtChatStart"] =
      object : ChildElementBinder<ValueHolder> {
        @Throws(IOException::class)
        override fun fromXml(reader: XmlReader, config: TikXmlConfig, holder: ValueHolder) {
          while (reader.hasAttribute()) {
            val name = reader.nextAttributeName()
            if (
              config.exceptionOnUnreadXml() &&
              !name.startsWith("xmlns")
            ) {
              throw IOException(
                "Unread attribute '" + name +
                    "' at path " + reader.getPath()
              )
            }

            //  skip this unknown xml attribute
            reader.skipAttributeValue()
          }
          holder.txtChatStart = reader.nextTextContent()
        }
      }
    childElementBinders["TxtEnding"] =
      object : ChildElementBinder<ValueHolder> {
        @Throws(IOException::class)
        override fun fromXml(reader: XmlReader, config: TikXmlConfig, holder: ValueHolder) {
          while (reader.hasAttribute()) {
            val name = reader.nextAttributeName()
            if (
              config.exceptionOnUnreadXml() &&
              !name.startsWith("xmlns")
            ) {
              throw IOException(
                "Unread attribute '" + name +
                    "' at path " + reader.getPath()
              )
            }

            //  skip this unknown xml attribute
            reader.skipAttributeValue()
          }
          holder.txtEnding = reader.nextTextContent()
        }
      }
    childElementBinders["LastAgentName"] =
      object : ChildElementBinder<ValueHolder> {
        @Throws(IOException::class)
        override fun fromXml(reader: XmlReader, config: TikXmlConfig, holder: ValueHolder) {
          while (reader.hasAttribute()) {
            val name = reader.nextAttributeName()
            if (
              config.exceptionOnUnreadXml() &&
              !name.startsWith("xmlns")
            ) {
              throw IOException(
                "Unread attribute '" + name +
                    "' at path " + reader.getPath()
              )
            }

            //  skip this unknown xml attribute
            reader.skipAttributeValue()
          }
          holder.lastAgentName = reader.nextTextContent()
        }
      }
    childElementBinders["AgentId"] =
      object : ChildElementBinder<ValueHolder> {
        @Throws(IOException::class)
        override fun fromXml(reader: XmlReader, config: TikXmlConfig, holder: ValueHolder) {
          while (reader.hasAttribute()) {
            val name = reader.nextAttributeName()
            if (
              config.exceptionOnUnreadXml() &&
              !name.startsWith("xmlns")
            ) {
              throw IOException(
                "Unread attribute '" + name +
                    "' at path " + reader.getPath()
              )
            }

            //  skip this unknown xml attribute
            reader.skipAttributeValue()
          }
          holder.agentId = reader.nextTextContentAsInt()
        }
      }
    childElementBinders["SipUserName"] =
      object : ChildElementBinder<ValueHolder> {
        @Throws(IOException::class)
        override fun fromXml(reader: XmlReader, config: TikXmlConfig, holder: ValueHolder) {
          while (reader.hasAttribute()) {
            val name = reader.nextAttributeName()
            if (
              config.exceptionOnUnreadXml() &&
              !name.startsWith("xmlns")
            ) {
              throw IOException(
                "Unread attribute '" + name +
                    "' at path " + reader.getPath()
              )
            }

            //  skip this unknown xml attribute
            reader.skipAttributeValue()
          }
          holder.sipUserName = reader.nextTextContent()
        }
      }
    childElementBinders["SipRealm"] =
      object : ChildElementBinder<ValueHolder> {
        @Throws(IOException::class)
        override fun fromXml(reader: XmlReader, config: TikXmlConfig, holder: ValueHolder) {
          while (reader.hasAttribute()) {
            val name = reader.nextAttributeName()
            if (
              config.exceptionOnUnreadXml() &&
              !name.startsWith("xmlns")
            ) {
              throw IOException(
                "Unread attribute '" + name +
                    "' at path " + reader.getPath()
              )
            }

            //  skip this unknown xml attribute
            reader.skipAttributeValue()
          }
          holder.sipRealm = reader.nextTextContent()
        }
      }
    childElementBinders["SessionId"] =
      object : ChildElementBinder<ValueHolder> {
        @Throws(IOException::class)
        override fun fromXml(reader: XmlReader, config: TikXmlConfig, holder: ValueHolder) {
          while (reader.hasAttribute()) {
            val name = reader.nextAttributeName()
            if (
              config.exceptionOnUnreadXml() &&
              !name.startsWith("xmlns")
            ) {
              throw IOException(
                "Unread attribute '" + name +
                    "' at path " + reader.getPath()
              )
            }

            //  skip this unknown xml attribute
            reader.skipAttributeValue()
          }
          holder.sessionId = reader.nextTextContent()
        }
      }
    childElementBinders["SurveyId"] =
      object : ChildElementBinder<ValueHolder> {
        @Throws(IOException::class)
        override fun fromXml(reader: XmlReader, config: TikXmlConfig, holder: ValueHolder) {
          while (reader.hasAttribute()) {
            val name = reader.nextAttributeName()
            if (
              config.exceptionOnUnreadXml() &&
              !name.startsWith("xmlns")
            ) {
              throw IOException(
                "Unread attribute '" + name +
                    "' at path " + reader.getPath()
              )
            }

            //  skip this unknown xml attribute
            reader.skipAttributeValue()
          }
          // Read as a Long to match the wider type of surveyId.
          holder.surveyId = reader.nextTextContentAsLong()
        }
      }
    childElementBinders["SurveyBaseUrl"] =
      object : ChildElementBinder<ValueHolder> {
        @Throws(IOException::class)
        override fun fromXml(reader: XmlReader, config: TikXmlConfig, holder: ValueHolder) {
          while (reader.hasAttribute()) {
            val name = reader.nextAttributeName()
            if (
              config.exceptionOnUnreadXml() &&
              !name.startsWith("xmlns")
            ) {
              throw IOException(
                "Unread attribute '" + name +
                    "' at path " + reader.getPath()
              )
            }

            //  skip this unknown xml attribute
            reader.skipAttributeValue()
          }
          holder.surveyBaseUrl = reader.nextTextContent()
        }
      }
    childElementBinders["historyMsg"] =
      object : ChildElementBinder<ValueHolder> {
        @Throws(IOException::class)
        override fun fromXml(reader: XmlReader, config: TikXmlConfig, holder: ValueHolder) {
          // The MessageHistory adapter reads the child's own attributes and content, and the outer
          // loop then closes the element with endElement.
          holder.historyMsg =
            config.getTypeAdapter<MessageHistory>(MessageHistory::class.java).fromXml(reader, config)
        }
      }
  }
}
