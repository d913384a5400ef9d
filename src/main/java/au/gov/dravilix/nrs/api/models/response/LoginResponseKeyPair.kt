package au.gov.dravilix.nrs.api.models.response

/**
 * One key/value pair of an account server answer, e.g. key "ERROR_CODE" with the code as value.
 */
data class LoginResponseKeyPair(
    val key: String?,
    val value: String?
)
