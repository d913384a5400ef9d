/*
 * Fixed strings for SOAP 1.2 element names, namespace bindings written as prefix=uri, and the
 * tempuri target namespace.
 */
package au.gov.dravilix.nrs.api.models

object SoapConstants {
    const val SOAP_ENVELOPE = "soap:Envelope"
    const val SOAP_BODY = "soap:Body";

    const val XSD = "xsd=http://www.w3.org/2001/XMLSchema";
    const val XSI = "xsi=http://www.w3.org/2001/XMLSchema-instance";
    const val SOAP = "soap=http://www.w3.org/2003/05/soap-envelope";

    const val TEMP_URI = "http://tempuri.org/"
}
