/*
 * Describes the app and operating system making a request; every field is nullable.
 */
package au.gov.dravilix.nrs.api.models.request

data class DeviceData(
    val appName: String?,
    val appVersion: String?,
    val osType: String?,
    val osVersion: String?,
)
