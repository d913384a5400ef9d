/*
 * Request body for a session check, holding device data and three nullable values that may be
 * absent.
 */
package au.gov.dravilix.nrs.api.models.request

data class SessionCheckBody (
    val deviceData: DeviceData,
    val requestGateway: String?,
    val requestIdentificationNumber: String?,
    val duplicateRequest: Boolean?
)
