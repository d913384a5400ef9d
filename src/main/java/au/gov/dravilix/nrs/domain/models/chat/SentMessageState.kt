/*
 * Delivery state of a chat message; a new ChatMessage defaults to PENDING.
 */
package au.gov.dravilix.nrs.domain.models.chat

enum class SentMessageState {
    PENDING,
    DELIVERED,
    ERROR
}
