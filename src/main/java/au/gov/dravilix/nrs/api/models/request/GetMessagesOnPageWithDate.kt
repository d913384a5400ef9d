/*
 * Holds the session id, chat room, history page id and start time that make up one XML request;
 * the xmlns attribute defaults to a fixed namespace unless the caller supplies another.
 */
package au.gov.dravilix.nrs.api.models.request

import com.tickaroo.tikxml.annotation.Attribute
import com.tickaroo.tikxml.annotation.PropertyElement
import com.tickaroo.tikxml.annotation.Xml

@Xml
data class GetMessagesOnPageWithDate(
    @param:PropertyElement(name = "sessionId") val sessionId: String,
    @param:PropertyElement(name = "chatRoom") val chatRoom: String,
    @param:PropertyElement(name = "idPageHisto") val idPageHistory: Long,
    @param:PropertyElement(name = "dateFrom") val retrieveFromTime : String,
    @param:Attribute val xmlns: String = "http://tempuri.org/",

    )
