// Stands in for the account REST server the app logs in with: login, session check,
// session refresh, logout and account deletion, answering JSON in the app's CnxBodyResponse shape.
// Accounts come from a data file (see accounts.txt); what happens afterwards is kept in memory only.
// Serves on 127.0.0.1 only.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class AccountServer {
    public static final int DEFAULT_PORT = 18081;
    static final String COOKIE = "remember-me";
    static final long SESSION_MILLIS = 24L * 60 * 60 * 1000;

    static final String DUPLICATE_REQUEST = "13";
    static final String PENDING = "102";
    static final String SESSION_EXPIRED = "106";
    static final String NOT_VERIFIED = "2067";
    static final String WRONG_DETAILS = "2073";
    static final String LOCK_WARNING = "2082";
    static final String LOCKED = "2083";
    static final String SUSPENDED = "2087";

    static final class Account {
        final String mobile;
        final String password;
        final String id;
        String state;
        int failures;

        Account(String mobile, String password, String id, String state) {
            this.mobile = mobile;
            this.password = password;
            this.id = id;
            this.state = state;
        }
    }

    static final class Session {
        final Account account;
        long expiresAt;

        Session(Account account, long expiresAt) {
            this.account = account;
            this.expiresAt = expiresAt;
        }
    }

    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Set<String> requestIds = new HashSet<>();
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new Gson();
    private HttpServer http;

    private AccountServer() {
    }

    /** Loads the accounts from the file and serves on 127.0.0.1:port (0 = any free port). */
    public static AccountServer start(int port, Path accountsFile) throws IOException {
        AccountServer server = new AccountServer();
        server.load(accountsFile);
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.http.createContext("/", server::handle);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        Path file = Paths.get(args.length > 0 ? args[0] : "stubs/server/accounts.txt");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_PORT;
        AccountServer server = start(port, file);
        System.out.println("Account server on http://127.0.0.1:" + server.port() + "/ with " + file);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Test back door: every open session is expired, so the next check or refresh answers 106. */
    public synchronized void expireSessions() {
        sessions.clear();
    }

    /**
     * One account a line, fields split by blanks: mobile number, password, id, state (active,
     * pending, not verified, suspended or locked). Blank lines and lines starting with # are skipped.
     */
    private void load(Path file) throws IOException {
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] f = line.split("\\s+", 4);
            if (f.length < 4) throw new IOException("bad account line: " + line);
            accounts.put(f[0], new Account(f[0], f[1], f[2], f[3].replaceAll("\\s+", " ").toLowerCase()));
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, null, null);
                return;
            }
            JsonObject body;
            try (InputStream in = exchange.getRequestBody()) {
                JsonElement parsed = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                if (!parsed.isJsonObject()) throw new IllegalArgumentException();
                body = parsed.getAsJsonObject();
            } catch (RuntimeException e) {
                send(exchange, 400, null, null);
                return;
            }
            String requestId = text(body, "requestIdentificationNumber");
            if (requestId != null && !requestIds.add(requestId)) {
                send(exchange, 200, failure(DUPLICATE_REQUEST), null);
                return;
            }
            switch (path) {
                case "/login":
                    login(exchange, body);
                    break;
                case "/session/check":
                case "/session/refresh":
                    checkSession(exchange, path.endsWith("refresh"));
                    break;
                case "/logout":
                    String token = cookie(exchange);
                    if (token != null) sessions.remove(token);
                    send(exchange, 200, success(null), null);
                    break;
                case "/account/delete":
                    deleteAccount(exchange, body);
                    break;
                default:
                    send(exchange, 404, null, null);
            }
        } finally {
            exchange.close();
        }
    }

    private void login(HttpExchange exchange, JsonObject body) throws IOException {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Basic ")) {
            send(exchange, 401, null, null);
            return;
        }
        Account account = accounts.get(String.valueOf(text(body, "userName")));
        if (account == null) {
            send(exchange, 200, failure(WRONG_DETAILS), null);
            return;
        }
        if (account.state.equals("locked")) {
            send(exchange, 200, failure(LOCKED), null);
            return;
        }
        if (!account.password.equals(decode(text(body, "password")))) {
            account.failures++;
            String code = WRONG_DETAILS;
            if (account.failures >= 3) {
                account.state = "locked";
                code = LOCKED;
            } else if (account.failures == 2) {
                code = LOCK_WARNING;
            }
            send(exchange, 200, failure(code), null);
            return;
        }
        account.failures = 0;
        switch (account.state) {
            case "pending":
                send(exchange, 200, failure(PENDING), null);
                return;
            case "not verified":
                send(exchange, 200, failure(NOT_VERIFIED), null);
                return;
            case "suspended":
                send(exchange, 200, failure(SUSPENDED), null);
                return;
            default:
        }
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        sessions.put(token, new Session(account, System.currentTimeMillis() + SESSION_MILLIS));
        send(exchange, 200, success(account), COOKIE + "=" + token + "; Path=/; HttpOnly");
    }

    private void checkSession(HttpExchange exchange, boolean refresh) throws IOException {
        Session session = session(exchange);
        if (session == null) {
            send(exchange, 200, failure(SESSION_EXPIRED), null);
            return;
        }
        if (refresh) session.expiresAt = System.currentTimeMillis() + SESSION_MILLIS;
        send(exchange, 200, success(session.account), null);
    }

    private void deleteAccount(HttpExchange exchange, JsonObject body) throws IOException {
        Session session = session(exchange);
        if (session == null) {
            send(exchange, 200, failure(SESSION_EXPIRED), null);
            return;
        }
        if (!session.account.id.equals(text(body, "userId"))) {
            send(exchange, 200, failure(null), null);
            return;
        }
        accounts.remove(session.account.mobile);
        sessions.values().removeIf(s -> s.account == session.account);
        send(exchange, 200, success(null), null);
    }

    /** The session of the request's remember-me cookie, or null when unknown, expired or deleted. */
    private Session session(HttpExchange exchange) {
        String token = cookie(exchange);
        Session session = token == null ? null : sessions.get(token);
        if (session == null) return null;
        if (session.expiresAt < System.currentTimeMillis() || accounts.get(session.account.mobile) != session.account) {
            sessions.remove(token);
            return null;
        }
        return session;
    }

    private static String cookie(HttpExchange exchange) {
        for (String header : exchange.getRequestHeaders().getOrDefault("Cookie", java.util.List.of())) {
            for (String pair : header.split(";")) {
                String[] kv = pair.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(COOKIE) && !kv[1].isEmpty()) return kv[1];
            }
        }
        return null;
    }

    private static String text(JsonObject body, String name) {
        JsonElement e = body.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String decode(String base64) {
        if (base64 == null) return null;
        try {
            return new String(Base64.getDecoder().decode(base64), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static JsonObject success(Account account) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 0);
        answer.add("keyValuePairs", new JsonArray());
        if (account != null) {
            JsonObject bean = new JsonObject();
            bean.addProperty("id", account.id);
            answer.add("userContractBean", bean);
        }
        return answer;
    }

    /** Status 1 with ERROR_CODE = code; a null code sends no pairs (the app shows its general error). */
    private static JsonObject failure(String code) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        JsonArray pairs = new JsonArray();
        if (code != null) {
            JsonObject pair = new JsonObject();
            pair.addProperty("key", "ERROR_CODE");
            pair.addProperty("value", code);
            pairs.add(pair);
        }
        answer.add("keyValuePairs", pairs);
        return answer;
    }

    private void send(HttpExchange exchange, int code, JsonObject answer, String setCookie) throws IOException {
        System.out.println("account server: " + exchange.getRequestURI().getPath() + " -> " + code
                + (answer == null ? "" : " " + answer));
        if (setCookie != null) exchange.getResponseHeaders().add("Set-Cookie", setCookie);
        if (answer == null) {
            exchange.sendResponseHeaders(code, -1);
            return;
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
