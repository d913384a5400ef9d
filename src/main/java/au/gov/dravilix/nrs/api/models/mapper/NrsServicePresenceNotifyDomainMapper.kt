package au.gov.dravilix.nrs.api.models.mapper

import au.gov.dravilix.nrs.api.models.request.TheDrivePresenceNotify
import au.gov.dravilix.nrs.api.models.request.envelope.SoapRequestBody
import au.gov.dravilix.nrs.api.models.request.envelope.SoapRequestEnvelope
import au.gov.dravilix.nrs.domain.models.chat.connect.ConnectionRequest

/**
 * The chatAccepted flag is always sent as true. The request's uuid goes out as sessionId and its
 * sessionId as idCurrentHisto.
 */
internal class NrsServicePresenceNotifyDomainMapper : Mapper<ConnectionRequest, SoapRequestEnvelope.TheDrivePresenceNotifyRequest> {

    /***************************************** START - Public functions ********************************************************/

    override fun convert(from: ConnectionRequest): SoapRequestEnvelope.TheDrivePresenceNotifyRequest =
        SoapRequestBody.TheDrivePresenceNotifyBody(
            connect = TheDrivePresenceNotify(
                oms = from.omsServer,
                sessionId = from.uuid,
                chatAccepted = true,
                idCurrentHisto = from.sessionId
            )
        ).let { SoapRequestEnvelope.TheDrivePresenceNotifyRequest(it) }

    /***************************************** END - Public functions ********************************************************/
}
