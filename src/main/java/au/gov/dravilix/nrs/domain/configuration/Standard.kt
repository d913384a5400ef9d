/*
 * Immutable value pairing an id string with a name string, compared by value.
 */
package au.gov.dravilix.nrs.domain.configuration

data class Standard(
    val id: String,
    val name: String
)
