/*
 * Success result for a closed chat, carrying its close status.
 */
package au.gov.dravilix.nrs.domain.models.chat.start

import au.gov.dravilix.nrs.domain.models.chat.ChatSuccess

data class ChatClosed(val status: CloseStatus) : ChatSuccess
