package unnamed

/**
 * Credentials and device details for login, logout and account deletion; logout may leave the
 * first two null.
 */
data class LogoutRequest(
    val username: String?,
    val password: String?,
    val appVersion: String,
    val osVersion: String
)
