/*
 * Identifier and name pair for the emergency chat relay.
 */
package au.gov.dravilix.nrs.domain.configuration

data class Emergency(
    val id: String,
    val name: String
)
