/*
 * A success result that carries a session id, whether agents are active and a wait time.
 */
package au.gov.dravilix.nrs.domain.models.chat.connect

import au.gov.dravilix.nrs.domain.models.chat.ChatSuccess

data class ConnectionWaitResponse(
    val sessionId : Long,
    val agentsActive: Boolean,
    val waitTime: Int
) : ChatSuccess
