/*
 * Turns a set-data SOAP response into a ChatStatus. convert reads the integer result from the
 * response body, and mapResult turns it into a CloseStatus that is wrapped in
 * ConnectionPhoneNumber and ChatStatus.Success.
 */
package au.gov.dravilix.nrs.api.models.mapper

import au.gov.dravilix.nrs.api.models.response.envelope.SoapResponseEnvelope
import au.gov.dravilix.nrs.domain.models.chat.ChatStatus
import au.gov.dravilix.nrs.domain.models.chat.connect.ConnectionError
import au.gov.dravilix.nrs.domain.models.chat.connect.ConnectionPhoneNumber
import au.gov.dravilix.nrs.domain.models.chat.start.CloseStatus

/**
 * Represents a mapper which maps a [SoapResponseEnvelope.TheDriveSetDatasOnPageResponse] to an [ChatStatus] object
 */
internal class NrsServiceSetDataApiMapper : Mapper<SoapResponseEnvelope.TheDriveSetDatasOnPageResponse, ChatStatus> {
    override fun convert(from: SoapResponseEnvelope.TheDriveSetDatasOnPageResponse): ChatStatus = ChatStatus.Success(
        ConnectionPhoneNumber(
            status = mapResult(from.responseBody.connect.result)
        )
    )

    /**
     * Only a result of 0 gives SUCCESS. Any other code, for example 1 or -1, throws
     * ConnectionError.UnableToSetPhoneNumber, so convert never returns a non-success status.
     */
    private fun mapResult(result: Int): CloseStatus =
        when (result) {
            0 -> CloseStatus.SUCCESS
            else -> throw ConnectionError.UnableToSetPhoneNumber()
        }

}
