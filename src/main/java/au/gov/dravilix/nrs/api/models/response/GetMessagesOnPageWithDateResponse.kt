package au.gov.dravilix.nrs.api.models.response

import com.tickaroo.tikxml.annotation.Element
import com.tickaroo.tikxml.annotation.Xml

/**
 * The chat elements sent since the request's dateFrom, in the send result's shape.
 */
@Xml
data class GetMessagesOnPageWithDateResponse(@Element(name = "GetMessagesOnPageWithDateResult") val result: SendMessageOnPageWithDateResult)
