/* Stand-in for the app's backend (not available): a small HTTP server on the loopback address
 * serving the endpoints the app calls, working on an in-memory Store seeded from seed.json. */
package com.telvefen.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Arrays;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every reply is HTTP 200 with the envelope {"respCode", "respMsg", "data"}: "1" success, "401"
 * login needed, any other code a failure whose respMsg the app shows. Endpoints are registered
 * with {@link #on} by the *Api classes; a handler returns the payload or throws {@link Fail}.
 * Requests run one at a time, so handlers need no locking.
 *
 * <pre>
 * StandInServer server = new StandInServer().start();
 * System.setProperty("telvefen.host", server.baseUrl());  // read by HttpConfig at app start
 * …
 * server.stop();
 * </pre>
 */
public class StandInServer {

    /** The path the app's base URL ends with, as in BuildConfig.HOST_URL. */
    public static final String PREFIX = "/api";

    /** The path uploaded files are served under. */
    public static final String FILES = "/files/";

    /** One endpoint: returns the payload (any object Gson can write, or null). */
    public interface Handler {
        Object handle(Request request);
    }

    /** Ends a request with a code other than success, e.g. "0" failure, "2" done, "401". */
    public static class Fail extends RuntimeException {
        final String code;

        public Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    /** Uploaded files by name, served back under {@link #FILES}. */
    private final Map<String, byte[]> files = new HashMap<>();
    private HttpServer server;

    public StandInServer() {
        this(Store.seeded());
    }

    public StandInServer(Store store) {
        this.store = store;
        ContentApi.register(this);
        LoginApi.register(this);
        MineApi.register(this);
        SettingsApi.register(this);
        ChatApi.register(this);
        MoneyApi.register(this);
        DocumentApi.register(this);
        OrderApi.register(this);
        HomeApi.register(this);
    }

    public Store store() {
        return store;
    }

    /**
     * Registers an endpoint, e.g. on("POST", "/index/about", request -> …). The path is the
     * one the app writes, with or without its leading slash. Answers the handler it replaces.
     */
    public Handler on(String method, String path, Handler handler) {
        return routes.put(method + " /" + path.replaceFirst("^/", ""), handler);
    }

    /**
     * Starts on a free port of the loopback address.
     */
    public StandInServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.createContext(FILES, this::serveFile);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The base URL the app is to use, ending with "/" like BuildConfig.HOST_URL.
     */
    public String baseUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + PREFIX + "/";
    }

    /**
     * Keeps an uploaded file under name (a plain file name) and answers the URL it is served at.
     */
    public String keepFile(String name, byte[] bytes) {
        files.put(name, bytes);
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + FILES + name;
    }

    private void serveFile(HttpExchange exchange) throws IOException {
        byte[] body = files.get(exchange.getRequestURI().getPath().substring(FILES.length()));
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) {
                out.write(body);
            }
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        JsonObject envelope = new JsonObject();
        int status = 200;
        try {
            String path = exchange.getRequestURI().getPath();
            Handler handler = path.startsWith(PREFIX + "/")
                    ? routes.get(exchange.getRequestMethod() + " " + path.substring(PREFIX.length())) : null;
            if (handler == null) {
                status = 404;
                throw new Fail("404", "接口不存在");
            }
            Object data = handler.handle(new Request(exchange, store));
            envelope.addProperty("respCode", "1");
            envelope.addProperty("respMsg", "操作成功");
            envelope.add("data", GSON.toJsonTree(data));
        } catch (Fail fail) {
            envelope.addProperty("respCode", fail.code);
            envelope.addProperty("respMsg", fail.getMessage());
            envelope.add("data", null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            envelope.addProperty("respCode", "500");
            envelope.addProperty("respMsg", String.valueOf(e));
        }
        byte[] body = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * A file part of a multipart request.
     */
    public static class Upload {
        public final String filename;
        public final byte[] bytes;

        Upload(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    /**
     * One request: its parameters from the query and the body (form, JSON object or multipart,
     * told apart by the body, since the app's interceptor may also send a JSON Content-Type),
     * and the user its token header belongs to.
     */
    public static class Request {
        private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";,]+)");
        private static final Pattern PART_NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
        private static final Pattern PART_FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

        private final Store store;
        private final String token;
        private final Map<String, String> params = new LinkedHashMap<>();
        private final Map<String, Upload> files = new LinkedHashMap<>();

        Request(HttpExchange exchange, Store store) throws IOException {
            this.store = store;
            this.token = exchange.getRequestHeaders().getFirst("token");
            parseForm(exchange.getRequestURI().getRawQuery());
            byte[] body = readAll(exchange.getRequestBody());
            String boundary = null;
            List<String> types = exchange.getRequestHeaders().get("Content-Type");
            if (types != null) {
                for (String type : types) {
                    Matcher matcher = BOUNDARY.matcher(type);
                    if (type.startsWith("multipart/") && matcher.find()) {
                        boundary = matcher.group(1);
                    }
                }
            }
            String text = new String(body, StandardCharsets.UTF_8);
            if (boundary != null) {
                parseMultipart(body, boundary);
            } else if (text.trim().startsWith("{")) {
                for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                    JsonElement value = entry.getValue();
                    if (!value.isJsonNull()) {
                        params.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
                    }
                }
            } else {
                parseForm(text);
            }
        }

        /** The parameter as sent, or null. */
        public String param(String name) {
            return params.get(name);
        }

        /** The parameter, failing the request when it is missing or empty. */
        public String require(String name) {
            String value = params.get(name);
            if (value == null || value.isEmpty()) {
                throw new Fail("0", "缺少参数：" + name);
            }
            return value;
        }

        public Upload file(String name) {
            return files.get(name);
        }

        /**
         * The logged-in user (a row of "users" holding the request's token); fails with "401"
         * when the token is missing or belongs to nobody.
         */
        public JsonObject user() {
            JsonObject user = token == null || token.isEmpty() ? null : store.findBy("users", "token", token);
            if (user == null) {
                throw new Fail("401", "您尚未登录或登录已过期");
            }
            return user;
        }

        private void parseForm(String form) throws UnsupportedEncodingException {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                if (!key.isEmpty()) {
                    params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }

        /** Parts follow "--boundary" lines; each has headers, a blank line, its bytes. */
        private void parseMultipart(byte[] body, String boundary) {
            byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] blankLine = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            // The first boundary line has no CRLF in front of it.
            int pos = indexOf(body, Arrays.copyOfRange(delimiter, 2, delimiter.length), 0);
            pos = pos < 0 ? body.length : pos + delimiter.length - 2;
            // "--" after a boundary ends the body.
            while (pos + 2 <= body.length && body[pos] != '-') {
                int headersEnd = indexOf(body, blankLine, pos);
                int end = headersEnd < 0 ? -1 : indexOf(body, delimiter, headersEnd + blankLine.length);
                if (end < 0) {
                    return;
                }
                String headers = new String(body, pos, headersEnd - pos, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, headersEnd + blankLine.length, end);
                Matcher name = PART_NAME.matcher(headers);
                Matcher filename = PART_FILENAME.matcher(headers);
                if (name.find()) {
                    if (filename.find()) {
                        files.put(name.group(1), new Upload(filename.group(1), content));
                    } else {
                        params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                    }
                }
                pos = end + delimiter.length;
            }
        }

        private static int indexOf(byte[] haystack, byte[] needle, int from) {
            outer:
            for (int i = from; i <= haystack.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) {
                    if (haystack[i + j] != needle[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
