/*
 * Holds the values for a chat connection request. Only the first five must be given; sessionId
 * defaults to 0 and operatingSystem to Android.
 */
package au.gov.dravilix.nrs.domain.models.chat.connect

data class ConnectionRequest(
    val uuid : String,
    val campaignId : String,
    val phoneNumber : String,
    val campaignName: String,
    val omsServer: String,
    val sessionId : Long = 0L,
    val gmtOffset : Int = 0,
    val operatingSystem : String = "Android",
    val httpAcceptLanguage : String = "en"
)
