/*
 * Holds the chat relay settings within the top-level Configuration.
 */
package au.gov.dravilix.nrs.domain.configuration

data class Relays(
    val chat: Chat
)
