/*
 * Enumerates the sender kinds a chat message can come from, including UNKNOWN.
 */
package au.gov.dravilix.nrs.domain.models.chat.message

enum class NrsChatMessageFrom {
    SUPERVISOR,
    SURFER,
    AGENT,
    SYSTEM,
    PROACTIVE,
    UNKNOWN
}
