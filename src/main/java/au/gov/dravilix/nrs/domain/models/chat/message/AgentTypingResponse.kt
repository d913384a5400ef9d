/*
 * Success result reporting whether the agent is typing, for a given guid.
 */
package au.gov.dravilix.nrs.domain.models.chat.message

import au.gov.dravilix.nrs.domain.models.chat.ChatSuccess

data class AgentTypingResponse(
    val guid: String,
    val isTyping: Boolean
) : ChatSuccess
