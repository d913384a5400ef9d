/*
 * Login request body carrying device data plus nullable gateway, credential and login-type fields,
 * with no XML annotations.
 */
package au.gov.dravilix.nrs.api.models.request

data class LoginBody (
    val deviceData : DeviceData,
    val requestGateway : String?,
    val requestIdentificationNumber : String?,
    val duplicateRequest : Boolean?,
    val userName : String?,
    val password : String?,
    val loginType : String?
)
