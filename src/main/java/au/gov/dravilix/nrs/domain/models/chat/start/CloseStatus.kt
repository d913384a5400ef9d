/*
 * Outcome of closing a chat: either SUCCESS or ERROR.
 */
package au.gov.dravilix.nrs.domain.models.chat.start

enum class CloseStatus { SUCCESS, ERROR }
