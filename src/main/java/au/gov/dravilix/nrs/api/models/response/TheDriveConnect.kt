/*
 * Holds one parsed XML response as an immutable value, with each property bound to the child
 * element named in its annotation; TheDriveConnect$$TypeAdapter builds it when reading and walks
 * it when writing.
 */
package au.gov.dravilix.nrs.api.models.response

import com.tickaroo.tikxml.annotation.PropertyElement
import com.tickaroo.tikxml.annotation.Xml

/**
 * Only theLinkAppUrl may be null; the two other strings must be present when parsing, and absent
 * Boolean or number elements arrive as false or 0.
 */
@Xml
data class TheDriveConnect(
        @PropertyElement(name="IsAgentWorking")
        val isAgentWorking:Boolean,
        @PropertyElement(name="IsAgentWithVideoCapability")
        val isAgentWithVideoCapability:Boolean,
        @PropertyElement(name="Overflow")
        val overflow:Boolean,
        @PropertyElement(name="ChatWaitingTime")
        val chatWaitingTime:Int,
        @PropertyElement(name="VideoCallWaitingTime")
        val videoCallWaitingTime:Int,
        @PropertyElement(name="CallbackState")
        val callbackState:String,
        @PropertyElement(name="IdPageHisto")
        val idPageHisto:Long,
        @PropertyElement(name="errorCode")
        val errorCode:Int,
        @PropertyElement(name="surferStatus")
        val surferStatus:String,
        @PropertyElement(name="IsCampaignOpen")
        val isCampaignOpen:Boolean,
        @PropertyElement(name="TheLinkAppUrl")
        val theLinkAppUrl:String?,
        @PropertyElement(name="CountFbUsers")
        val countFbUsers:Int
)
