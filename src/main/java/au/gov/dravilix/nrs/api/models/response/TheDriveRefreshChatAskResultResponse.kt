package au.gov.dravilix.nrs.api.models.response

import com.tickaroo.tikxml.annotation.Element
import com.tickaroo.tikxml.annotation.Xml

/**
 * The refreshed queue place; it has the ask result's shape.
 */
@Xml
data class TheDriveRefreshChatAskResultResponse(@Element(name = "TheDriveRefreshChatAskResultResult") val body: TheDriveChatAsk)
