/*
 * Success result giving wait time and queue position; room and session ids default to empty
 * strings.
 */
package au.gov.dravilix.nrs.domain.models.chat.start

import au.gov.dravilix.nrs.domain.models.chat.ChatSuccess

data class ChatWaitResponse(
    val waitTime: Int,
    val queuePosition: Int,
    val roomId: String = "",
    val sessionId: String = ""
) : ChatSuccess
