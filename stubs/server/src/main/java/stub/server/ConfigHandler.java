// Stand-in for the app's backend: GET config/no_auth (and the JSON-RPC
// ConfigService.GetConfigNoAuth), whose service URL lists all point back at this server.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

final class ConfigHandler implements StubServer.Route {
    private final StubServer server;
    private final EpgHandler epg;

    ConfigHandler(StubServer server) {
        this.server = server;
        this.epg = server.epg;
        server.rpc("ConfigService.GetConfigNoAuth", (params, call) -> {
            if (server.catalogue.outOfService("config")) throw new StubServer.RpcError(503, "config out of service");
            return config(call, Catalogue.str(params, "platform_type"), Catalogue.str(params, "platform_name"), Catalogue.str(params, "device_id"));
        });
    }

    @Override
    public boolean handle(Call call) throws IOException {
        if (!call.path.endsWith("config/no_auth")) return false;
        if (server.catalogue.outOfService("config")) {
            call.error(503, 503, "config out of service");
            return true;
        }
        call.ok(config(call, call.param("platform_type", ""), call.param("platform_name", ""), call.param("device_id", "")));
        return true;
    }

    private static JsonArray list(String url) {
        JsonArray a = new JsonArray();
        a.add(url);
        return a;
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    static String sha(String algorithm, String text) {
        try {
            return hex(MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The device id sent, or one derived from the platform and the caller's address when none was sent. */
    static String deviceId(String sent, String platformType, String platformName, String ip) {
        if (sent != null && !sent.isEmpty()) return sent;
        return "STUB" + sha("SHA-1", platformType + "|" + platformName + "|" + ip).substring(0, 12).toUpperCase();
    }

    JsonObject config(Call call, String platformType, String platformName, String sentDeviceId) {
        Catalogue cat = server.catalogue;
        JsonObject platforms = cat.object("platforms");
        JsonObject platform = platforms.has(platformType) ? platforms.getAsJsonObject(platformType) : platforms.getAsJsonObject("android-tv");
        String deviceId = deviceId(sentDeviceId, platformType, platformName, call.remoteIp());

        JsonObject o = new JsonObject();
        o.addProperty("device_id", deviceId);
        o.addProperty("device_type", Catalogue.str(platform, "device_type"));
        o.addProperty("project_num", Catalogue.str(platform, "project_num"));
        o.addProperty("isp", Catalogue.str(cat.root, "isp"));
        o.addProperty("detected_ip", call.remoteIp());
        o.addProperty("service_id", server.devices.serviceIdOf(deviceId, Catalogue.str(cat.root, "service_id")));
        o.add("client_config", cat.object("client_config").deepCopy());

        String cdi = server.url("cdi/");
        String zip = epg.currentZipUrl();
        o.add("ofiii_cdi", list(cdi));
        o.add("content_filter", list(cdi));
        o.add("TYTService", list(server.url("tyt/api/")));
        o.add("LoadService", list(server.url("load")));
        o.add("AdService", list(server.url("ads")));
        o.add("AdService2", list(server.url("ads2/")));
        o.add("YahooService", list(server.url("adlog/api/log")));
        o.add("CCCService", list(server.url("ccc")));
        o.add("puid", list(server.url("puid")));
        o.add("epg_sqlite", list(zip));
        o.add("fino", list(server.url("fino/")));
        o.add("pics", list(server.url("pics/")));
        o.add("gcm", list(cdi + "gcm/push_message_token"));
        // the keys the LiTV flavour of the config reads
        o.add("ACSService", list(server.url("ads")));
        o.add("ConfigService", list(server.url("config")));
        o.add("sqlite_litv_mobile", list(zip));
        o.add("sqlite_litv_tv", list(zip));
        return o;
    }
}
