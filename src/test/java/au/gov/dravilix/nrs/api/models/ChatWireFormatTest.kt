/*
 * Tests the chat's SOAP XML in both directions with one TikXml instance. A send-with-date request
 * is written and searched for the elements the server reads. Replies are parsed into element
 * objects, and one reply also goes through the send mapper into chat lines. A request without its
 * namespace is read back, and server timestamps are parsed as UTC whatever the device zone is.
 * Each test builds its XML inline.
 */
package au.gov.dravilix.nrs.api.models

import au.gov.dravilix.nrs.api.models.mapper.NrsServiceSendMessageOnPageWithDateApiMapper
import au.gov.dravilix.nrs.api.models.mapper.ServerDateConverter
import au.gov.dravilix.nrs.api.models.request.SendMessage
import au.gov.dravilix.nrs.api.models.request.SendMessageOnPageWithDate
import au.gov.dravilix.nrs.api.models.response.SendMessageOnPageWithDateResponse
import au.gov.dravilix.nrs.api.models.response.envelope.SoapResponseEnvelope
import au.gov.dravilix.nrs.domain.models.chat.ChatStatus
import au.gov.dravilix.nrs.domain.models.chat.connect.ConnectionSendResponse
import au.gov.dravilix.nrs.domain.models.chat.message.NrsChatMessage
import com.google.gson.Gson
import com.tickaroo.tikxml.TikXml
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.TimeZone

/** The chat's SOAP payloads as TikXml writes and reads them through the hand-written adapters. */
class ChatWireFormatTest {
    private val tikXml = TikXml.Builder().exceptionOnUnreadXml(false).build()

    @Test
    fun requestIsWrittenWithTheElementsTheServerReads() {
        val out = Buffer()
        // The arguments are, in order: session id, message, page-history id 42 and start date.
        // Each must land in its own element below.
        tikXml.write(out, SendMessageOnPageWithDate("S-1", "hello", 42L, "2024-05-01T10:00:00"))
        val xml = out.readUtf8()
        // The checks are substring checks, so element order and attribute layout don't matter,
        // only that each piece appears.
        assertTrue(xml, xml.contains("xmlns=\"http://tempuri.org/\""))
        assertTrue(xml, xml.contains("<sessionId>S-1</sessionId>"))
        assertTrue(xml, xml.contains("<msg>hello</msg>"))
        assertTrue(xml, xml.contains("<idPageHisto>42</idPageHisto>"))
        assertTrue(xml, xml.contains("<dateFrom>2024-05-01T10:00:00</dateFrom>"))
    }

    @Test
    fun replyIsReadIntoTheValuesTheMappersUse() {
        // The second ChatElement carries only fromName, so its other children must read as null.
        val xml = """<SendMessageOnPageWithDateResponse xmlns="http://tempuri.org/">
            <SendMessageOnPageWithDateResult>
              <ChatElement><fromName>Officer</fromName><fromId>7</fromId><message>{"text":"hi"}</message>
                <messageCode>MSG_WEB</messageCode><fromType>0</fromType><idPageOrigin>3</idPageOrigin>
                <MessageTime>2024-05-01T10:00:01</MessageTime><GetMessageTime>2024-05-01T10:00:02</GetMessageTime>
                <guid>g-1</guid></ChatElement>
              <ChatElement><fromName>System</fromName></ChatElement>
            </SendMessageOnPageWithDateResult>
          </SendMessageOnPageWithDateResponse>"""
        val reply = tikXml.read(Buffer().writeUtf8(xml), SendMessageOnPageWithDateResponse::class.java)
        // body is nullable; the !! fails the test if the result list was not read at all.
        val elements = reply.result.body!!
        assertEquals(2, elements.size)
        with(elements[0]) {
            assertEquals("Officer", fromName)
            assertEquals("7", fromId)
            assertEquals("{\"text\":\"hi\"}", message)
            assertEquals("MSG_WEB", messageCode)
            assertEquals(0, fromType)
            // fromType is read as an Int and idPageOrigin as a Long, while fromId stays a String.
            assertEquals(3L, idPageOrigin)
            assertEquals("2024-05-01T10:00:01", messageTime)
            assertEquals("2024-05-01T10:00:02", getMessageTime)
            // The guid element is exposed as uniqueId.
            assertEquals("g-1", uniqueId)
        }
        assertNull(elements[1].uniqueId)
    }

    @Test
    fun aSentMessageWithoutItsNamespaceTakesTheDefault() {
        // The root has no xmlns, yet it reads into a SendMessage equal to one built from the same
        // two values.
        val read = tikXml.read(Buffer().writeUtf8("<SendMessage><sessionId>S-1</sessionId><msg>hi</msg></SendMessage>"), SendMessage::class.java)
        assertEquals(SendMessage("S-1", "hi"), read)
    }

    @Test
    fun serverTimesAreUtcWhateverTheDeviceZone() {
        // Sydney was UTC+10 at the epoch, so reading the string as local time would give -36000000
        // ms; only a UTC parse gives 0.
        TimeZone.setDefault(TimeZone.getTimeZone("Australia/Sydney"))
        try {
            assertEquals(0L, ServerDateConverter.getDateFromString("1970-01-01T00:00:00.000").time)
        } finally {
            // Passing null resets the default to the JVM's startup zone, so later tests don't run
            // in Sydney time.
            TimeZone.setDefault(null)
        }
    }

    @Test
    fun aSendReplyKeepsOneLinePerGuidAndDropsALineWithoutOne() {
        // These fields are shared by every element; only message and guid differ among the three.
        val line = "<fromName>Officer</fromName><fromId>7</fromId><messageCode>MSG_WEB</messageCode><fromType>0</fromType>" +
            "<GetMessageTime>2024-05-01T10:00:02.000</GetMessageTime>"
        val xml = """<soap:Envelope xmlns:soap="http://www.w3.org/2003/05/soap-envelope"><soap:Body>
            <SendMessageOnPageWithDateResponse xmlns="http://tempuri.org/"><SendMessageOnPageWithDateResult>
              <ChatElement>$line<message>{"text":"hi"}</message><guid>g-1</guid></ChatElement>
              <ChatElement>$line<message>{"text":"hi again"}</message><guid>g-1</guid></ChatElement>
              <ChatElement>$line<message>{"text":"lost"}</message></ChatElement>
            </SendMessageOnPageWithDateResult></SendMessageOnPageWithDateResponse></soap:Body></soap:Envelope>"""
        val reply = tikXml.read(Buffer().writeUtf8(xml), SoapResponseEnvelope.SendMessageOnPageWithDateResponse::class.java)
        val lines = ((NrsServiceSendMessageOnPageWithDateApiMapper(Gson()).convert(reply) as ChatStatus.Success).response as ConnectionSendResponse).responseChatMessage
        // Three elements go in and one line comes out. The second repeats guid g-1 and the third
        // has no guid, so only "hi" remains, which shows the first of a duplicate pair is kept.
        assertEquals(listOf<NrsChatMessage>(NrsChatMessage.Text("hi", "g-1")), lines.map { it.message })
    }
}
