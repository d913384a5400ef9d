package au.gov.dravilix.nrs.api.models.response

/**
 * The account the server answered for; id is the numeric account id as text.
 */
data class UserContract(
    val id: String?
)
