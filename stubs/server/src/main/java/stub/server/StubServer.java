// Stand-in for the app's backend: starts the HTTP server on 127.0.0.1, sends each request to the
// handler of its call group (JSON-RPC 2.0 posts by method name, the rest by path), and keeps what
// the app reported (ad logs, push tokens) for tests to read back. A test shapes the catalogue before
// the app starts: addNotice, publishVersion, setOutOfService, setMidrollBreaks.
//
// Run: cd stubs/server && mvn -q -B package && java -jar target/stub-server-1.0.jar [port]
// Paths match whatever service prefix config/no_auth handed out (cdi/, tyt/api/, ...):
//   GET  .../config/no_auth                      service URL lists, all pointing here
//   GET  epg/epg_tv_<sha256>_<date>.zip          EPG SQLite database, zipped
//   GET  .../content/menu/mobile, content/section/<id>/mobile|tv, content/.../topic.../<topic>,
//        content/vod/series_tree/mobile/<id>, content/.../program.../<id>[/<season>/<episode>],
//        content/vod/simple_program/relative/list/<id>/.., content/v2/vod/simple_program/keyword/list,
//        content/v2/vod/simple_program/list;  POST content/vod/simple_program/get_by_series/list
//   GET  .../filter.json, .../vod/search/optionsv2.json, fino/ (the content types)
//   GET  .../video/urls, .../video/ad_urls;  hls/<live|vod|ad>/<id>/master.m3u8 and below
//   GET|POST ads2/api/v1/<detail|unit|banner|channel>;  GET vast/<ad id>?<macros filled in> (kept)
//   POST .../api/log (ad log, kept) and GET .../api/log (the kept entries)
//   PUT  .../gcm/push_message_token (kept);  POST CMMasterv1;  POST|GET device/env
//   GET  bulletin/[tyt/]<id>.json, .../watch_next.json, .../recommend.json, pics/<anything>
//   POST (JSON-RPC) LoadService.*, ACS.GetWelcomePage, getMainMenu, YahooService.InsertYahooAdLog,
//        PUID, ConfigMappingMaster.*, ConfigService.GetConfigNoAuth, CCCService.*
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    /** One group of REST calls; returns false when the request is not one of its calls. */
    interface Route {
        boolean handle(Call call) throws IOException;
    }

    /** One JSON-RPC method: the result for the request's params. */
    interface Method {
        JsonElement call(JsonObject params, Call call) throws RpcError;
    }

    static final class RpcError extends Exception {
        final int code;

        RpcError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    final Catalogue catalogue;
    final Metas metas;
    final EpgHandler epg;
    final DeviceHandler devices;
    private final HttpServer http;
    private final Front front;
    private final ExecutorService executor;
    private final String baseUrl;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, Method> methods = new LinkedHashMap<>();
    private final List<Map<String, String>> adLog = new ArrayList<>();
    private final List<Map<String, String>> pushTokens = new ArrayList<>();
    private final List<String> vastRequests = new ArrayList<>();

    private StubServer(int port) throws IOException {
        this.catalogue = Catalogue.load();
        this.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        this.front = new Front(port, http.getAddress().getPort());
        this.baseUrl = "http://127.0.0.1:" + front.port() + "/";
        this.metas = new Metas(this);
        routes.add(new PicsHandler());
        this.epg = new EpgHandler(this);
        routes.add(epg);
        this.devices = new DeviceHandler(this);
        routes.add(new ConfigHandler(this));
        routes.add(new PlaybackHandler(this));
        routes.add(new ContentHandler(this));
        routes.add(new AdHandler(this));
        routes.add(devices);
        routes.add(new NoticeHandler(this));
        new CccHandler(this);
        this.executor = Executors.newFixedThreadPool(8);
        http.setExecutor(executor);
        http.createContext("/", exchange -> {
            Call call = null;
            try {
                call = new Call(exchange);
                dispatch(call);
            } catch (Exception e) {
                if (call != null) {
                    try {
                        call.error(500, 500, String.valueOf(e));
                    } catch (IOException ignored) {
                        exchange.close();
                    }
                } else {
                    exchange.close();
                }
            }
        });
        http.start();
    }

    /** Starts a server on 127.0.0.1; port 0 takes any free port. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    /** "http://127.0.0.1:PORT/": every URL the server hands out starts with it. */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        front.close();
        http.stop(0);
        executor.shutdownNow();
    }

    /** The ad-log entries received so far, each as its posted fields. */
    public List<Map<String, String>> adLogEntries() {
        synchronized (adLog) {
            return new ArrayList<>(adLog);
        }
    }

    /** The push-token uploads received so far, each as its posted fields. */
    public List<Map<String, String>> pushTokenRequests() {
        synchronized (pushTokens) {
            return new ArrayList<>(pushTokens);
        }
    }

    /** The push tokens received so far, in order. */
    public List<String> pushTokens() {
        List<String> out = new ArrayList<>();
        for (Map<String, String> r : pushTokenRequests()) {
            String token = DeviceHandler.tokenOf(r);
            if (token != null) out.add(token);
        }
        return out;
    }

    /** The puids handed out so far, one per device. */
    public List<String> puids() {
        return devices.puids();
    }

    /** The environment a device chose through device/env; production when it chose none. */
    public String environmentOf(String deviceId) {
        return devices.environmentOf(deviceId);
    }

    /** Puts a system notice for a project number into the catalogue: the bulletin answers it from then on. */
    public void addNotice(String project, String title, String message) {
        JsonArray notices = catalogue.root.getAsJsonArray("notices");
        JsonObject n = new JsonObject();
        n.addProperty("id", "notice" + (notices.size() + 1));
        JsonArray projects = new JsonArray();
        projects.add(project);
        n.add("projects", projects);
        n.addProperty("title", title);
        n.addProperty("message", message);
        n.addProperty("uri", "");
        n.addProperty("uri_caption", "");
        n.addProperty("level", "1");
        notices.add(n);
    }

    /** Publishes an app version in the catalogue (client_config.sw_update), forced or not: the config hands it out. */
    public void publishVersion(int version, boolean force, String message) {
        JsonObject update = catalogue.object("client_config").getAsJsonObject("sw_update");
        update.addProperty("ver", String.valueOf(version));
        update.addProperty("force_update", force);
        update.addProperty("msg", message);
    }

    /** Sets the catalogue's midroll breaks: a break time code every everySeconds of each programme, played once minInterval seconds of content have played. */
    public void setMidrollBreaks(int everySeconds, int minInterval) {
        catalogue.object("ad_rules").addProperty("midroll_every_seconds", everySeconds);
        catalogue.object("ad_rules").addProperty("midroll_min_interval", minInterval);
    }

    /** Takes a service of the catalogue ("config", "epg") out of service, or back: while out, its calls answer 503. */
    public void setOutOfService(String service, boolean out) {
        if (!catalogue.root.has("out_of_service")) catalogue.root.add("out_of_service", new JsonArray());
        JsonArray services = catalogue.root.getAsJsonArray("out_of_service");
        services.remove(new JsonPrimitive(service));
        if (out) services.add(service);
    }

    /** The VAST tag URLs requested so far (path and query, as the app sent them), in order. */
    public List<String> vastRequests() {
        synchronized (vastRequests) {
            return new ArrayList<>(vastRequests);
        }
    }

    /** Moves an ad of the catalogue to a roll position ("prerolls", "midrolls", ...), or out of the ad plans with "". */
    public void setAdPosition(String adId, String position) {
        AdHandler.ad(catalogue, adId).addProperty("position", position);
    }

    /** Makes an ad of the catalogue the welcome page's only ad: the ads of the welcome unit leave it for no unit. */
    public void setWelcomeAd(String adId) {
        String unit = catalogue.object("ad_units").get("welcomepage").getAsString();
        for (JsonObject a : catalogue.objects("ads")) if (Catalogue.str(a, "unit_id").equals(unit)) a.addProperty("unit_id", "");
        AdHandler.ad(catalogue, adId).addProperty("unit_id", unit);
    }

    void recordVastRequest(String url) {
        synchronized (vastRequests) {
            vastRequests.add(url);
        }
    }

    void recordAdLog(Map<String, String> entry) {
        synchronized (adLog) {
            adLog.add(entry);
        }
    }

    void recordPushToken(Map<String, String> entry) {
        synchronized (pushTokens) {
            pushTokens.add(entry);
        }
    }

    String url(String relative) {
        return baseUrl + relative;
    }

    void rpc(String name, Method method) {
        methods.put(name, method);
    }

    private void dispatch(Call call) throws IOException {
        JsonObject body = call.jsonObject();
        if (call.method.equals("POST") && body.has("method") && body.get("method").isJsonPrimitive()
                && !body.get("method").getAsString().isEmpty()) {
            answerRpc(call, body);
            return;
        }
        for (Route r : routes) {
            if (r.handle(call)) return;
        }
        call.error(404, 404, "no such call: " + call.method + " /" + call.path);
    }

    private void answerRpc(Call call, JsonObject body) throws IOException {
        String name = body.get("method").getAsString();
        JsonObject params = body.has("params") && body.get("params").isJsonObject() ? body.getAsJsonObject("params") : new JsonObject();
        JsonObject reply = new JsonObject();
        reply.addProperty("jsonrpc", "2.0");
        reply.add("id", body.has("id") ? body.get("id") : JsonNull.INSTANCE);
        Method m = methods.get(name);
        try {
            if (m == null) throw new RpcError(-32601, "Method not found: " + name);
            reply.add("result", m.call(params, call));
        } catch (RpcError e) {
            JsonObject error = new JsonObject();
            error.addProperty("code", e.code);
            error.addProperty("message", e.getMessage());
            reply.add("error", error);
        }
        call.ok(reply);
    }

    /** Runs the server until the process ends; the only argument is the port (0 or none: any free port). */
    public static void main(String[] args) throws IOException, InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer server = start(port);
        System.out.println(server.baseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }
}
