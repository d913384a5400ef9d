package au.gov.dravilix.nrs.api.models

import au.gov.dravilix.nrs.api.models.request.SendMessageOnPageWithDate
import au.gov.dravilix.nrs.api.models.response.SendMessageOnPageWithDateResponse
import com.tickaroo.tikxml.TikXml
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The chat's SOAP payloads as TikXml writes and reads them through the hand-written adapters. */
class ChatWireFormatTest {
    private val tikXml = TikXml.Builder().exceptionOnUnreadXml(false).build()

    @Test
    fun requestIsWrittenWithTheElementsTheServerReads() {
        val out = Buffer()
        tikXml.write(out, SendMessageOnPageWithDate("S-1", "hello", 42L, "2024-05-01T10:00:00"))
        val xml = out.readUtf8()
        assertTrue(xml, xml.contains("xmlns=\"http://tempuri.org/\""))
        assertTrue(xml, xml.contains("<sessionId>S-1</sessionId>"))
        assertTrue(xml, xml.contains("<msg>hello</msg>"))
        assertTrue(xml, xml.contains("<idPageHisto>42</idPageHisto>"))
        assertTrue(xml, xml.contains("<dateFrom>2024-05-01T10:00:00</dateFrom>"))
    }

    @Test
    fun replyIsReadIntoTheValuesTheMappersUse() {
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
        val elements = reply.result.body!!
        assertEquals(2, elements.size)
        with(elements[0]) {
            assertEquals("Officer", fromName)
            assertEquals("7", fromId)
            assertEquals("{\"text\":\"hi\"}", message)
            assertEquals("MSG_WEB", messageCode)
            assertEquals(0, fromType)
            assertEquals(3L, idPageOrigin)
            assertEquals("2024-05-01T10:00:01", messageTime)
            assertEquals("2024-05-01T10:00:02", getMessageTime)
            assertEquals("g-1", uniqueId)
        }
        assertNull(elements[1].uniqueId)
    }
}
