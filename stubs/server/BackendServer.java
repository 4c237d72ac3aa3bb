// Stands in for the app's backend API server, which is not part of this project: HTTP plumbing (routing, tokens, envelope, multipart).
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A small working replacement for the app's backend: serves the {@code /dmms/...} endpoints on
 * 127.0.0.1 from an in-memory store loaded from a plain JSON data file. Every answer except the
 * file download and the relation upload is the envelope {@code {code, message, status, data}}.
 */
public final class BackendServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Api api;
    private final List<Route> routes = new ArrayList<>();

    private BackendServer(HttpServer http, ExecutorService pool, Api api) {
        this.http = http;
        this.pool = pool;
        this.api = api;
    }

    /** Starts serving on 127.0.0.1:{@code port} (0 = any free port) with the data in {@code dataFile}. */
    public static BackendServer start(int port, File dataFile) {
        try {
            Api api = new Api(dataFile);
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            });
            BackendServer server = new BackendServer(http, pool, api);
            api.register(server);
            http.createContext("/", server::handle);
            http.createContext("/tiles/", TileServer::handle);
            http.setExecutor(pool);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** For tests: gives a project another template id, as an edit on the server would. */
    public void setProjectTemplate(String prjId, String tplId) {
        synchronized (api) {
            api.setProjectTemplate(prjId, tplId);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Port from args[0] or -Dserver.port (default 0 = any free port); data from -Dserver.data. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("server.port", 0);
        File data = new File(System.getProperty("server.data", "stubs/server/data.json"));
        BackendServer server = start(port, data);
        System.out.println("backend stand-in listening on http://127.0.0.1:" + server.port());
    }

    // ---------------------------------------------------------------- routing

    interface Handler {
        Object handle(Request r);
    }

    private record Route(String method, String[] parts, boolean open, Handler handler) {}

    /** Registers {@code method path}; path segments written {name} bind path variables. */
    void on(String method, String path, Handler handler) {
        routes.add(new Route(method, path.split("/"), false, handler));
    }

    /** Same as {@link #on}, but the call needs no token. */
    void open(String method, String path, Handler handler) {
        routes.add(new Route(method, path.split("/"), true, handler));
    }

    /** A data-less error answer: status false with the given code and message. */
    static final class ApiException extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiException(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** An answer written as it is, without the envelope. */
    record Raw(JsonElement body) {}

    /** A file answer: the bytes with their type and name. */
    record FileBody(String name, String contentType, byte[] bytes) {}

    /** An uploaded multipart file. */
    record Upload(String fileName, String contentType, byte[] bytes) {}

    /** One request: parameters from the query, a form body or multipart text fields; path variables; body. */
    static final class Request {
        final String method;
        final Map<String, String> params = new HashMap<>();
        final Map<String, String> vars = new HashMap<>();
        final Map<String, Upload> files = new HashMap<>();
        final List<String> tokens = new ArrayList<>();
        byte[] body = new byte[0];
        JsonObject user;
        String token;

        Request(String method) {
            this.method = method;
        }

        String param(String name) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? null : v;
        }

        String param(String name, String fallback) {
            String v = param(name);
            return v == null ? fallback : v;
        }

        int intParam(String name, int fallback) {
            String v = param(name);
            try {
                return v == null ? fallback : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw new ApiException(400, "参数错误: " + name);
            }
        }

        String var(String name) {
            return vars.get(name);
        }

        JsonObject json() {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) throw new ApiException(400, "请求体为空");
            JsonElement e = JsonParser.parseString(text);
            if (!e.isJsonObject()) throw new ApiException(400, "请求体应为JSON对象");
            return e.getAsJsonObject();
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            // "//dmms/..." parses as an authority ("dmms") plus a path, so read the raw text instead
            URI uri = ex.getRequestURI();
            String raw = uri.getScheme() == null ? uri.getRawSchemeSpecificPart().split("\\?", 2)[0] : uri.getRawPath();
            String path = raw.replaceAll("/{2,}", "/").replaceAll("^/|/$", "");
            String[] parts = path.split("/");
            Request req = new Request(ex.getRequestMethod().toUpperCase());
            Route route = match(req, parts);
            if (route == null) {
                send(ex, 404, envelope(404, "接口不存在: " + req.method + " /" + path, false, JsonNull.INSTANCE));
                return;
            }
            readParams(ex, req);
            boolean download = path.endsWith("file/download");
            int status = 200;
            JsonElement json = null;
            FileBody file = null;
            synchronized (api) {
                try {
                    if (!route.open && !api.authenticate(req)) {
                        status = download ? 401 : 200;
                        json = envelope(401, "登录已失效，请重新登录", false, JsonNull.INSTANCE);
                    } else {
                        Object result = route.handler.handle(req);
                        if (result instanceof FileBody f) file = f;
                        else if (result instanceof Raw r) json = r.body().deepCopy();
                        else json = envelope(200, "操作成功", true, GSON.toJsonTree(result).deepCopy());
                    }
                } catch (ApiException e) {
                    status = download && e.code == 404 ? 404 : 200;
                    json = envelope(e.code, e.getMessage(), false, JsonNull.INSTANCE);
                } catch (RuntimeException e) {
                    json = envelope(400, "请求错误: " + e, false, JsonNull.INSTANCE);
                }
            }
            if (file != null) {
                ex.getResponseHeaders().set("Content-Type", file.contentType());
                ex.getResponseHeaders().set("Content-Disposition", "inline; filename*=UTF-8''"
                        + URLEncoder.encode(file.name(), StandardCharsets.UTF_8).replace("+", "%20"));
                writeBytes(ex, 200, file.bytes());
            } else {
                send(ex, status, json);
            }
        }
    }

    private Route match(Request req, String[] parts) {
        for (Route r : routes) {
            String method = req.method.equals("HEAD") ? "GET" : req.method;
            if (!r.method.equals(method) || r.parts.length != parts.length) continue;
            Map<String, String> vars = new HashMap<>();
            boolean ok = true;
            for (int i = 0; i < parts.length && ok; i++) {
                String p = r.parts[i];
                if (p.startsWith("{")) vars.put(p.substring(1, p.length() - 1), decode(parts[i]));
                else ok = p.equals(parts[i]);
            }
            if (ok) {
                req.vars.putAll(vars);
                return r;
            }
        }
        return null;
    }

    private static void readParams(HttpExchange ex, Request req) throws IOException {
        parseForm(ex.getRequestURI().getRawQuery(), req.params);
        try (InputStream in = ex.getRequestBody()) {
            req.body = in.readAllBytes();
        }
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        if (type.startsWith("multipart/form-data")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?", Pattern.CASE_INSENSITIVE)
                    .matcher(ex.getRequestHeaders().getFirst("Content-Type"));
            if (m.find()) parseMultipart(req.body, m.group(1), req.params, req.files);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(req.body, StandardCharsets.UTF_8), req.params);
        }
        // token candidates, most specific first: query or form field, then the header
        if (req.params.get("access_token") != null) req.tokens.add(req.params.get("access_token"));
        String header = ex.getRequestHeaders().getFirst("access_token");
        if (header != null) req.tokens.add(header);
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            into.putIfAbsent(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, String> fields, Map<String, Upload> files) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Pattern name = Pattern.compile("[;\\s]name=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
        Pattern fileName = Pattern.compile("[;\\s]filename=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
        Pattern partType = Pattern.compile("(?im)^content-type:\\s*(.+)$");
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headerEnd = indexOf(body, blank, start);
            int next = headerEnd < 0 ? -1 : indexOf(body, delim, headerEnd + blank.length);
            if (next < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + blank.length, Math.max(headerEnd + blank.length, next - 2));
            Matcher n = name.matcher(headers);
            if (n.find()) {
                Matcher f = fileName.matcher(headers);
                if (f.find()) {
                    Matcher t = partType.matcher(headers);
                    files.put(n.group(1), new Upload(f.group(1), t.find() ? t.group(1).trim() : "application/octet-stream", content));
                } else {
                    fields.putIfAbsent(n.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    static JsonObject envelope(int code, String message, boolean status, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.addProperty("status", status);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    private static void send(HttpExchange ex, int status, JsonElement body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        writeBytes(ex, status, GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void writeBytes(HttpExchange ex, int status, byte[] bytes) throws IOException {
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head || bytes.length == 0 ? -1 : bytes.length);
        if (head || bytes.length == 0) return;
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
