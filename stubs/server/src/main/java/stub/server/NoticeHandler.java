// Stand-in for the app's backend: the bulletin (system notice per id or project number, as
// bulletin/[tyt/]<id>.json), the watch-next default pictures and the recommended VOD list.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

import stub.server.Catalogue.Title;

final class NoticeHandler implements StubServer.Route {
    private final StubServer server;
    private final Catalogue cat;

    NoticeHandler(StubServer server) {
        this.server = server;
        this.cat = server.catalogue;
    }

    @Override
    public boolean handle(Call call) throws IOException {
        if (call.path.endsWith("watch_next.json")) {
            JsonObject w = cat.object("watch_next");
            JsonObject o = new JsonObject();
            o.addProperty("channel", server.metas.pic(Catalogue.str(w, "channel")));
            o.addProperty("vod", server.metas.pic(Catalogue.str(w, "vod")));
            call.ok(o);
            return true;
        }
        if (call.path.endsWith("recommend.json")) {
            call.ok(recommend());
            return true;
        }
        if (call.path.startsWith("bulletin/") && call.path.endsWith(".json")) {
            String file = call.path.substring(call.path.lastIndexOf('/') + 1);
            String id = file.substring(0, file.length() - ".json".length());
            JsonObject notice = notice(id);
            if (notice == null) call.error(404, 404, "no notice for " + id);
            else call.ok(notice);
            return true;
        }
        return false;
    }

    /** The notice with this id, or the one addressed to this project number; null when there is none. */
    private JsonObject notice(String id) {
        for (JsonObject n : cat.objects("notices")) {
            boolean match = Catalogue.str(n, "id").equals(id);
            for (JsonElement p : n.getAsJsonArray("projects")) match |= p.getAsString().equals(id);
            if (!match) continue;
            JsonObject o = new JsonObject();
            for (String key : new String[]{"id", "title", "uri", "uri_caption", "message", "level"}) o.addProperty(key, Catalogue.str(n, key));
            o.addProperty("img", server.metas.pic("notice/" + Catalogue.str(n, "id") + ".png"));
            return o;
        }
        return null;
    }

    private JsonObject recommend() {
        JsonObject r = cat.object("recommend");
        JsonObject o = new JsonObject();
        for (String key : new String[]{"anchor", "pics_type", "subtitle", "target", "title"}) o.addProperty(key, Catalogue.str(r, key));
        JsonArray vod = new JsonArray();
        int rank = 0;
        for (JsonElement id : r.getAsJsonArray("series")) {
            Title t = cat.title(id.getAsString());
            if (t == null) continue;
            JsonObject p = new JsonObject();
            Catalogue.Episode first = t.firstEpisode();
            p.addProperty("asset_id", (first != null ? first.contentId : t.id) + "_1500K");
            p.addProperty("content_id", first != null ? first.contentId : t.id);
            p.addProperty("content_type", t.contentType);
            p.addProperty("description", t.description);
            p.addProperty("film_length", String.valueOf((first != null ? first.minutes : t.minutes) * 60));
            JsonArray genres = new JsonArray();
            for (String g : t.genres) genres.add(cat.genres.getOrDefault(g, g));
            p.add("gerne", genres);
            p.addProperty("l_picture", server.metas.pic(t.landscape()));
            p.addProperty("language", t.languages.isEmpty() ? "" : cat.languages.getOrDefault(t.languages.get(0), ""));
            p.addProperty("p3_picture", server.metas.pic(t.poster()));
            p.addProperty("p_picture", server.metas.pic(t.poster()));
            p.addProperty("program_id", t.id);
            p.addProperty("rank", String.valueOf(++rank));
            p.addProperty("series_id", t.series ? t.id : "");
            p.addProperty("short_comment", t.description);
            p.addProperty("sort", String.valueOf(rank));
            p.addProperty("star", String.valueOf(t.score));
            p.addProperty("subtitle", cat.contentName(t.contentType));
            p.addProperty("title", t.title);
            vod.add(p);
        }
        o.add("vod", vod);
        return o;
    }
}
