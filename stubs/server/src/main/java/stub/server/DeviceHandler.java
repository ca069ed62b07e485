// Stand-in for the app's backend: device calls. JSON-RPC PUID (a puid per device, kept), the
// push-token PUT (kept for tests), the ConfigMappingMaster device APIs at /CMMasterv1 (get, set,
// delete a device's config URLs) and the device environment switch (device/env), whose choice
// shows in the service_id of config/no_auth.
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class DeviceHandler implements StubServer.Route {
    /** Environment chosen per device through device/env: production, staging or develop. */
    private final Map<String, String> environments = new ConcurrentHashMap<>();
    private static final String[] TOKEN_KEYS = {"token", "gcm_token", "fcm_token", "push_token", "device_token", "registration_id"};

    private final StubServer server;
    private final Map<String, String> puids = new ConcurrentHashMap<>();
    private final Map<String, List<String>> configUrls = new ConcurrentHashMap<>();

    DeviceHandler(StubServer server) {
        this.server = server;
        server.rpc("PUID", (p, call) -> {
            JsonObject o = new JsonObject();
            o.addProperty("puid", puid(Catalogue.str(p, "device_id"), Catalogue.str(p, "puid"), Catalogue.str(p, "aaid")));
            return o;
        });
        server.rpc("ConfigMappingMaster.DeviceGet", (p, call) -> deviceGet(Catalogue.str(p, "device_id")));
        server.rpc("ConfigMappingMaster.DeviceSet", (p, call) -> deviceSet(p));
        server.rpc("ConfigMappingMaster.DeviceDelete", (p, call) -> deviceDelete(Catalogue.str(p, "device_id")));
    }

    /** The service id config/no_auth reports for a device: from its chosen environment, else the default. */
    String serviceIdOf(String deviceId, String def) {
        String env = environments.get(deviceId);
        if (env == null) return def;
        switch (env) {
            case "staging": return "S";
            case "develop": return "D";
            default: return "P";
        }
    }

    /** The puid sent when there is one, else the one this device already has, else a new one from its ids. */
    String puid(String deviceId, String sent, String aaid) {
        if (!sent.isEmpty()) {
            puids.put(deviceId, sent);
            return sent;
        }
        return puids.computeIfAbsent(deviceId, d -> UUID.nameUUIDFromBytes((d + "|" + aaid).getBytes()).toString());
    }

    /** The puids handed out so far, one per device. */
    List<String> puids() {
        return new ArrayList<>(puids.values());
    }

    /** The environment a device chose through device/env; production when it chose none. */
    String environmentOf(String deviceId) {
        return environments.getOrDefault(deviceId, "production");
    }

    static String tokenOf(Map<String, String> request) {
        for (String k : TOKEN_KEYS) if (request.containsKey(k) && !request.get(k).isEmpty()) return request.get(k);
        for (Map.Entry<String, String> e : request.entrySet()) if (e.getKey().toLowerCase().contains("token")) return e.getValue();
        return null;
    }

    private JsonObject envData(String deviceId, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("device_id", deviceId);
        o.add("config_urls", Catalogue.array(configUrls.getOrDefault(deviceId, List.of())));
        o.addProperty("message", message);
        return o;
    }

    private JsonObject deviceGet(String deviceId) {
        return envData(deviceId, configUrls.containsKey(deviceId) ? "Chume: device " + deviceId + " found" : "device " + deviceId + " not found");
    }

    private JsonObject deviceSet(JsonObject p) {
        String deviceId = Catalogue.str(p, "device_id");
        List<String> urls = new ArrayList<>();
        if (p.has("config_urls") && p.get("config_urls").isJsonArray()) for (JsonElement e : p.getAsJsonArray("config_urls")) urls.add(e.getAsString());
        configUrls.put(deviceId, urls);
        return envData(deviceId, "Chume: device " + deviceId + " set to " + urls.size() + " config url(s)");
    }

    private JsonObject deviceDelete(String deviceId) {
        boolean had = configUrls.remove(deviceId) != null;
        return envData(deviceId, had ? "Chume: device " + deviceId + " deleted" : "device " + deviceId + " had no entry");
    }

    @Override
    public boolean handle(Call call) throws IOException {
        if (call.path.endsWith("gcm/push_message_token")) {
            Map<String, String> request = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : call.jsonObject().entrySet()) {
                request.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
            for (Map.Entry<String, List<String>> q : call.query.entrySet()) request.put(q.getKey(), q.getValue().get(0));
            if (tokenOf(request) == null) {
                call.error(400, 400, "no push token in the request");
                return true;
            }
            server.recordPushToken(request);
            JsonObject o = new JsonObject();
            o.addProperty("result", "ok");
            o.addProperty("count", server.pushTokenRequests().size());
            call.ok(o);
            return true;
        }
        if (call.path.endsWith("CMMasterv1") && call.method.equals("POST")) {
            // a post without a JSON-RPC method carries its fields bare: config_urls means a set
            JsonObject p = call.jsonObject();
            call.ok(p.has("config_urls") ? deviceSet(p) : deviceGet(Catalogue.str(p, "device_id")));
            return true;
        }
        if (call.path.endsWith("device/env")) {
            String deviceId = call.param("device_id", "");
            String env = call.param("env", "");
            if (!call.method.equals("GET")) {
                if (!env.equals("production") && !env.equals("staging") && !env.equals("develop")) {
                    call.error(400, 400, "unknown env " + env);
                    return true;
                }
                environments.put(deviceId, env);
            }
            JsonObject o = new JsonObject();
            o.addProperty("env", environments.getOrDefault(deviceId, "production"));
            o.addProperty("message", call.method.equals("GET") ? "device " + deviceId : "device " + deviceId + " switched to " + env);
            call.ok(o);
            return true;
        }
        return false;
    }
}
