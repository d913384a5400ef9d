/*
 * Identifier and name pair for the helpdesk chat relay.
 */
package au.gov.dravilix.nrs.domain.configuration

data class Helpdesk(
    val id: String,
    val name: String
)
