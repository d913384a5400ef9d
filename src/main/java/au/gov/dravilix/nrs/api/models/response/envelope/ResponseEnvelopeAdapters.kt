/*
 * Envelope and body adapters for replies. The envelope adapter reads soap:Body, the body adapter
 * reads the <X>Response element, and that element's adapter reads <X>Result. For connect, the
 * chain runs envelope, then TheDriveConnectResponseBody, then the response package's
 * TheDriveConnectResponse adapter, then TheDriveConnect. These classes share simple names with
 * adapters in the response package, but they live in a different package, so each model class
 * keeps its own adapter.
 */
package au.gov.dravilix.nrs.api.models.response.envelope

import au.gov.dravilix.nrs.api.models.SingleElementAdapter
import au.gov.dravilix.nrs.api.models.SoapConstants.SOAP_BODY
import au.gov.dravilix.nrs.api.models.SoapConstants.SOAP_ENVELOPE
import au.gov.dravilix.nrs.api.models.response.TheDriveConnectResponse
import au.gov.dravilix.nrs.api.models.response.TheDriveChatAskResponse
import au.gov.dravilix.nrs.api.models.response.TheDriveRefreshChatAskResultResponse
import au.gov.dravilix.nrs.api.models.response.TheDriveChatUiLoadResponse
import au.gov.dravilix.nrs.api.models.response.SendMessageOnPageWithDateResponse

// The envelope and body adapters TikXml looks up by name (<class>$$TypeAdapter) for the replies that
// have no hand-written ones.

class `TheDriveConnectResponse$$TypeAdapter` : SingleElementAdapter<SoapResponseEnvelope.TheDriveConnectResponse, SoapResponseBody.TheDriveConnectResponseBody>(
    SOAP_ENVELOPE, SOAP_BODY, SoapResponseBody.TheDriveConnectResponseBody::class.java, { SoapResponseEnvelope.TheDriveConnectResponse(it!!) }, { it.responseBody })

/**
 * A body's child tag is the reply element's name, <operation>Response. The get lambda exposes that
 * reply through the body's connect property.
 */
class `TheDriveConnectResponseBody$$TypeAdapter` : SingleElementAdapter<SoapResponseBody.TheDriveConnectResponseBody, TheDriveConnectResponse>(
    SOAP_BODY, "TheDriveConnectResponse", TheDriveConnectResponse::class.java, { SoapResponseBody.TheDriveConnectResponseBody(it!!) }, { it.connect })

/**
 * The ask reply's envelope. As with every envelope, a reply missing soap:Body throws in create's
 * !!.
 */
class `TheDriveChatAskResponse$$TypeAdapter` : SingleElementAdapter<SoapResponseEnvelope.TheDriveChatAskResponse, SoapResponseBody.TheDriveChatAskResponseBody>(
    SOAP_ENVELOPE, SOAP_BODY, SoapResponseBody.TheDriveChatAskResponseBody::class.java, { SoapResponseEnvelope.TheDriveChatAskResponse(it!!) }, { it.responseBody })

/**
 * Reads <TheDriveChatAskResponse> through that reply class's adapter, taken from the config.
 */
class `TheDriveChatAskResponseBody$$TypeAdapter` : SingleElementAdapter<SoapResponseBody.TheDriveChatAskResponseBody, TheDriveChatAskResponse>(
    SOAP_BODY, "TheDriveChatAskResponse", TheDriveChatAskResponse::class.java, { SoapResponseBody.TheDriveChatAskResponseBody(it!!) }, { it.connect })

/**
 * The refresh body class is named ...ResultBody, but it holds the whole reply element.
 */
class `TheDriveRefreshChatAskResultResponse$$TypeAdapter` : SingleElementAdapter<SoapResponseEnvelope.TheDriveRefreshChatAskResultResponse, SoapResponseBody.TheDriveRefreshChatAskResultBody>(
    SOAP_ENVELOPE, SOAP_BODY, SoapResponseBody.TheDriveRefreshChatAskResultBody::class.java, { SoapResponseEnvelope.TheDriveRefreshChatAskResultResponse(it!!) }, { it.responseBody })

/**
 * The chain continues through the refresh reply adapter in the response package and ends at
 * TheDriveChatAsk.
 */
class `TheDriveRefreshChatAskResultBody$$TypeAdapter` : SingleElementAdapter<SoapResponseBody.TheDriveRefreshChatAskResultBody, TheDriveRefreshChatAskResultResponse>(
    SOAP_BODY, "TheDriveRefreshChatAskResultResponse", TheDriveRefreshChatAskResultResponse::class.java, { SoapResponseBody.TheDriveRefreshChatAskResultBody(it!!) }, { it.connect })

/**
 * The chat UI load reply's envelope, read one element deep like the others.
 */
class `TheDriveChatUiLoadResponse$$TypeAdapter` : SingleElementAdapter<SoapResponseEnvelope.TheDriveChatUiLoadResponse, SoapResponseBody.TheDriveChatUiLoadBody>(
    SOAP_ENVELOPE, SOAP_BODY, SoapResponseBody.TheDriveChatUiLoadBody::class.java, { SoapResponseEnvelope.TheDriveChatUiLoadResponse(it!!) }, { it.responseBody })

/**
 * The child tag must match the element name the server sends, because any other name is skipped or
 * fails in strict mode.
 */
class `TheDriveChatUiLoadBody$$TypeAdapter` : SingleElementAdapter<SoapResponseBody.TheDriveChatUiLoadBody, TheDriveChatUiLoadResponse>(
    SOAP_BODY, "TheDriveChatUiLoadResponse", TheDriveChatUiLoadResponse::class.java, { SoapResponseBody.TheDriveChatUiLoadBody(it!!) }, { it.connect })

/**
 * The send message reply's envelope. Text or extra elements beside soap:Body are skipped unless
 * exceptionOnUnreadXml is set.
 */
class `SendMessageOnPageWithDateResponse$$TypeAdapter` : SingleElementAdapter<SoapResponseEnvelope.SendMessageOnPageWithDateResponse, SoapResponseBody.SendMessageOnPageWithDateBody>(
    SOAP_ENVELOPE, SOAP_BODY, SoapResponseBody.SendMessageOnPageWithDateBody::class.java, { SoapResponseEnvelope.SendMessageOnPageWithDateResponse(it!!) }, { it.responseBody })

/**
 * The reply element's own adapter comes from the config, so its layout is defined by that class
 * rather than here.
 */
class `SendMessageOnPageWithDateBody$$TypeAdapter` : SingleElementAdapter<SoapResponseBody.SendMessageOnPageWithDateBody, SendMessageOnPageWithDateResponse>(
    SOAP_BODY, "SendMessageOnPageWithDateResponse", SendMessageOnPageWithDateResponse::class.java, { SoapResponseBody.SendMessageOnPageWithDateBody(it!!) }, { it.connect })
