/*
 * Success result of starting a chat, giving its room id.
 */
package au.gov.dravilix.nrs.domain.models.chat.start

import au.gov.dravilix.nrs.domain.models.chat.ChatSuccess

data class ChatStartResponse(val roomId: String) : ChatSuccess
