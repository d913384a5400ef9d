package au.gov.dravilix.nrs.api.models.mapper

import au.gov.dravilix.nrs.api.models.chat.NrsChatMessageSendRequest
import au.gov.dravilix.nrs.api.models.request.SendMessageOnPageWithDate
import au.gov.dravilix.nrs.api.models.request.envelope.SoapRequestBody
import au.gov.dravilix.nrs.api.models.request.envelope.SoapRequestEnvelope

import com.google.gson.Gson

/**
 * Represents a mapper which maps a [NrsChatMessageSendRequest] object to a [SoapRequestEnvelope.SendMessageOnPageWithDateRequest]
 */
internal class NrsServiceSendMessageOnPageWithDateDomainMapper(private val gson: Gson) :
    au.gov.dravilix.nrs.api.models.mapper.Mapper<NrsChatMessageSendRequest, SoapRequestEnvelope.SendMessageOnPageWithDateRequest> {
    /**
     * Builds the SOAP send request. The message object is sent as a Gson JSON string, and
     * retrieveFromTime is sent as UTC "yyyy-MM-dd'T'HH:mm:ss.SSS" text with no zone
     * suffix.
     */
    override fun convert(from: NrsChatMessageSendRequest): SoapRequestEnvelope.SendMessageOnPageWithDateRequest {
        val body = SoapRequestBody.SendMessageOnPageWithDateBody(
            connect = SendMessageOnPageWithDate(
                sessionId = from.sessionId,
                msg = gson.toJson(from.message),
                idPageHistory = from.idPageHistory,
                retrieveFromTime = ServerDateConverter.getIsoFormatFromDate(from.retrieveFromTime)

            )
        )
        return SoapRequestEnvelope.SendMessageOnPageWithDateRequest(body)
    }
}
