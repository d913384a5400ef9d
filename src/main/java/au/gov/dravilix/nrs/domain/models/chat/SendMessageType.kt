/*
 * Marks an outgoing message as coming from the user or from the system.
 */
package au.gov.dravilix.nrs.domain.models.chat

enum class SendMessageType {
    SYSTEM,
    USER
}
