/*
 * A success result that holds one guid string, and data class equality compares only that value.
 */
package au.gov.dravilix.nrs.domain.models.chat.connect

import au.gov.dravilix.nrs.domain.models.chat.ChatSuccess

data class DisconnectResponse(
    val guid : String
) : ChatSuccess
