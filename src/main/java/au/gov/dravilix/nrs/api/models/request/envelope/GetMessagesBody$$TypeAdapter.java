package au.gov.dravilix.nrs.api.models.request.envelope;

import au.gov.dravilix.nrs.api.models.request.GetMessages;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * This TypeAdapter converts the java class {@link SoapRequestBody.GetMessagesBody} to xml and vice versa
 */
public class GetMessagesBody$$TypeAdapter implements TypeAdapter<SoapRequestBody.GetMessagesBody> {

	/**
	 * The child element binders
	 */
	private Map<String, ChildElementBinder<ValueHolder>> childElementBinders = new HashMap<>();

	/**
	 * Creates a new type adapter for {@link SoapRequestBody.GetMessagesBody}
	 */
	public GetMessagesBody$$TypeAdapter() {

		// Only a <GetMessages> child is bound. Its content is parsed by whatever adapter the
		// config holds for GetMessages.
		this.childElementBinders.put("GetMessages", new ChildElementBinder<ValueHolder>() {
			@Override
			public void fromXml(XmlReader reader, TikXmlConfig config, ValueHolder value) throws IOException {
				value.connect = config.getTypeAdapter(GetMessages.class).fromXml(reader, config);
			}
		});
	}

	/**
	 * Reads a xml representation from $reader and converts it to a {@link SoapRequestBody.GetMessagesBody}
	 *
	 * @param reader the xml reader that is needed to parse the xml content
	 * @param config the global tikxml configuration object
	 * @return the parsed {@link SoapRequestBody.GetMessagesBody}
	 * @throws IOException reading or converting from xml can throw an IOException
	 */
	@Override
	public SoapRequestBody.GetMessagesBody fromXml(XmlReader reader, TikXmlConfig config) throws IOException {

		// Holds the parsed child until the whole element is read, so the body can be built in one
		// constructor call.
		final ValueHolder valueHolder = new ValueHolder();

		// Read attributes if needed
		while (reader.hasAttribute()) {
			final String attributeName = reader.nextAttributeName();
			if (config.exceptionOnUnreadXml()){
				// Namespace declarations are always let through, even in strict mode, because no
				// field maps them.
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

				// The lookup uses the exact tag name, so a prefixed tag such as <x:GetMessages>
				// finds no binder.
				ChildElementBinder<ValueHolder> binder = childElementBinders.get(elementName);

				if (binder != null) {
					binder.fromXml(reader, config, valueHolder);

					// The child adapter reads only the child's content, so the child element is
					// closed here.
					reader.endElement();
				} else {
					if (config.exceptionOnUnreadXml()){
						throw new IOException(String.join("", "Could not map the xml element with the tag name <", elementName, "> at path '", reader.getPath(), "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
					}
					// In lenient mode an unknown child is skipped with everything inside it, and
					// parsing goes on.
					reader.skipRemainingElement();
				}
			} else if (reader.hasTextContent()) {
				if (config.exceptionOnUnreadXml()){
					throw new IOException(String.join("", "Could not map the xml element's text content at path '", reader.getPath(), " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
				}
				// Text directly inside this element carries no data. In lenient mode it is
				// dropped.
				reader.skipTextContent();
			} else {
				break;
			}
		}

		// connect stays null if no <GetMessages> child appeared. A repeated child overwrites the
		// earlier one, so the last one wins.
		return new SoapRequestBody.GetMessagesBody(valueHolder.connect);
	}

	/**
	 * Converts a {@link SoapRequestBody.GetMessagesBody} to xml and write it to $writer
	 *
	 *
	 * @param writer the xml writer stream for writing the xml content
	 * @param config the global tikxml configuration object
	 * @param value the actual value that the writer shall write as xml
	 * @param overridePath an optional path that can be used to override the standard naming strategy for nested elements (checkout () for an explanation of what an override path is). If this value is not null the writer will user this string as name of the current xml tag instead of the tagnames defined in the annotations.
	 * @throws IOException writing to xml can throw an IOException
	 */
	@Override
	public void toXml(XmlWriter writer, TikXmlConfig config, SoapRequestBody.GetMessagesBody value, String overridePath) throws IOException {
		// A null value writes nothing, not even an empty element.
		if (value == null) {
			return;
		}

		if (overridePath == null) {
			// This is the default tag. A parent that embeds this body passes its own tag through
			// overridePath.
			writer.beginElement("getMessagesBody");
		} else {
			writer.beginElement(overridePath);
		}

		// A null connect gives an empty element, which fromXml reads back with connect null.
		if (value.getConnect() != null) {
			config.getTypeAdapter(GetMessages.class).toXml(writer, config, value.getConnect(), "GetMessages");
		}

		writer.endElement();
	}

	/**
	 * Helper class in order to simulate call by reference
	 */
	public static class ValueHolder {
		public GetMessages connect;
	}
}
