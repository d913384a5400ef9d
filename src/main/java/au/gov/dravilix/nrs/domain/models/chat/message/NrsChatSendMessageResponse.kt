/*
 * Holds one chat message with its sender name, id and kind, chat status and time; the message may
 * be null.
 */
package au.gov.dravilix.nrs.domain.models.chat.message

import java.util.Date

data class NrsChatSendMessageResponse(
    val fromName: String,
    val message: NrsChatMessage?,
    val fromId: String,
    val fromType: NrsChatMessageFrom,
    val statusChat: NrsChatMessageType,
    val time: Date
)
