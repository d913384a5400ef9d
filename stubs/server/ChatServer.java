// Stands in for the relay chat (SOAP) server the app chats through. It answers the eight operations the
// app calls (TheDriveConnect, TheDriveSetDatasOnPage, TheDriveChatAsk, TheDriveRefreshChatAskResult,
// TheDriveChatUiLoad, GetMessagesOnPageWithDate, SendMessageOnPageWithDate, WebchatClose), chosen by the
// first child of soap:Body, in the reply shapes the app's TikXml adapters read. Users are keyed by the
// app's device uuid; they queue, an officer accepts them into a room, and both sides' lines are kept
// with times and guids. The officer side is on /officer/ (plain text, for tests and for curl), and
// GET /ip answers the caller's address as the public-address lookup does in its plain form.
// Serves on 127.0.0.1 only; all state is in memory.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class ChatServer {
    public static final int DEFAULT_PORT = 18082;
    static final String TEXT = "010", TYPING = "011", USER_ENDED = "012", OFFICER_ENDED = "013";
    static final int AGENT = 0, SURFER = 2;
    static final Pattern GUID = Pattern.compile("\"guid\":\"([^\"]*)\"");
    static final Pattern JSON_TEXT = Pattern.compile("\"text\":\"((?:[^\"\\\\]|\\\\.)*)\"");

    /** A user of the app, from TheDriveConnect on: its page id, what SetDatas told, its room. */
    static final class Surfer {
        final String uuid;
        long page;
        String campaign;
        final Map<String, String> data = new LinkedHashMap<>();
        Room room;

        Surfer(String uuid) {
            this.uuid = uuid;
        }
    }

    static final class Room {
        final String id, agent;
        final int agentId;
        final Surfer surfer;
        final List<Line> lines = new ArrayList<>();
        boolean ended;

        Room(String id, String agent, int agentId, Surfer surfer) {
            this.id = id;
            this.agent = agent;
            this.agentId = agentId;
            this.surfer = surfer;
        }
    }

    /** One chat element: a text line, typing, or an end. */
    static final class Line {
        String fromName, fromId, message, code, guid;
        int fromType;
        long page, time;
    }

    private final HttpServer http;
    private final Map<String, Surfer> surfers = new HashMap<>();
    private final List<Surfer> queue = new ArrayList<>();
    private final Map<String, Room> rooms = new LinkedHashMap<>();
    private final Map<String, Integer> failNext = new HashMap<>();
    private Room current;
    private long nextPage = 1000, clock;
    private int nextRoom = 1;
    private boolean officersWorking = true;

    private ChatServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", ex -> answer(ex, this::soap));
        http.createContext("/officer/", ex -> answer(ex, this::officer));
        // The server listens on loopback only, so this always answers a loopback address, never
        // the public address an outside lookup would report.
        http.createContext("/ip", ex -> answer(ex, e -> reply(e, 200, "text/plain",
                e.getRemoteAddress().getAddress().getHostAddress())));
    }

    public static ChatServer start(int port) throws IOException {
        ChatServer server = new ChatServer(port);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        ChatServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Chat stand-in on http://127.0.0.1:" + server.port() + "/ (officer: /officer/waiting,"
                + " accept, send?text=, typing, end, messages; address lookup: /ip)");
    }

    interface Handler {
        void handle(HttpExchange ex) throws Exception;
    }

    private void answer(HttpExchange ex, Handler handler) throws IOException {
        try {
            synchronized (this) {
                handler.handle(ex);
            }
        } catch (Exception e) {
            reply(ex, 400, "text/plain", String.valueOf(e.getMessage()));
        } finally {
            ex.close();
        }
    }

    private static void reply(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- SOAP side ----

    private void soap(HttpExchange ex) throws Exception {
        if (!"POST".equals(ex.getRequestMethod())) {
            reply(ex, 405, "text/plain", "POST a SOAP envelope");
            return;
        }
        Element op = operation(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String name = op.getTagName().substring(op.getTagName().indexOf(':') + 1);
        Map<String, String> in = new HashMap<>();
        for (Node n = op.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) in.put(((Element) n).getTagName(), n.getTextContent());
        }
        Surfer surfer = surfers.get(in.getOrDefault(name.equals("TheDriveSetDatasOnPage") ? "surferId"
                : name.equals("TheDriveConnect") ? "identUser" : "sessionId", ""));
        Integer fail = failNext.remove(name);
        String result;
        switch (name) {
            case "TheDriveConnect": result = connect(in, fail); break;
            case "TheDriveSetDatasOnPage": result = setDatas(surfer, op, in, fail); break;
            case "TheDriveChatAsk":
                if (surfer != null && surfer.room == null && !queue.contains(surfer)) queue.add(surfer);
                result = queuePlace(surfer);
                break;
            case "TheDriveRefreshChatAskResult": result = queuePlace(surfer); break;
            case "TheDriveChatUiLoad": result = uiLoad(surfer, fail); break;
            case "GetMessagesOnPageWithDate":
                Room room = rooms.get(in.getOrDefault("chatRoom", ""));
                result = lines(room != null && room.surfer == surfer ? room : null, in.get("dateFrom"));
                break;
            case "SendMessageOnPageWithDate": result = send(surfer, in); break;
            case "WebchatClose": result = String.valueOf(fail != null ? fail : close(surfer)); break;
            default: throw new IllegalArgumentException("Unknown operation " + name);
        }
        reply(ex, 200, "application/soap+xml", "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope"
                + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\""
                + " xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\"><soap:Body><" + name
                + "Response xmlns=\"http://tempuri.org/\"><" + name + "Result>" + result + "</" + name + "Result></"
                + name + "Response></soap:Body></soap:Envelope>");
    }

    /** The first child of soap:Body. The app writes text unescaped, so a bare '&' is escaped first. */
    private static Element operation(String xml) throws Exception {
        xml = xml.replaceAll("&(?!(amp|lt|gt|quot|apos|#[0-9]+|#x[0-9a-fA-F]+);)", "&amp;");
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        Element root = factory.newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
        for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && ((Element) n).getTagName().replaceFirst(".*:", "").equals("Body")) {
                for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) {
                    if (c instanceof Element) return (Element) c;
                }
            }
        }
        throw new IllegalArgumentException("No operation in soap:Body");
    }

    private String connect(Map<String, String> in, Integer fail) {
        String uuid = in.getOrDefault("identUser", "");
        String campaign = in.getOrDefault("oidCampaign", "");
        int error = fail != null ? fail : uuid.isEmpty() ? -1 : campaign.isEmpty() ? -2 : 0;
        long page = 0;
        if (error == 0) {
            Surfer surfer = surfers.computeIfAbsent(uuid, Surfer::new);
            queue.remove(surfer);
            if (surfer.room != null) surfer.room.ended = true;
            surfer.room = null;
            surfer.data.clear();
            surfer.campaign = campaign;
            surfer.page = page = nextPage++;
        }
        return "<IsAgentWorking>" + officersWorking + "</IsAgentWorking><IsAgentWithVideoCapability>false"
                + "</IsAgentWithVideoCapability><Overflow>false</Overflow><ChatWaitingTime>" + 60 * (queue.size() + 1)
                + "</ChatWaitingTime><VideoCallWaitingTime>0</VideoCallWaitingTime><CallbackState>None</CallbackState>"
                + "<IdPageHisto>" + page + "</IdPageHisto><errorCode>" + error + "</errorCode><surferStatus>"
                + (error == 0 ? "Connected" : "Refused") + "</surferStatus><IsCampaignOpen>" + officersWorking
                + "</IsCampaignOpen><CountFbUsers>0</CountFbUsers>";
    }

    private String setDatas(Surfer surfer, Element op, Map<String, String> in, Integer fail) {
        if (fail != null) return String.valueOf(fail);
        if (surfer == null || !String.valueOf(surfer.page).equals(in.get("idPageHisto"))) return "1";
        NodeList items = op.getElementsByTagName("WebinterceptData");
        for (int i = 0; i < items.getLength(); i++) {
            Element item = (Element) items.item(i);
            surfer.data.put(child(item, "Name"), child(item, "Value"));
        }
        return "0";
    }

    private static String child(Element parent, String name) {
        NodeList found = parent.getElementsByTagName(name);
        return found.getLength() == 0 ? "" : found.item(0).getTextContent();
    }

    /** Place in the queue: 1 for the next to be accepted, 0 once an officer has accepted. */
    private int position(Surfer surfer) {
        return surfer == null || surfer.room != null ? 0 : queue.indexOf(surfer) + 1;
    }

    private String queuePlace(Surfer surfer) {
        int position = position(surfer);
        return "<waitingTime>" + 60 * position + "</waitingTime><txtEnding>" + cdata(surfer == null
                ? "Unknown session" : position > 0 ? "Please wait for the next relay officer" : "Connected")
                + "</txtEnding><queuePosition>" + position + "</queuePosition><idAgent>"
                + (surfer != null && surfer.room != null ? surfer.room.agentId : 0) + "</idAgent>";
    }

    private String uiLoad(Surfer surfer, Integer fail) {
        Room room = surfer == null ? null : surfer.room;
        int status = fail != null ? fail : surfer == null ? -2 : room != null ? 0 : queue.contains(surfer) ? -5 : -6;
        boolean open = status == 0 && room != null;
        return "<StatusCode>" + status + "</StatusCode><RoomId>" + (open ? room.id : "-") + "</RoomId>"
                + (open ? "<TxtChatStart>" + cdata("You are chatting with " + room.agent) + "</TxtChatStart>"
                + "<LastAgentName>" + cdata(room.agent) + "</LastAgentName><AgentId>" + room.agentId + "</AgentId>" : "")
                + "<SessionId>" + (surfer == null ? "-" : surfer.uuid) + "</SessionId><SurveyId>0</SurveyId>"
                + "<historyMsg>" + (open ? lines(room, null) : "") + "</historyMsg>";
    }

    /** The room's lines whose GetMessageTime is at or after dateFrom (all when it is absent). */
    private String lines(Room room, String dateFrom) {
        long from = 0;
        try {
            if (dateFrom != null) from = format().parse(dateFrom).getTime();
        } catch (ParseException ignored) {
            // An unreadable date reads as the start of time.
        }
        if (room == null) return "";
        StringBuilder out = new StringBuilder();
        for (Line l : room.lines) {
            if (l.time < from) continue;
            String time = format().format(new Date(l.time));
            out.append("<ChatElement><fromName>").append(cdata(l.fromName)).append("</fromName><fromId>").append(l.fromId)
                    .append("</fromId><message>").append(cdata(l.message)).append("</message><messageCode>").append(l.code)
                    .append("</messageCode><fromType>").append(l.fromType).append("</fromType><idPageOrigin>").append(l.page)
                    .append("</idPageOrigin><MessageTime>").append(time).append("</MessageTime><GetMessageTime>").append(time)
                    .append("</GetMessageTime><guid>").append(l.guid).append("</guid></ChatElement>");
        }
        return out.toString();
    }

    private String send(Surfer surfer, Map<String, String> in) {
        Room room = surfer == null ? null : surfer.room;
        if (room == null || room.ended) return "";
        String msg = in.getOrDefault("msg", "");
        Matcher guid = GUID.matcher(msg);
        add(room, SURFER, surfer.data.getOrDefault("txtOPNumber", "User"), surfer.uuid, TEXT, msg,
                guid.find() ? guid.group(1) : UUID.randomUUID().toString());
        return lines(room, in.get("dateFrom"));
    }

    private int close(Surfer surfer) {
        if (surfer == null) return 1;
        queue.remove(surfer);
        if (surfer.room != null && !surfer.room.ended) {
            surfer.room.ended = true;
            add(surfer.room, SURFER, surfer.data.getOrDefault("txtOPNumber", "User"), surfer.uuid, USER_ENDED, "",
                    UUID.randomUUID().toString());
        }
        return 0;
    }

    private void add(Room room, int fromType, String fromName, String fromId, String code, String message, String guid) {
        Line line = new Line();
        line.fromType = fromType;
        line.fromName = fromName;
        line.fromId = fromId;
        line.code = code;
        line.message = message;
        line.guid = guid;
        line.page = room.surfer.page;
        line.time = clock = Math.max(clock + 1, System.currentTimeMillis());
        room.lines.add(line);
    }

    private static SimpleDateFormat format() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    /** The app reads one text node per element, so a value stays in one CDATA section. */
    private static String cdata(String text) {
        return "<![CDATA[" + text.replace("]]>", "]] >") + "]]>";
    }

    // ---- Officer side ----

    /** Who waits, first to be accepted first: "position uuid phone campaign" a line. */
    public synchronized String waiting() {
        StringBuilder out = new StringBuilder();
        for (Surfer s : queue) {
            out.append(position(s)).append(' ').append(s.uuid).append(' ').append(s.data.getOrDefault("txtOPNumber", "-"))
                    .append(' ').append(s.data.getOrDefault("txtCampaignName", s.campaign)).append('\n');
        }
        return out.toString();
    }

    /** Accepts the given user, or the first waiting one, into a new room; returns the room id, or null. */
    public synchronized String accept(String uuid, String officer) {
        Surfer surfer = uuid == null ? (queue.isEmpty() ? null : queue.get(0)) : surfers.get(uuid);
        if (surfer == null || !queue.remove(surfer)) return null;
        current = surfer.room = new Room("room-" + nextRoom, officer == null ? "Relay Officer" : officer, 100 + nextRoom, surfer);
        nextRoom++;
        rooms.put(current.id, current);
        return current.id;
    }

    /** Sends an officer's line to the room (null: the last room accepted); false if it is not open. */
    public synchronized boolean send(String roomId, String text) {
        String guid = UUID.randomUUID().toString();
        return officerLine(roomId, TEXT, "{\"type\":\"TEXT\",\"guid\":\"" + guid + "\",\"text\":\"" + json(text) + "\"}", guid);
    }

    /** Shows the officer typing, or paused. */
    public synchronized boolean typing(String roomId, boolean paused) {
        return officerLine(roomId, TYPING, paused ? "paused" : "", UUID.randomUUID().toString());
    }

    /** The officer ends the chat. */
    public synchronized boolean end(String roomId) {
        boolean sent = officerLine(roomId, OFFICER_ENDED, "", UUID.randomUUID().toString());
        if (sent) room(roomId).ended = true;
        return sent;
    }

    /** Every line of the room, "time fromName: text", typing and ends shown by their code. */
    public synchronized String messages(String roomId) {
        Room room = room(roomId);
        StringBuilder out = new StringBuilder();
        for (Line l : room == null ? new ArrayList<Line>() : room.lines) {
            Matcher text = JSON_TEXT.matcher(l.message);
            out.append(format().format(new Date(l.time))).append(' ').append(l.fromName).append(": ")
                    .append(text.find() ? unjson(text.group(1))
                            : "[" + l.code + (l.message.isEmpty() ? "" : " " + l.message) + "]").append('\n');
        }
        return out.toString();
    }

    /** The next call of operation op answers with code (its errorCode, StatusCode or result). */
    public synchronized void failNext(String op, int code) {
        failNext.put(op, code);
    }

    /** Whether officers are on duty (TheDriveConnect's IsAgentWorking). */
    public synchronized void officersWorking(boolean working) {
        officersWorking = working;
    }

    private Room room(String roomId) {
        return roomId == null ? current : rooms.get(roomId);
    }

    private boolean officerLine(String roomId, String code, String message, String guid) {
        Room room = room(roomId);
        if (room == null || room.ended) return false;
        add(room, AGENT, room.agent, String.valueOf(room.agentId), code, message, guid);
        return true;
    }

    private static String json(String text) {
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') out.append('\\').append(c);
            else if (c < 0x20 || "<>&='".indexOf(c) >= 0) out.append(String.format("\\u%04x", (int) c));
            else out.append(c);
        }
        return out.toString();
    }

    /** A JSON string's content as text: \\uXXXX and \\x escapes undone. */
    private static String unjson(String json) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            if (c != '\\' || i + 1 == json.length()) {
                out.append(c);
                continue;
            }
            char e = json.charAt(++i);
            if (e == 'u' && i + 4 < json.length()) {
                out.append((char) Integer.parseInt(json.substring(i + 1, i + 5), 16));
                i += 4;
            } else {
                out.append(e == 'n' ? '\n' : e == 't' ? '\t' : e);
            }
        }
        return out.toString();
    }

    private void officer(HttpExchange ex) throws Exception {
        Map<String, String> q = new HashMap<>();
        String form = ex.getRequestURI().getRawQuery() + "&" + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        String room = q.get("room");
        String what = ex.getRequestURI().getPath().substring("/officer/".length());
        String out;
        switch (what) {
            case "waiting": out = waiting(); break;
            case "accept": out = accept(q.get("uuid"), q.get("name")); break;
            case "send": out = send(room, q.getOrDefault("text", "")) ? "sent" : null; break;
            case "typing": out = typing(room, "true".equals(q.get("paused"))) ? "typing" : null; break;
            case "end": out = end(room) ? "ended" : null; break;
            case "messages": out = messages(room); break;
            case "fail": failNext(q.get("op"), Integer.parseInt(q.get("code"))); out = "ok"; break;
            case "working": officersWorking(!"false".equals(q.get("on"))); out = "ok"; break;
            default: reply(ex, 404, "text/plain", "Unknown officer path " + what); return;
        }
        if (out == null) reply(ex, 409, "text/plain", "No one waiting, or no open chat\n");
        else reply(ex, 200, "text/plain", out.endsWith("\n") || out.isEmpty() ? out : out + "\n");
    }
}
