/*
 * Builds a SOAP UI-load reply as text, reads it with TikXml into the UI-load envelope type, and
 * passes it to the UI-load mapper. The test shows that the mapper's result depends on the status
 * code: one outcome returns a success holding the room id, and the other throws instead of
 * returning.
 */
package au.gov.dravilix.nrs.api.models

import au.gov.dravilix.nrs.api.models.mapper.NrsServiceChatUiLoadApiMapper
import au.gov.dravilix.nrs.api.models.response.envelope.SoapResponseEnvelope
import au.gov.dravilix.nrs.domain.models.chat.ChatStatus
import au.gov.dravilix.nrs.domain.models.chat.connect.ConnectionError
import au.gov.dravilix.nrs.domain.models.chat.start.ChatStartResponse
import com.tickaroo.tikxml.TikXml
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** A UI-load reply read through the app's envelope adapters and its mapper: 0 opens the room, -5 is a busy officer. */
class ChatUiLoadReplyTest {
    /**
     * With exceptionOnUnreadXml off, TikXml skips any element that no adapter maps, instead of
     * failing the read.
     */
    private val tikXml = TikXml.Builder().exceptionOnUnreadXml(false).build()

    /**
     * Only StatusCode and RoomId vary; every other field is fixed, so the two cases differ in
     * status alone. The room is spliced in without escaping, so it must be XML-safe text.
     */
    private fun reply(status: Int, room: String) = tikXml.read(Buffer().writeUtf8(
        "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\">" +
            "<soap:Body><TheDriveChatUiLoadResponse xmlns=\"http://tempuri.org/\"><TheDriveChatUiLoadResult>" +
            "<StatusCode>$status</StatusCode><RoomId>$room</RoomId><SessionId>S-1</SessionId><SurveyId>0</SurveyId>" +
            "<historyMsg></historyMsg></TheDriveChatUiLoadResult></TheDriveChatUiLoadResponse></soap:Body></soap:Envelope>"),
        SoapResponseEnvelope.TheDriveChatUiLoadResponse::class.java)

    @Test
    fun statusCodeDecidesBetweenRoomAndBusyOfficer() {
        val opened = NrsServiceChatUiLoadApiMapper().convert(reply(0, "room-7")) as ChatStatus.Success
        assertEquals(ChatStartResponse("room-7"), opened.response)
        // For -5, convert never returns: the busy case arrives as a thrown AgentBusy, not as a
        // ChatStatus value.
        assertThrows(ConnectionError.AgentBusy::class.java) { NrsServiceChatUiLoadApiMapper().convert(reply(-5, "-")) }
    }
}
