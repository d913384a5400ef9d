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
 * This TypeAdapter converts the java class {@link SoapRequestEnvelope.GetMessagesOnPageWithDateRequest} to xml and vice versa
 */
public class GetMessagesOnPageWithDateRequest$$TypeAdapter implements TypeAdapter<SoapRequestEnvelope.GetMessagesOnPageWithDateRequest> {

	/**
	 * The child element binders
	 */
	private Map<String, ChildElementBinder<ValueHolder>> childElementBinders = new HashMap<>();

	/**
	 * Creates a new type adapter for {@link SoapRequestEnvelope.GetMessagesOnPageWithDateRequest}
	 */
	public GetMessagesOnPageWithDateRequest$$TypeAdapter() {

		// The key includes the "soap" prefix, so the body is found only when the incoming envelope
		// uses exactly that prefix.
		this.childElementBinders.put("soap:Body", new ChildElementBinder<ValueHolder>() {
			@Override
			public void fromXml(XmlReader reader, TikXmlConfig config, ValueHolder value) throws IOException {
				// The body element is parsed by the config's adapter for
				// GetMessagesOnPageWithDateBody.
				value.body = config.getTypeAdapter(SoapRequestBody.GetMessagesOnPageWithDateBody.class).fromXml(reader, config);
			}
		});
	}

	/**
	 * Reads a xml representation from $reader and converts it to a {@link SoapRequestEnvelope.GetMessagesOnPageWithDateRequest}
	 *
	 * @param reader the xml reader that is needed to parse the xml content
	 * @param config the global tikxml configuration object
	 * @return the parsed {@link SoapRequestEnvelope.GetMessagesOnPageWithDateRequest}
	 * @throws IOException reading or converting from xml can throw an IOException
	 */
	@Override
	public SoapRequestEnvelope.GetMessagesOnPageWithDateRequest fromXml(XmlReader reader, TikXmlConfig config) throws IOException {

		// Keeps the parsed body until the envelope's content has been read.
		final ValueHolder valueHolder = new ValueHolder();

		// Read attributes if needed
		while (reader.hasAttribute()) {
			final String attributeName = reader.nextAttributeName();
			if (config.exceptionOnUnreadXml()){
				// The envelope normally carries xmlns declarations. Skipping them here keeps
				// strict mode from failing on every request.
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

				// Anything other than "soap:Body", such as a SOAP header, has no binder.
				ChildElementBinder<ValueHolder> binder = childElementBinders.get(elementName);

				if (binder != null) {
					binder.fromXml(reader, config, valueHolder);
					reader.endElement();
				} else {
					if (config.exceptionOnUnreadXml()){
						throw new IOException(String.join("", "Could not map the xml element with the tag name <", elementName, "> at path '", reader.getPath(), "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
					}
					// In lenient mode an unbound element such as a header is skipped whole.
					reader.skipRemainingElement();
				}
			} else if (reader.hasTextContent()) {
				if (config.exceptionOnUnreadXml()){
					throw new IOException(String.join("", "Could not map the xml element's text content at path '", reader.getPath(), " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
				}
				// Text between envelope children is ignored in lenient mode.
				reader.skipTextContent();
			} else {
				break;
			}
		}

		// body is null if no soap:Body child was found.
		return new SoapRequestEnvelope.GetMessagesOnPageWithDateRequest(valueHolder.body);
	}

	/**
	 * Converts a {@link SoapRequestEnvelope.GetMessagesOnPageWithDateRequest} to xml and write it to $writer
	 *
	 * @param writer the xml writer stream for writing the xml content
	 * @param config the global tikxml configuration object
	 * @param value the actual value that the writer shall write as xml
	 * @param overridePath an optional path that can be used to override the standard naming strategy for nested elements (checkout () for an explanation of what an override path is). If this value is not null the writer will user this string as name of the current xml tag instead of the tagnames defined in the annotations.
	 * @throws IOException writing to xml can throw an IOException
	 */
	@Override
	public void toXml(XmlWriter writer, TikXmlConfig config, SoapRequestEnvelope.GetMessagesOnPageWithDateRequest value, String overridePath) throws IOException {
		// A null request writes nothing.
		if (value == null) {
			return;
		}

		if (overridePath == null) {
			// Tag names carry the soap prefix literally. The namespace declarations below bind
			// that prefix.
			writer.beginElement("soap:Envelope");
		} else {
			writer.beginElement(overridePath);
		}

		// The prefixes are declared on the envelope, so they are in scope for every nested
		// element.
		writer.namespace("xsi", "http://www.w3.org/2001/XMLSchema-instance");
		writer.namespace("xsd", "http://www.w3.org/2001/XMLSchema");
		// soap is bound to the SOAP 1.2 envelope namespace. A SOAP 1.1 endpoint expects a
		// different URI.
		writer.namespace("soap", "http://www.w3.org/2003/05/soap-envelope");

		if (value.getBody() != null) {
			// The body adapter is told to use "soap:Body" as its tag in place of its own default
			// name.
			config.getTypeAdapter(au.gov.dravilix.nrs.api.models.request.envelope.SoapRequestBody.GetMessagesOnPageWithDateBody.class).toXml(writer, config, value.getBody(), "soap:Body");
		}

		writer.endElement();
	}

	/**
	 * Helper class in order to simulate call by reference
	 */
	public static class ValueHolder {
		public SoapRequestBody.GetMessagesOnPageWithDateBody body;
	}
}
