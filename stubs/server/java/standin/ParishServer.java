package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the parish app's server, on 127.0.0.1: both hosts, the main one under /church/api/
 * and the lectionary one under /lectionary/, served from one data file (stubs/server/data.json),
 * and the photos and magazine issues that it links to under /church/files/.
 * Each list section returns only the rows whose last_modified is after the modified_date asked,
 * and modified_date.php reports each section's newest last_modified. Logins, OTPs, passwords,
 * contact messages, locations and logouts are kept in memory, so a later call sees them. The OTP
 * goes to an SMS outbox instead of a phone.
 */
public class ParishServer {
    public static final String MAIN = "/church/api/";
    public static final String LECTIONARY = "/lectionary/";
    public static final String FILES = "/church/files/";

    /** The data file's content; a test may change it, raising last_modified as the real server does. */
    public final JsonObject data;
    /** Messages as an SMS gateway would send them: mobile number to text. */
    public final Map<String, String> smsOutbox = new HashMap<>();
    public final List<JsonObject> contactMessages = new ArrayList<>();
    /** The endpoints asked for, in order. */
    public final List<String> requests = new ArrayList<>();
    public final Map<String, String[]> locations = new HashMap<>();
    /** Endpoints that answer with a server error (HTTP 500), as a failing server does; a test sets them. */
    public final Set<String> failing = ConcurrentHashMap.newKeySet();
    private final Map<String, String> otps = new HashMap<>();
    private final HttpServer server;
    private final Path files;

    public ParishServer(String dataFile, int port) throws IOException {
        files = Paths.get(dataFile).resolveSibling("files");
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String mainUrl() {
        return "http://127.0.0.1:" + port() + MAIN;
    }

    public String lectionaryUrl() {
        return "http://127.0.0.1:" + port() + LECTIONARY;
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(path.substring(path.lastIndexOf('/') + 1));
        JsonObject reply;
        int code = 200;
        if (path.startsWith(FILES)) {
            Path file = files.resolve(path.substring(FILES.length()));
            if (Files.isRegularFile(file)) {
                send(exchange, 200, Files.readAllBytes(file), path.endsWith(".pdf") ? "application/pdf" : "image/png");
                return;
            }
            reply = null;
        } else if (path.startsWith(LECTIONARY)) {
            reply = lectionary(path.substring(LECTIONARY.length()));
        } else {
            JsonElement body = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
            JsonObject request = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
            if (!path.startsWith(MAIN)) {
                reply = null;
            } else if (failing.contains(path.substring(MAIN.length()))) {
                code = 500;
                reply = status(0);
            } else if (text(request, "key").isEmpty()) {
                code = 401;
                reply = status(0);
                reply.addProperty("msg", "Invalid key");
            } else {
                reply = main(path.substring(MAIN.length()), request);
            }
        }
        if (reply == null) {
            code = 404;
            reply = status(0);
        }
        System.out.println("[stand-in] " + path + " -> " + code);
        // Links to the stand-in's own files name it as {server} in the data file.
        send(exchange, code, reply.toString().replace("{server}", "http://127.0.0.1:" + port()).getBytes(StandardCharsets.UTF_8), "application/json");
    }

    private static void send(HttpExchange exchange, int code, byte[] bytes, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject main(String endpoint, JsonObject request) {
        String since = text(request, "modified_date");
        JsonObject reply = status(1);
        switch (endpoint) {
            case "version.php":
                reply.add("version", data.get("version"));
                reply.add("access", data.get("access"));
                return reply;
            case "termcondition.php":
                JsonObject terms = new JsonObject();
                terms.add("term_condition", data.get("terms"));
                reply.add("terms", terms);
                return reply;
            case "contact.php":
                contactMessages.add(request);
                reply.addProperty("status", "1");
                return reply;
            case "login.php":
                return login(request);
            case "otp_verify.php":
                String otp = otps.get(text(request, "mobile_no"));
                if (otp == null || !otp.equals(text(request, "otp_code"))) {
                    reply = status(0);
                    reply.addProperty("msg", "Invalid OTP");
                } else {
                    otps.remove(text(request, "mobile_no"));
                    reply.addProperty("msg", "OTP verified");
                }
                return reply;
            case "change_pass.php":
                JsonObject user = user("id", text(request, "userid"));
                if (user == null || text(request, "password").isEmpty()) {
                    reply = status(0);
                    reply.addProperty("msg", "Password not changed");
                } else {
                    user.addProperty("password", text(request, "password"));
                    reply.addProperty("msg", "Password changed successfully");
                }
                return reply;
            case "logout.php":
                return reply;
            case "location_update.php":
                locations.put(text(request, "userid"), new String[]{text(request, "lat"), text(request, "lon")});
                return reply;
            case "modified_date.php":
                JsonObject dates = new JsonObject();
                for (String section : new String[]{"flashnews", "immanueldoothan", "history", "members", "news", "parish", "worshiptime", "meeting", "message", "commitee", "obituary"}) {
                    dates.addProperty(section, newest(data.get(section)));
                }
                reply.add("modified_date", dates);
                return reply;
            case "directory.php":
                return list(reply, "members", "members", since);
            case "prayer_meetings.php":
                return list(reply, "meeting", "messages", since);
            case "immanueldoothan.php":
                return list(reply, "immanueldoothan", "immanueldoothan", since);
            case "worshiptime.php":
                return list(reply, "worshiptime", "workshiptime", since);
            case "announcement.php":
                return list(reply, "news", "news_event", since);
            case "obituary.php":
                return list(reply, "obituary", "obituary", since);
            case "flashnews.php":
                return list(reply, "flashnews", "flashnews", since);
            // The single records and the committee come whole: the app replaces what it has.
            case "achans_message.php":
                return whole(reply, "message", "messages");
            case "parish.php":
                return whole(reply, "parish", "parish");
            case "parish_history.php":
                return whole(reply, "history", "history");
            case "committee.php":
                return whole(reply, "commitee", "commitee");
            default:
                return null;
        }
    }

    private JsonObject login(JsonObject request) {
        JsonObject user = user("phone", text(request, "mobile"));
        if (user == null || !text(user, "password").equals(text(request, "password"))) {
            JsonObject reply = new JsonObject();
            reply.addProperty("status", "0");
            reply.addProperty("msg", "Invalid mobile number or password");
            return reply;
        }
        String otp = String.format("%04d", new Random().nextInt(10000));
        otps.put(text(user, "phone"), otp);
        smsOutbox.put(text(user, "phone"), otp);
        System.out.println("[stand-in] SMS to " + text(user, "phone") + ": your OTP is " + otp);
        JsonObject shown = user.deepCopy();
        shown.remove("password");
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "1");
        reply.addProperty("response", "login");
        reply.addProperty("msg", "OTP sent");
        reply.add("data", shown);
        return reply;
    }

    private JsonObject lectionary(String endpoint) {
        JsonObject lectionary = data.getAsJsonObject("lectionary");
        JsonObject reply = new JsonObject();
        if (endpoint.equals("updateddateall.php")) {
            reply.addProperty("response", "allupdateddate");
            reply.add("lectionary_date", lectionary.get("last_updated_date"));
        } else if (endpoint.equals("lectionary.php")) {
            reply = lectionary.deepCopy();
            reply.addProperty("response", "lectionary");
        } else {
            return null;
        }
        return reply;
    }

    private JsonObject list(JsonObject reply, String section, String key, String since) {
        JsonArray rows = new JsonArray();
        for (JsonElement row : data.getAsJsonArray(section)) {
            if (after(text(row.getAsJsonObject(), "last_modified"), since)) {
                rows.add(row);
            }
        }
        reply.addProperty("modified_date", newest(data.get(section)));
        reply.add(key, rows);
        return reply;
    }

    private JsonObject whole(JsonObject reply, String section, String key) {
        reply.addProperty("modified_date", newest(data.get(section)));
        reply.add(key, data.get(section));
        return reply;
    }

    /** The newest last_modified of a record, or of the rows (and their nested rows) of a list. */
    private static String newest(JsonElement section) {
        long newest = 0;
        List<JsonElement> todo = new ArrayList<>();
        todo.add(section);
        while (!todo.isEmpty()) {
            JsonElement element = todo.remove(0);
            if (element.isJsonArray()) {
                element.getAsJsonArray().forEach(todo::add);
            } else if (element.isJsonObject()) {
                for (Map.Entry<String, JsonElement> field : element.getAsJsonObject().entrySet()) {
                    if (field.getKey().equals("last_modified")) {
                        newest = Math.max(newest, Long.parseLong(field.getValue().getAsString()));
                    } else {
                        todo.add(field.getValue());
                    }
                }
            }
        }
        return String.valueOf(newest);
    }

    private static boolean after(String modified, String since) {
        try {
            return Long.parseLong(modified) > Long.parseLong(since);
        } catch (NumberFormatException e) {
            return true;
        }
    }

    private JsonObject user(String field, String value) {
        for (JsonElement user : data.getAsJsonArray("users")) {
            if (text(user.getAsJsonObject(), field).equals(value)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject status(int status) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        return reply;
    }

    private static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** Runs the stand-in alone: data file and port from the arguments. */
    public static void main(String[] args) throws IOException {
        ParishServer server = new ParishServer(args.length > 0 ? args[0] : "stubs/server/data.json", args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("[stand-in] main host " + server.mainUrl() + ", lectionary host " + server.lectionaryUrl());
    }
}
