package au.gov.dravilix.nrs.api.models.request.envelope;

import au.gov.dravilix.nrs.api.models.request.SendMessage;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * This TypeAdapter converts the java class {@link SoapRequestBody.SendMessageBody} to xml and vice versa
 */
public class SendMessageBody$$TypeAdapter implements TypeAdapter<SoapRequestBody.SendMessageBody> {

	/**
	 * The child element binders
	 */
	private Map<String, ChildElementBinder<ValueHolder>> childElementBinders = new HashMap<>();

	/**
	 * Creates a new type adapter for {@link SoapRequestBody.SendMessageBody}
	 */
	public SendMessageBody$$TypeAdapter() {

		// Only a <SendMessage> child is bound. The config's SendMessage adapter reads its content.
		this.childElementBinders.put("SendMessage", new ChildElementBinder<ValueHolder>() {
			@Override
			public void fromXml(XmlReader reader, TikXmlConfig config, ValueHolder value) throws IOException {
				value.connect = config.getTypeAdapter(SendMessage.class).fromXml(reader, config);
			}
		});
	}

	/**
	 * Reads a xml representation from $reader and converts it to a {@link SoapRequestBody.SendMessageBody}
	 *
	 * @param reader the xml reader that is needed to parse the xml content
	 * @param config the global tikxml configuration object
	 * @return the parsed {@link SoapRequestBody.SendMessageBody}
	 * @throws IOException reading or converting from xml can throw an IOException
	 */
	@Override
	public SoapRequestBody.SendMessageBody fromXml(XmlReader reader, TikXmlConfig config) throws IOException {

		// Stores the parsed child until the element is finished, so the body is built in one step.
		final ValueHolder valueHolder = new ValueHolder();

		// Read attributes if needed
		while (reader.hasAttribute()) {
			final String attributeName = reader.nextAttributeName();
			if (config.exceptionOnUnreadXml()){
				// xmlns attributes are exempt from the strict check, because they declare
				// namespaces rather than data.
				if (!attributeName.startsWith("xmlns")) {
					throw new IOException(String.join("", "Could not map the xml attribute with the name '", attributeName, "' at path ", reader.getPath(), " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
				}
			}
			reader.skipAttributeValue();
		}

		// Read child elements and text content of xml (if needed)
		while (true) {
			if (reader.hasElement()) {
				reader.beginElement();
				final String elementName = reader.nextElementName();

				// Names are matched exactly, including any prefix.
				ChildElementBinder<ValueHolder> binder = childElementBinders.get(elementName);

				if (binder != null) {
					binder.fromXml(reader, config, valueHolder);

					// The child adapter does not close the child, so it is closed here.
					reader.endElement();
				} else {
					if (config.exceptionOnUnreadXml()){
						throw new IOException(String.join("", "Could not map the xml element with the tag name <", elementName, "> at path '", reader.getPath(), "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
					}
					// In lenient mode an unmapped child is skipped with its whole subtree.
					reader.skipRemainingElement();
				}
			} else if (reader.hasTextContent()) {
				if (config.exceptionOnUnreadXml()) {
					throw new IOException(String.join("", "Could not map the xml element's text content at path '", reader.getPath(), " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
				}
				// Loose text is dropped in lenient mode.
				reader.skipTextContent();
			} else {
				break;
			}
		}

		// connect is null if <SendMessage> was absent. A repeated child keeps only the last one.
		return new SoapRequestBody.SendMessageBody(valueHolder.connect);
	}

	/**
	 * Converts a {@link SoapRequestBody.SendMessageBody} to xml and write it to $writer
	 *
	 *
	 * @param writer the xml writer stream for writing the xml content
	 * @param config the global tikxml configuration object
	 * @param value the actual value that the writer shall write as xml
	 * @param overridePath an optional path that can be used to override the standard naming strategy for nested elements (checkout () for an explanation of what an override path is). If this value is not null the writer will user this string as name of the current xml tag instead of the tagnames defined in the annotations.
	 * @throws IOException writing to xml can throw an IOException
	 */
	@Override
	public void toXml(XmlWriter writer, TikXmlConfig config, SoapRequestBody.SendMessageBody value, String overridePath) throws IOException {
		// Nothing is written for a null value.
		if (value == null) {
			return;
		}

		if (overridePath == null) {
			// This is the default tag. The enclosing envelope can replace it through overridePath.
			writer.beginElement("sendMessageBody");
		} else {
			writer.beginElement(overridePath);
		}

		// A null connect leaves an empty element, which fromXml reads back with connect null.
		if (value.getConnect() != null) {
			config.getTypeAdapter(SendMessage.class).toXml(writer, config, value.getConnect(), "SendMessage");
		}

		writer.endElement();
	}

	/**
	 * Helper class in order to simulate call by reference
	 */
	public static class ValueHolder {
		public SendMessage connect;
	}
}
