package au.gov.dravilix.nrs.api.models.mapper

import au.gov.dravilix.nrs.api.models.chat.NrsChatSendDataRequest
import au.gov.dravilix.nrs.api.models.request.TheDriveSetDatasOnPage
import au.gov.dravilix.nrs.api.models.request.WebData
import au.gov.dravilix.nrs.api.models.request.WebinterceptData
import au.gov.dravilix.nrs.api.models.request.envelope.SoapRequestBody
import au.gov.dravilix.nrs.api.models.request.envelope.SoapRequestEnvelope

import unnamed.UserStore

/**
 * Represents a mapper which maps a [NrsChatSendDataRequest] object to a [SoapRequestEnvelope.TheDriveSetDatasOnPageRequest]
 */
internal class NrsServiceSetDataDomainMapper(private val userStore: UserStore) :
    au.gov.dravilix.nrs.api.models.mapper.Mapper<NrsChatSendDataRequest, SoapRequestEnvelope.TheDriveSetDatasOnPageRequest> {
    override fun convert(from: NrsChatSendDataRequest): SoapRequestEnvelope.TheDriveSetDatasOnPageRequest {
        // The web data always holds phone number, campaign name and IP address, in that order. The
        // NRS number, if present, is appended last.
        val data = mutableListOf(
            WebinterceptData(
                name = PHONE_NUMBER,
                value = from.opNumber
            ),
            WebinterceptData(
                name = CAMPAIGN_NAME,
                value = from.campaignName
            ),
            WebinterceptData(
                name = IP_ADDRESS,
                value = from.ipAddress
            ),
        )

        // If the user has an NRS number, add it to the web data.
        if (userStore.nrsNumber != 0L) {
            // A stored nrsNumber of 0 means none, so the field is left out rather than sent as
            // "0".
            data.add(
                WebinterceptData(
                    name = NRS_NUMBER,
                    value = userStore.nrsNumber.toString()
                )
            )
        }

        // The device id goes out as surferId. The list is copied with toList so the request
        // does not share the mutable builder list.
        val body = SoapRequestBody.TheDriveSetDatasOnPageBody(
            connect = TheDriveSetDatasOnPage(
                surferId = from.deviceId,
                idPageHisto = from.sessionId,
                webData = WebData(
                    webinterceptData = data.toList()
                )
            )
        )
        return SoapRequestEnvelope.TheDriveSetDatasOnPageRequest(body)
    }

    /**
     * Field names sent as WebinterceptData keys and matched by the server side.
     */
    companion object {
        const val NRS_NUMBER = "txtNRSNumber"
        const val PHONE_NUMBER = "txtOPNumber"
        const val CAMPAIGN_NAME = "txtCampaignName"
        const val IP_ADDRESS = "txtIPAddress"
    }
}
