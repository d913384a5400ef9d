package au.gov.dravilix.nrs.domain.configuration

/**
 * Campaign ids and names come in pairs for standard, emergency and helpdesk chat.
 */
interface ChatServiceConfiguration {
    val campaignId: String

    val campaignName: String

    val emergencyCampaignId: String

    val helpdeskCampaignId: String

    val omsServer: String

    val pollingInterval: Long

    val chatPollInterval: Long

    val initialDelay: Long

    val emergencyCampaignName: String

    val helpdeskCampaignName: String

    /** Where the public-address lookup before a chat goes; it answers the caller's address as text. */
    val ipLookupUrl: String
}
