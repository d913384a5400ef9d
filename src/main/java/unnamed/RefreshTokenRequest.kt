package unnamed

/**
 * Device details for the session check and refresh calls.
 */
data class RefreshTokenRequest(
    val appVersion: String,
    val osVersion: String
)
