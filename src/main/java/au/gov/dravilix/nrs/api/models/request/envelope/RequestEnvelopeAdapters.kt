/*
 * Binds four operations' request envelopes and bodies to SingleElementAdapter. The envelope
 * adapter reads or writes soap:Body through the body adapter, and the body adapter handles the
 * operation element through the payload's own adapter. TikXml finds each adapter only by the
 * model's class name, so a model that is renamed or moved without its adapter is no longer found.
 * Every body adapter's child class must match the body type that its envelope adapter names.
 */
package au.gov.dravilix.nrs.api.models.request.envelope

import au.gov.dravilix.nrs.api.models.SingleElementAdapter
import au.gov.dravilix.nrs.api.models.SoapConstants.SOAP_BODY
import au.gov.dravilix.nrs.api.models.SoapConstants.SOAP_ENVELOPE
import au.gov.dravilix.nrs.api.models.request.TheDriveConnect
import au.gov.dravilix.nrs.api.models.request.TheDriveChatAsk
import au.gov.dravilix.nrs.api.models.request.TheDriveChatUiLoad
import au.gov.dravilix.nrs.api.models.request.SendMessageOnPageWithDate

// The envelope and body adapters TikXml looks up by name (<class>$$TypeAdapter) for the operations
// that have no hand-written ones.

internal class `TheDriveConnectRequest$$TypeAdapter` : SingleElementAdapter<SoapRequestEnvelope.TheDriveConnectRequest, SoapRequestBody.TheDriveConnectBody>(
    SOAP_ENVELOPE, SOAP_BODY, SoapRequestBody.TheDriveConnectBody::class.java, { SoapRequestEnvelope.TheDriveConnectRequest(it!!) }, { it.body })

/**
 * A body adapter uses the operation name as its child tag, such as <TheDriveConnect>, and reads
 * the payload through the body's connect property.
 */
internal class `TheDriveConnectBody$$TypeAdapter` : SingleElementAdapter<SoapRequestBody.TheDriveConnectBody, TheDriveConnect>(
    SOAP_BODY, "TheDriveConnect", TheDriveConnect::class.java, { SoapRequestBody.TheDriveConnectBody(it!!) }, { it.connect })

/**
 * Built like the connect pair. Decoding a request that has no soap:Body fails in create's !!.
 */
internal class `TheDriveChatAskRequest$$TypeAdapter` : SingleElementAdapter<SoapRequestEnvelope.TheDriveChatAskRequest, SoapRequestBody.TheDriveChatAskBody>(
    SOAP_ENVELOPE, SOAP_BODY, SoapRequestBody.TheDriveChatAskBody::class.java, { SoapRequestEnvelope.TheDriveChatAskRequest(it!!) }, { it.body })

/**
 * The ask payload is also reached through a property named connect, as it is for every operation.
 */
internal class `TheDriveChatAskBody$$TypeAdapter` : SingleElementAdapter<SoapRequestBody.TheDriveChatAskBody, TheDriveChatAsk>(
    SOAP_BODY, "TheDriveChatAsk", TheDriveChatAsk::class.java, { SoapRequestBody.TheDriveChatAskBody(it!!) }, { it.connect })

/**
 * The chat UI load envelope has the same shape, with its body written under soap:Body.
 */
internal class `TheDriveChatUiLoadRequest$$TypeAdapter` : SingleElementAdapter<SoapRequestEnvelope.TheDriveChatUiLoadRequest, SoapRequestBody.TheDriveChatUiLoadBody>(
    SOAP_ENVELOPE, SOAP_BODY, SoapRequestBody.TheDriveChatUiLoadBody::class.java, { SoapRequestEnvelope.TheDriveChatUiLoadRequest(it!!) }, { it.body })

/**
 * Writes and reads the payload under <TheDriveChatUiLoad>, using the payload class's own adapter
 * from the config.
 */
internal class `TheDriveChatUiLoadBody$$TypeAdapter` : SingleElementAdapter<SoapRequestBody.TheDriveChatUiLoadBody, TheDriveChatUiLoad>(
    SOAP_BODY, "TheDriveChatUiLoad", TheDriveChatUiLoad::class.java, { SoapRequestBody.TheDriveChatUiLoadBody(it!!) }, { it.connect })

/**
 * The send message envelope follows the same one-child rule. Extra elements are skipped, or fail
 * while exceptionOnUnreadXml is set.
 */
internal class `SendMessageOnPageWithDateRequest$$TypeAdapter` : SingleElementAdapter<SoapRequestEnvelope.SendMessageOnPageWithDateRequest, SoapRequestBody.SendMessageOnPageWithDateBody>(
    SOAP_ENVELOPE, SOAP_BODY, SoapRequestBody.SendMessageOnPageWithDateBody::class.java, { SoapRequestEnvelope.SendMessageOnPageWithDateRequest(it!!) }, { it.body })

/**
 * The payload goes under <SendMessageOnPageWithDate>, and a missing one fails in create.
 */
internal class `SendMessageOnPageWithDateBody$$TypeAdapter` : SingleElementAdapter<SoapRequestBody.SendMessageOnPageWithDateBody, SendMessageOnPageWithDate>(
    SOAP_BODY, "SendMessageOnPageWithDate", SendMessageOnPageWithDate::class.java, { SoapRequestBody.SendMessageOnPageWithDateBody(it!!) }, { it.connect })
