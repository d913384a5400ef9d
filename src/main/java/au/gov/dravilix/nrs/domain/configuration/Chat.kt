/*
 * Groups the standard, emergency and helpdesk chat relay configurations together.
 */
package au.gov.dravilix.nrs.domain.configuration

data class Chat(
    val standard: Standard,
    val emergency: Emergency,
    val helpdesk: Helpdesk
)
