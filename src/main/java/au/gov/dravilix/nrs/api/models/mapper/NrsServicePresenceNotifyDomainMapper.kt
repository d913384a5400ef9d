package au.gov.dravilix.nrs.api.models.mapper

import au.gov.dravilix.nrs.api.models.request.TheDrivePresenceNotify
import au.gov.dravilix.nrs.api.models.request.envelope.SoapRequestBody
import au.gov.dravilix.nrs.api.models.request.envelope.SoapRequestEnvelope
import au.gov.dravilix.nrs.domain.models.chat.connect.ConnectionRequest

/**
 * The status flag is always sent as true. The request's uuid goes out as aSUniqueID and its
 * sessionId as orHueHuiSid.
 */
class NrsServicePresenceNotifyDomainMapper : Mapper<ConnectionRequest, SoapRequestEnvelope.TheDrivePresenceNotifyRequest> {

    /***************************************** START - Public functions ********************************************************/

    override fun convert(from: ConnectionRequest): SoapRequestEnvelope.TheDrivePresenceNotifyRequest =
        SoapRequestBody.TheDrivePresenceNotifyBody(
            theDrivePresenceNotify = TheDrivePresenceNotify(
                omsServer = from.omsServer,
                aSUniqueID = from.uuid,
                status = true,
                orHueHuiSid = from.sessionId
            )
        ).let { SoapRequestEnvelope.TheDrivePresenceNotifyRequest(it) }

    /***************************************** END - Public functions ********************************************************/
}
