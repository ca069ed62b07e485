// Stand-in for the app's backend: ads. AdService2 (api/v1/detail, unit, banner, channel), the
// JSON-RPC ACS.GetWelcomePage and getMainMenu of AdService, and the ad log (POST kept, GET reads
// the kept entries back; also the JSON-RPC YahooService.InsertYahooAdLog); the VAST tags of
// third-party ads (vast/<ad id>, each requested URL kept).
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stub.server.Catalogue.Channel;

final class AdHandler implements StubServer.Route {
    /** Ad positions of a LiAds3 object, in the order the app declares them. */
    private static final String[] PARTS = {"logo_tr", "logo_tl", "logo_br", "logo_bl", "prerolls", "jingle", "midrolls",
            "postrolls", "exit_ad", "comm_ad", "house_ad", "pause_ad", "block_ad", "content_pool"};

    private final StubServer server;
    private final Catalogue cat;

    AdHandler(StubServer server) {
        this.server = server;
        this.cat = server.catalogue;
        server.rpc("ACS.GetWelcomePage", (p, call) -> {
            JsonObject o = new JsonObject();
            o.add("data", elements(unit("welcomepage"), 0, Integer.MAX_VALUE));
            return o;
        });
        server.rpc("getMainMenu", (p, call) -> mainMenu());
        server.rpc("YahooService.InsertYahooAdLog", (p, call) -> {
            record(p);
            return new JsonPrimitive("ok");
        });
    }

    static JsonObject ad(Catalogue cat, String id) {
        for (JsonObject a : cat.objects("ads")) if (Catalogue.str(a, "id").equals(id)) return a;
        return null;
    }

    private String unit(String key) {
        JsonObject units = cat.object("ad_units");
        return units.has(key) ? units.get(key).getAsString() : "";
    }

    /**
     * An ad as the app's AdObjectDTO: images point at a picture; a video carries its asset id, which video/ad_urls
     * turns into its HLS stream, or, of an IMA schema, its VAST tag URL.
     */
    JsonObject adObject(JsonObject a) {
        JsonObject o = new JsonObject();
        String id = Catalogue.str(a, "id");
        boolean video = Catalogue.str(a, "media_type").equals("video");
        o.addProperty("id", id);
        o.addProperty("title", Catalogue.str(a, "title"));
        o.addProperty("unit_id", Catalogue.str(a, "unit_id"));
        o.addProperty("users", Catalogue.str(a, "users"));
        o.addProperty("media_type", Catalogue.str(a, "media_type"));
        o.addProperty("schema", Catalogue.str(a, "schema"));
        o.addProperty("space_id", "S" + id);
        // a third-party (IMA) video carries its VAST tag URL, macros and all, for the app to fill in
        // the banner units' pictures (AcsBannerView's: the large mobile banner, the home's) are named for their shape
        String unit = Catalogue.str(a, "unit_id"), shape = unit.equals(unit("large_mobile_banner")) || unit.equals(unit("main_page")) ? "banner_ad/" : "";
        o.addProperty("data", a.has("vast_tag") ? server.url(Catalogue.str(a, "vast_tag")) : video ? id : server.metas.pic("ads/" + shape + id + ".png"));
        o.addProperty("duration", a.get("duration").getAsInt());
        String position = Catalogue.str(a, "position");
        // a corner logo's position is its corner (TL, TR, BL, BR), from the part it is planned under
        o.addProperty("position", position.startsWith("logo_") ? position.substring(5).toUpperCase() : position);
        o.addProperty("skipable", video ? "Y" : "N");
        o.addProperty("skip_count", video ? 5 : 0);
        o.addProperty("click_through", Catalogue.str(a, "click_through"));
        o.addProperty("purchase_url", "");
        o.addProperty("priority", 1);
        return o;
    }

    /** The image ads of a unit, starting at the page index (rotating), at most limit of them. */
    JsonArray elements(String unitId, int pageIndex, int limit) {
        List<JsonObject> ads = new ArrayList<>();
        for (JsonObject a : cat.objects("ads")) if (Catalogue.str(a, "unit_id").equals(unitId)) ads.add(a);
        JsonArray out = new JsonArray();
        for (int i = 0; i < Math.min(limit, ads.size()); i++) out.add(adObject(ads.get(Math.floorMod(pageIndex + i, ads.size()))));
        return out;
    }

    private JsonObject part(List<List<String>> elementIds, int skipCount) {
        JsonObject p = new JsonObject();
        JsonArray gens = new JsonArray();
        for (List<String> g : elementIds) gens.add(Catalogue.array(g));
        p.add("element_id", gens);
        p.addProperty("element_sampling", 0);
        p.add("adobj_ratio", new JsonArray());
        p.addProperty("partobj_ratio", cat.object("ad_rules").get("partobj_ratio").getAsInt());
        p.add("adobj_sampling", new JsonArray());
        p.addProperty("filling", -1);
        p.addProperty("guarantee", -1);
        p.addProperty("min_interval", cat.object("ad_rules").get("min_interval").getAsInt());
        p.addProperty("rewind", 0);
        p.addProperty("skip_count", skipCount);
        p.addProperty("skipable", skipCount > 0 ? "Y" : "N");
        p.addProperty("req_timeshift", 0);
        return p;
    }

    /**
     * The ad plan (LiAds3): its prerolls; one midroll slot holding the midroll ads (the first that plays
     * fills it), which plays at each break time code of the programme once the ad rules' midroll_min_interval
     * of content has played; postrolls, logo and pause ads. A programme's ad_spec names the ads of the
     * positions it sets for itself (in place of the catalogue's ads of those positions).
     */
    JsonObject liads() {
        return liads(new JsonObject());
    }

    JsonObject liads(JsonObject programmeSpec) {
        Map<String, List<List<String>>> parts = new LinkedHashMap<>();
        for (String p : PARTS) parts.put(p, new ArrayList<>());
        List<String> midrolls = new ArrayList<>();
        JsonObject elements = new JsonObject();
        for (JsonObject a : cat.objects("ads")) {
            String position = Catalogue.str(a, "position");
            String id = Catalogue.str(a, "id");
            for (String p : PARTS) {
                if (programmeSpec.has(p) && programmeSpec.getAsJsonArray(p).contains(new JsonPrimitive(id))) position = p;
            }
            if (position.isEmpty() || programmeSpec.has(position) && !programmeSpec.getAsJsonArray(position).contains(new JsonPrimitive(id))) continue;
            elements.add(id, adObject(a));
            if (position.equals("midrolls")) midrolls.add(id);
            else parts.get(position).add(List.of(id));
        }
        if (!midrolls.isEmpty()) parts.get("midrolls").add(midrolls);
        JsonObject o = new JsonObject();
        for (String p : PARTS) o.add(p, part(parts.get(p), p.endsWith("rolls") ? 5 : 0));
        o.getAsJsonObject("midrolls").addProperty("min_interval", cat.object("ad_rules").get("midroll_min_interval").getAsInt());
        o.add("elements", elements);
        o.addProperty("version", "3");
        o.addProperty("environment", "stub");
        o.addProperty("created_at", Instant.now().toString());
        return o;
    }

    /** Unit ids sent as unit_ids / unit_id / units: a JSON array or a comma-separated list. */
    private static List<String> unitIds(Call call) {
        List<String> out = new ArrayList<>();
        JsonObject body = call.jsonObject();
        for (String key : new String[]{"unit_ids", "unit_id", "units"}) {
            if (body.has(key) && body.get(key).isJsonArray()) {
                for (JsonElement e : body.getAsJsonArray(key)) out.add(e.getAsString());
            }
            for (String v : call.values(key)) for (String s : v.split(",")) if (!s.isBlank()) out.add(s.trim());
            if (!body.has(key) || body.get(key).isJsonArray()) continue;
            for (String s : body.get(key).getAsString().split(",")) if (!s.isBlank()) out.add(s.trim());
        }
        return out;
    }

    @Override
    public boolean handle(Call call) throws IOException {
        if (call.path.endsWith("api/log")) {
            if (call.method.equals("GET")) {
                JsonArray entries = new JsonArray();
                for (Map<String, String> e : server.adLogEntries()) entries.add(Call.GSON.toJsonTree(e));
                call.ok(entries);
            } else {
                JsonObject entry = call.jsonObject();
                for (Map.Entry<String, List<String>> q : call.query.entrySet()) entry.addProperty(q.getKey(), q.getValue().get(0));
                int n = record(entry);
                JsonObject o = new JsonObject();
                o.addProperty("result", "ok");
                o.addProperty("count", n);
                call.ok(o);
            }
            return true;
        }
        List<String> vast = call.after("vast");
        if (vast != null && vast.size() == 1) {
            server.recordVastRequest(call.exchange.getRequestURI().toString());
            vast(call, ad(cat, vast.get(0)));
            return true;
        }
        if (!call.path.startsWith("ads2/")) return false;
        String last = call.path.substring(call.path.lastIndexOf('/') + 1);
        if (last.contains("detail")) {
            call.ok(liads(programmeSpec(call.param("series_id", ""), call.param("content_id", ""))));
        } else if (last.contains("unit")) {
            call.ok(cat.object("ad_units").deepCopy());
        } else if (last.contains("banner")) {
            JsonObject o = new JsonObject();
            int page = call.intParam("page_index", call.intParam("page", 0));
            int limit = call.intParam("limit", call.intParam("count", Integer.MAX_VALUE));
            for (String unit : unitIds(call)) {
                JsonObject banner = new JsonObject();
                banner.addProperty("unit_id", unit);
                banner.add("elements", elements(unit, page, limit));
                o.add(unit, banner);
            }
            call.ok(o);
        } else if (last.contains("channel")) {
            JsonObject o = new JsonObject();
            for (Channel c : cat.channels) {
                if (!c.liad.isEmpty()) o.add(c.liad, liads());
            }
            call.ok(o);
        } else {
            call.error(404, 404, "no such ad call /" + call.path);
        }
        return true;
    }

    /** The ad_spec of the series or film asked for (by its id or an episode's content id); empty when it has none. */
    private JsonObject programmeSpec(String seriesId, String contentId) {
        Catalogue.Title t = cat.title(seriesId);
        if (t == null) t = cat.title(contentId);
        if (t == null) return new JsonObject();
        for (JsonObject o : cat.objects(t.series ? "series" : "films")) {
            if (Catalogue.str(o, t.series ? "series_id" : "content_id").equals(t.id) && o.has("ad_spec")) return o.getAsJsonObject("ad_spec");
        }
        return new JsonObject();
    }

    /** A VAST 3 answer for an ad tag: the ad's inline linear creative, its HLS stream as the media file; no ad, an empty VAST. */
    private void vast(Call call, JsonObject a) throws IOException {
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<VAST version=\"3.0\">");
        if (a != null && Catalogue.str(a, "media_type").equals("video")) {
            String id = Catalogue.str(a, "id");
            int s = a.get("duration").getAsInt();
            x.append("<Ad id=\"").append(id).append("\"><InLine><AdSystem>stub</AdSystem><AdTitle>").append(Catalogue.str(a, "title"))
                    .append("</AdTitle><Creatives><Creative id=\"").append(id).append("\"><Linear><Duration>")
                    .append(String.format("00:%02d:%02d", s / 60, s % 60)).append("</Duration><MediaFiles>")
                    .append("<MediaFile delivery=\"streaming\" type=\"application/x-mpegURL\" width=\"1280\" height=\"720\"><![CDATA[")
                    .append(server.url("hls/ad/" + id + "/master.m3u8")).append("]]></MediaFile></MediaFiles></Linear></Creative></Creatives></InLine></Ad>");
        }
        call.send(200, "application/xml; charset=utf-8", x.append("</VAST>").toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private int record(JsonObject fields) {
        Map<String, String> entry = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
            entry.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
        }
        entry.put("received_at", Instant.now().toString());
        server.recordAdLog(entry);
        return server.adLogEntries().size();
    }

    /** The ACS main menu: one item per menu topic, with the image ads of the topic's unit. */
    private JsonObject mainMenu() {
        JsonArray items = new JsonArray();
        for (JsonObject m : cat.objects("menus")) {
            String topicId = Catalogue.str(m, "topic_id");
            JsonObject item = new JsonObject();
            item.addProperty("title", Catalogue.str(m, "title"));
            item.addProperty("appKey", topicId);
            JsonObject content = new JsonObject();
            content.addProperty("layoutType", topicId.equals("channel") ? 3 : 4);
            JsonArray adList = new JsonArray();
            for (JsonElement e : elements(unit(topicId), 0, Integer.MAX_VALUE)) {
                JsonObject a = e.getAsJsonObject();
                a.addProperty("thumbnail", a.get("data").getAsString());
                a.addProperty("clickThrough", a.get("click_through").getAsString());
                adList.add(a);
            }
            content.add("adList", adList);
            item.add("content", content);
            items.add(item);
        }
        JsonObject o = new JsonObject();
        o.add("items", items);
        return o;
    }
}
