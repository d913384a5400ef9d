/*
 * Builds the connect SOAP request from a ConnectionRequest, turning the GMT offset into its string
 * form and passing uuid, operating system, accept-language and campaign id through unchanged.
 */
package au.gov.dravilix.nrs.api.models.mapper

import au.gov.dravilix.nrs.api.models.request.TheDriveConnect
import au.gov.dravilix.nrs.api.models.request.envelope.SoapRequestBody
import au.gov.dravilix.nrs.api.models.request.envelope.SoapRequestEnvelope
import au.gov.dravilix.nrs.domain.models.chat.connect.ConnectionRequest

internal class NrsServiceConnectDomainMapper : Mapper<ConnectionRequest, SoapRequestEnvelope.TheDriveConnectRequest> {

    override fun convert(from: ConnectionRequest)
            = SoapRequestEnvelope.TheDriveConnectRequest(SoapRequestBody.TheDriveConnectBody(from.run {
        // Arguments are positional: uuid, offset text, operating system, language, then campaign
        // id.
        TheDriveConnect(uuid, gmtOffset.toString(), operatingSystem, httpAcceptLanguage, campaignId)
    }))
}
