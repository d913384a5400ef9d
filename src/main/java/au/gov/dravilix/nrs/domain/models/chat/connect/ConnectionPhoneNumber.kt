/*
 * A success result that carries only a CloseStatus, passed back as a ChatSuccess.
 */
package au.gov.dravilix.nrs.domain.models.chat.connect

import au.gov.dravilix.nrs.domain.models.chat.ChatSuccess
import au.gov.dravilix.nrs.domain.models.chat.start.CloseStatus

data class ConnectionPhoneNumber(
    val status : CloseStatus
) : ChatSuccess
