package au.gov.dravilix.nrs.api.models.response

import com.tickaroo.tikxml.annotation.Element
import com.tickaroo.tikxml.annotation.Xml

/**
 * A chat room's history.
 */
@Xml
data class TheDriveGetChatHistoryResponse(@Element(name = "TheDriveGetChatHistoryResult") val body: MessageHistory)
