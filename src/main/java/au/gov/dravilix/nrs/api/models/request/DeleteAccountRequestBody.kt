/*
 * Request payload for deleting an account: user and request identifiers, plus device details.
 */
package au.gov.dravilix.nrs.api.models.request

data class DeleteAccountRequestBody(
    val userId: String?,
    val requestIdentificationNumber: String?,
    val deviceData: DeviceData,
    val requestGateway: String?,
    val duplicateRequest: Boolean?
)
