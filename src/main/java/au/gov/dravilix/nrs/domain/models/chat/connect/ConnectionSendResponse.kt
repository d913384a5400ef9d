/*
 * A success result that wraps NrsChatSendMessageResponse items. Nothing in the type stops the list
 * from being empty.
 */
package au.gov.dravilix.nrs.domain.models.chat.connect

import au.gov.dravilix.nrs.domain.models.chat.ChatSuccess
import au.gov.dravilix.nrs.domain.models.chat.message.NrsChatSendMessageResponse

data class ConnectionSendResponse(
    val responseChatMessage : List<NrsChatSendMessageResponse>
) : ChatSuccess
