package au.gov.dravilix.nrs.api.models.request.envelope;

import au.gov.dravilix.nrs.api.models.request.GetMessagesOnPageWithDate;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * This TypeAdapter converts the java class {@link SoapRequestBody.GetMessagesOnPageWithDateBody} to xml and vice versa
 */
public class GetMessagesOnPageWithDateBody$$TypeAdapter implements TypeAdapter<SoapRequestBody.GetMessagesOnPageWithDateBody> {

	/**
	 * The child element binders
	 */
	private Map<String, ChildElementBinder<ValueHolder>> childElementBinders = new HashMap<>();

	/**
	 * Creates a new type adapter for {@link SoapRequestBody.GetMessagesOnPageWithDateBody}
	 */
	public GetMessagesOnPageWithDateBody$$TypeAdapter() {

		// Only <GetMessagesOnPageWithDate> is bound. Its content is handed to the config's adapter
		// for that class.
		this.childElementBinders.put("GetMessagesOnPageWithDate", new ChildElementBinder<ValueHolder>() {
			@Override
			public void fromXml(XmlReader reader, TikXmlConfig config, ValueHolder value) throws IOException {
				value.connect = config.getTypeAdapter(GetMessagesOnPageWithDate.class).fromXml(reader, config);
			}
		});
	}

	/**
	 * Reads a xml representation from $reader and converts it to a {@link SoapRequestBody.GetMessagesOnPageWithDateBody}
	 *
	 * @param reader the xml reader that is needed to parse the xml content
	 * @param config the global tikxml configuration object
	 * @return the parsed {@link SoapRequestBody.GetMessagesOnPageWithDateBody}
	 * @throws IOException reading or converting from xml can throw an IOException
	 */
	@Override
	public SoapRequestBody.GetMessagesOnPageWithDateBody fromXml(XmlReader reader, TikXmlConfig config) throws IOException {

		// Collects the child as it is parsed, because the body is built only after the closing tag
		// is reached.
		final ValueHolder valueHolder = new ValueHolder();

		// Read attributes if needed
		while (reader.hasAttribute()) {
			final String attributeName = reader.nextAttributeName();
			if (config.exceptionOnUnreadXml()){
				// Attributes starting with xmlns pass even in strict mode, so namespace
				// declarations never raise an error.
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

				// The match is on the exact name, so the same element with a prefix is treated as
				// unknown.
				ChildElementBinder<ValueHolder> binder = childElementBinders.get(elementName);

				if (binder != null) {
					binder.fromXml(reader, config, valueHolder);
					// The child adapter leaves the child open, so it is closed here before the
					// loop continues.
					reader.endElement();
				} else {
					if (config.exceptionOnUnreadXml()){
						throw new IOException(String.join("", "Could not map the xml element with the tag name <", elementName, "> at path '", reader.getPath(), "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
					}
					// In lenient mode an unmapped child and its subtree are skipped.
					reader.skipRemainingElement();
				}
			} else if (reader.hasTextContent()) {
				if (config.exceptionOnUnreadXml()){
					throw new IOException(String.join("", "Could not map the xml element's text content at path '", reader.getPath(), " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
				}
				// Loose text has no field here. In lenient mode it is discarded.
				reader.skipTextContent();
			} else {
				break;
			}
		}

		// connect is null when the child was absent. If the child appears twice, only the last one
		// is kept.
		return new SoapRequestBody.GetMessagesOnPageWithDateBody(valueHolder.connect);
	}

	/**
	 * Converts a {@link SoapRequestBody.GetMessagesOnPageWithDateBody} to xml and write it to $writer
	 *
	 * @param writer the xml writer stream for writing the xml content
	 * @param config the global tikxml configuration object
	 * @param value the actual value that the writer shall write as xml
	 * @param overridePath an optional path that can be used to override the standard naming strategy for nested elements (checkout () for an explanation of what an override path is). If this value is not null the writer will user this string as name of the current xml tag instead of the tagnames defined in the annotations.
	 * @throws IOException writing to xml can throw an IOException
	 */
	@Override
	public void toXml(XmlWriter writer, TikXmlConfig config, SoapRequestBody.GetMessagesOnPageWithDateBody value, String overridePath) throws IOException {
		// A null value produces no output at all.
		if (value == null) {
			return;
		}

		if (overridePath == null) {
			// This is the default tag name. The envelope adapter overrides it with "soap:Body".
			writer.beginElement("getMessagesOnPageWithDateBody");
		} else {
			writer.beginElement(overridePath);
		}

		// The child is omitted when null, giving an empty body element.
		if (value.getConnect() != null) {
			config.getTypeAdapter(au.gov.dravilix.nrs.api.models.request.GetMessagesOnPageWithDate.class).toXml(writer, config, value.getConnect(), "GetMessagesOnPageWithDate");
		}

		writer.endElement();
	}

	/**
	 * Helper class in order to simulate call by reference
	 */
	public static class ValueHolder {
		public GetMessagesOnPageWithDate connect;
	}
}
