// Stand-in for the app's backend: one HTTP request and the ways to answer it.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Call {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final HttpExchange exchange;
    final String method;
    /** Path without the leading slash, runs of slashes folded into one. */
    final String path;
    final Map<String, List<String>> query = new LinkedHashMap<>();
    final byte[] body;
    private JsonElement json;
    private boolean jsonRead;

    Call(HttpExchange exchange) throws IOException {
        this.exchange = exchange;
        this.method = exchange.getRequestMethod().toUpperCase();
        String raw = exchange.getRequestURI().getRawPath();
        this.path = raw.replaceAll("/+", "/").replaceFirst("^/", "");
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
                query.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
            }
        }
        this.body = exchange.getRequestBody().readAllBytes();
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** The request body as JSON, or null when it is empty or not JSON. */
    JsonElement json() {
        if (!jsonRead) {
            jsonRead = true;
            try {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                json = text.isEmpty() ? null : JsonParser.parseString(text);
            } catch (Exception e) {
                json = null;
            }
        }
        return json;
    }

    JsonObject jsonObject() {
        JsonElement e = json();
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** First value of a query parameter, else of the same key in a JSON object body, else def. */
    String param(String name, String def) {
        List<String> values = query.get(name);
        if (values != null && !values.isEmpty()) return values.get(0);
        JsonObject o = jsonObject();
        if (o.has(name) && o.get(name).isJsonPrimitive()) return o.get(name).getAsString();
        return def;
    }

    int intParam(String name, int def) {
        try {
            return Integer.parseInt(param(name, String.valueOf(def)).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Values of name[] (and name) in the query, with "_"-joined picks split apart. */
    List<String> values(String name) {
        List<String> out = new ArrayList<>();
        for (String key : new String[]{name + "[]", name}) {
            for (String v : query.getOrDefault(key, List.of())) {
                for (String part : v.split("_")) if (!part.isEmpty()) out.add(part);
            }
        }
        return out;
    }

    /** Path segments after the given marker path, or null when the path does not contain it. */
    List<String> after(String marker) {
        String p = "/" + path + "/";
        int i = p.indexOf("/" + marker + "/");
        if (i < 0) {
            if (p.endsWith("/" + marker + "/")) return new ArrayList<>();
            return null;
        }
        String rest = p.substring(i + marker.length() + 2);
        List<String> out = new ArrayList<>();
        for (String s : rest.split("/")) if (!s.isEmpty()) out.add(decode(s));
        return out;
    }

    String remoteIp() {
        return exchange.getRemoteAddress().getAddress().getHostAddress();
    }

    void json(int status, JsonElement payload) throws IOException {
        send(status, "application/json; charset=utf-8", GSON.toJson(payload).getBytes(StandardCharsets.UTF_8));
    }

    void ok(JsonElement payload) throws IOException {
        json(200, payload);
    }

    /** An error body in the shape the app's CoroutineConn reads: {"code": n, "message": "..."}. */
    void error(int status, int code, String message) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        json(status, o);
    }

    void send(int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        // the front asks for one request per connection; say so, so clients do not reuse it
        exchange.getResponseHeaders().set("Connection", "close");
        boolean head = method.equals("HEAD");
        exchange.sendResponseHeaders(status, head ? -1 : bytes.length == 0 ? -1 : bytes.length);
        if (!head && bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }
}
