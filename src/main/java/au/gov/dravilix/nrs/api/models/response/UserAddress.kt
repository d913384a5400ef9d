/*
 * Holds a user's address as six nullable values, including the user id.
 */
package au.gov.dravilix.nrs.api.models.response

data class UserAddress(
    val idUser: Long?,
    val line1: String?,
    val lien2: String?,
    val suburb: String?,
    val state: String?,
    val postcode: String?
    )
