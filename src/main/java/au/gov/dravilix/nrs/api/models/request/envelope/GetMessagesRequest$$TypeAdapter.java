package au.gov.dravilix.nrs.api.models.request.envelope;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * This TypeAdapter converts the java class {@link SoapRequestEnvelope.GetMessagesRequest} to xml and vice versa
 */
public class GetMessagesRequest$$TypeAdapter implements TypeAdapter<SoapRequestEnvelope.GetMessagesRequest> {

	/**
	 * The child element binders
	 */
	private Map<String, ChildElementBinder<ValueHolder>> childElementBinders = new HashMap<>();

	/**
	 * Creates a new type adapter for {@link SoapRequestEnvelope.GetMessagesRequest}
	 */
	public GetMessagesRequest$$TypeAdapter() {

		// Only "soap:Body" is bound, with the prefix as part of the key. An envelope using another
		// prefix for the body is not matched.
		this.childElementBinders.put("soap:Body", new ChildElementBinder<ValueHolder>() {
			@Override
			public void fromXml(XmlReader reader, TikXmlConfig config, ValueHolder value) throws IOException {
				value.body = config.getTypeAdapter(SoapRequestBody.GetMessagesBody.class).fromXml(reader, config);
			}
		});
	}

	/**
	 * Reads a xml representation from $reader and converts it to a {@link SoapRequestEnvelope.GetMessagesRequest}
	 *
	 * @param reader the xml reader that is needed to parse the xml content
	 * @param config the global tikxml configuration object
	 * @return the parsed {@link SoapRequestEnvelope.GetMessagesRequest}
	 * @throws IOException reading or converting from xml can throw an IOException
	 */
	@Override
	public SoapRequestEnvelope.GetMessagesRequest fromXml(XmlReader reader, TikXmlConfig config) throws IOException {

		// Keeps the parsed body until the envelope's content has been read.
		final ValueHolder valueHolder = new ValueHolder();

		// Read attributes if needed
		while (reader.hasAttribute()) {
			final String attributeName = reader.nextAttributeName();
			if (config.exceptionOnUnreadXml()){
				// xmlns attributes are always allowed, because the envelope declares its
				// namespaces this way.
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

				// A header or any other element finds no binder here.
				ChildElementBinder<ValueHolder> binder = childElementBinders.get(elementName);

				if (binder != null) {
					binder.fromXml(reader, config, valueHolder);
					reader.endElement();
				} else {
					if (config.exceptionOnUnreadXml()){
						throw new IOException(String.join("", "Could not map the xml element with the tag name <", elementName, "> at path '", reader.getPath(), "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
					}

					// In lenient mode an unknown element is skipped with its whole subtree.
					reader.skipRemainingElement();
				}
			} else if (reader.hasTextContent()) {
				if (config.exceptionOnUnreadXml()){
					throw new IOException(String.join("", "Could not map the xml element's text content at path '", reader.getPath(), " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
				}
				// Stray text between children is discarded in lenient mode.
				reader.skipTextContent();
			} else {
				break;
			}
		}

		// body is null when soap:Body was missing. A repeated body keeps only the last one read.
		return new SoapRequestEnvelope.GetMessagesRequest(valueHolder.body);
	}

	/**
	 * Converts a {@link SoapRequestEnvelope.GetMessagesRequest} to xml and write it to $writer
	 *
	 *
	 * @param writer the xml writer stream for writing the xml content
	 * @param config the global tikxml configuration object
	 * @param value the actual value that the writer shall write as xml
	 * @param overridePath an optional path that can be used to override the standard naming strategy for nested elements (checkout () for an explanation of what an override path is). If this value is not null the writer will user this string as name of the current xml tag instead of the tagnames defined in the annotations.
	 * @throws IOException writing to xml can throw an IOException
	 */
	@Override
	public void toXml(XmlWriter writer, TikXmlConfig config, SoapRequestEnvelope.GetMessagesRequest value, String overridePath) throws IOException {
		// A null request produces no output.
		if (value == null) {
			return;
		}

		if (overridePath == null) {
			// The prefixed name relies on the soap namespace declared right after it.
			writer.beginElement("soap:Envelope");
		} else {
			writer.beginElement(overridePath);
		}

		// Declared on the root element so that soap:Body and its content can use these prefixes.
		writer.namespace("xsi", "http://www.w3.org/2001/XMLSchema-instance");
		writer.namespace("xsd", "http://www.w3.org/2001/XMLSchema");
		// This URI is the SOAP 1.2 envelope namespace.
		writer.namespace("soap", "http://www.w3.org/2003/05/soap-envelope");

		if (value.getBody() != null) {
			// Passing "soap:Body" replaces the body adapter's default tag name.
			config.getTypeAdapter(au.gov.dravilix.nrs.api.models.request.envelope.SoapRequestBody.GetMessagesBody.class).toXml(writer, config, value.getBody(), "soap:Body");
		}

		writer.endElement();
	}

	/**
	 * Helper class in order to simulate call by reference
	 */
	public static class ValueHolder {
		public SoapRequestBody.GetMessagesBody body;
	}
}
