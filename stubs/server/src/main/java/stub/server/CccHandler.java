// Stand-in for the app's backend: the JSON-RPC methods of CCCService whose reply objects the app
// declares (content types, program search by category, program information, series tree,
// related, by pattern, bulk and by-series program lists), computed from the catalogue.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stub.server.Catalogue.Episode;
import stub.server.Catalogue.Season;
import stub.server.Catalogue.Title;

final class CccHandler {
    private final Catalogue cat;

    CccHandler(StubServer server) {
        this.cat = server.catalogue;
        server.rpc("CCCService.GetContentType", (p, call) -> {
            JsonArray data = new JsonArray();
            for (JsonObject t : cat.objects("content_types")) data.add(t.deepCopy());
            return wrap(data);
        });
        server.rpc("CCCService.SearchProgram", (p, call) -> searchProgram(p));
        server.rpc("CCCService.GetProgramInformation", (p, call) -> {
            String id = Catalogue.str(p, "content_id");
            Title t = cat.title(id);
            if (t == null) throw new StubServer.RpcError(404, "content_id " + id + " not found");
            JsonObject info = programInfo(t, cat.episode(id));
            info.add("credits", server.metas.credits(t)); // ProgramInfoDTO reads the credits as TytCredit rows
            return wrap(info);
        });
        server.rpc("CCCService.GetSeriesTree", (p, call) -> {
            Title t = cat.title(Catalogue.str(p, "series_id"));
            if (t == null || !t.series) throw new StubServer.RpcError(404, "series_id " + Catalogue.str(p, "series_id") + " not found");
            return wrap(seriesTree(t));
        });
        server.rpc("CCCService.GetRelatedProgram", (p, call) -> {
            Title t = cat.title(Catalogue.str(p, "content_id"));
            return wrap(programs(t == null ? List.of() : cat.related(t)));
        });
        server.rpc("CCCService.SearchByPattern", (p, call) -> wrap(programs(cat.search(Catalogue.str(p, "pattern")))));
        server.rpc("CCCService.GetBulkSimpleProgram", (p, call) -> {
            List<Title> list = new ArrayList<>();
            if (p.has("content_id_list")) {
                for (JsonElement e : p.getAsJsonArray("content_id_list")) {
                    Title t = cat.title(e.getAsString());
                    if (t != null) list.add(t);
                }
            }
            return wrap(programs(list));
        });
        server.rpc("CCCService.GetSimpleProgramBySeries", (p, call) -> {
            Title t = cat.title(Catalogue.str(p, "series_id"));
            JsonArray data = new JsonArray();
            if (t != null) {
                String season = Catalogue.str(p, "season");
                for (Season s : t.seasons) {
                    if (!season.isEmpty() && !season.equals(String.valueOf(s.number)) && !season.equals(s.id)) continue;
                    for (Episode e : s.episodes) data.add(program(t, e));
                }
            }
            return wrap(data);
        });
    }

    private static JsonObject wrap(JsonElement data) {
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.addProperty("data_version", "1");
        return o;
    }

    private JsonArray programs(List<Title> titles) {
        JsonArray a = new JsonArray();
        for (Title t : titles) a.add(program(t, t.series ? t.firstEpisode() : null));
        return a;
    }

    private String names(java.util.Map<String, String> map, List<String> ids) {
        List<String> out = new ArrayList<>();
        for (String id : ids) out.add(map.getOrDefault(id, id));
        return String.join(",", out);
    }

    private JsonObject rating(Title t) {
        JsonObject r = new JsonObject();
        r.addProperty("age", t.ratingAge);
        r.addProperty("id", t.ratingAge);
        r.addProperty("weight", t.ratingAge);
        r.addProperty("name", t.ratingAge == 0 ? "普遍級" : t.ratingAge + "+");
        return r;
    }

    /** A ProgramDTO; pictures are paths under the pics service, which the app prefixes. */
    private JsonObject program(Title t, Episode e) {
        JsonObject o = new JsonObject();
        o.addProperty("is_finale", e != null && e == e.season.episodes.get(e.season.episodes.size() - 1));
        o.addProperty("is_series", t.series);
        o.add("rating", rating(t));
        o.addProperty("sorting_number", e != null ? e.number : 0);
        o.addProperty("season", e != null ? String.valueOf(e.season.number) : "");
        o.addProperty("episode", e != null ? String.valueOf(e.number) : "");
        o.addProperty("title", t.title);
        o.addProperty("picture", t.poster());
        o.addProperty("score", String.valueOf(t.score));
        o.addProperty("quality", "HD");
        List<String> people = new ArrayList<>();
        for (Catalogue.Credit c : t.credits) for (String p : c.people) people.add(cat.people.getOrDefault(p, p));
        o.addProperty("credits", String.join(",", people));
        o.addProperty("recommendation", "");
        o.addProperty("feature", "");
        o.addProperty("content_id", e != null ? e.contentId : t.id);
        o.addProperty("content_type", t.contentType);
        o.addProperty("series_id", t.series ? t.id : "");
        o.addProperty("episode_name", e != null ? e.title : "");
        o.addProperty("season_name", e != null ? e.season.title : "");
        o.addProperty("epsode_count", String.valueOf(t.episodeCount()));
        o.addProperty("display_count", String.valueOf(t.views));
        o.addProperty("simple_comment", t.description);
        o.addProperty("secondary_mark", e != null ? "第" + e.number + "集" : String.valueOf(t.year));
        o.addProperty("charge_mode", "F");
        o.add("poster_banners", new JsonArray());
        o.addProperty("video_image", e != null ? e.thumbnail() : t.landscape());
        o.addProperty("original_date", t.published);
        o.addProperty("video_type", "F");
        o.addProperty("group_id", t.id);
        o.addProperty("f_genres", names(cat.genres, t.genres));
        o.addProperty("f_countries", names(cat.countries, t.countries));
        o.addProperty("f_pronunciation", names(cat.languages, t.languages));
        o.addProperty("release_year", String.valueOf(t.year));
        o.addProperty("first_publish_date", t.published);
        return o;
    }

    /** SearchProgram: the titles of a content type, in one genre when a category id is given, at most limit of them. */
    private JsonObject searchProgram(JsonObject p) {
        String contentType = Catalogue.str(p, "content_type");
        String category = Catalogue.str(p, "category_id");
        int limit;
        try {
            limit = Integer.parseInt(Catalogue.str(p, "limit"));
        } catch (NumberFormatException e) {
            limit = Integer.MAX_VALUE;
        }
        List<Title> list = new ArrayList<>();
        for (Title t : cat.titles) {
            if (!contentType.isEmpty() && !t.contentType.equals(contentType)) continue;
            if (!category.isEmpty() && !t.genres.contains(category)) continue;
            list.add(t);
        }
        cat.sort(list, "hot");
        if (list.size() > limit) list = list.subList(0, limit);
        JsonObject group = new JsonObject();
        group.addProperty("promotion", "");
        group.addProperty("description", "");
        group.addProperty("purchase", "");
        group.add("programs", programs(list));
        group.addProperty("content_type", contentType);
        group.addProperty("result_type", category.isEmpty() ? "G" : "C");
        group.addProperty("result_type_name", category.isEmpty() ? cat.contentName(contentType) : cat.genres.getOrDefault(category, category));
        group.addProperty("sorting_column", "display_count");
        group.addProperty("category_id", category);
        group.addProperty("category_name", cat.genres.getOrDefault(category, ""));
        group.addProperty("large_picture", "");
        group.addProperty("small_picture", "");
        group.add("poster_banners", new JsonArray());
        group.addProperty("program_publish_pics_type", contentType.equals("movie") ? "p" : "l");
        JsonArray data = new JsonArray();
        data.add(group);
        return wrap(data);
    }

    private JsonObject programInfo(Title t, Episode e) {
        JsonObject o = program(t, e != null ? e : t.series ? t.firstEpisode() : null);
        o.addProperty("description", t.description);
        o.addProperty("film_length", String.valueOf((e != null ? e.minutes : t.minutes) * 60));
        o.addProperty("on_shelf_date", t.published);
        o.addProperty("off_shelf_date", (t.year + 10) + "-12-31");
        o.add("copyright", new JsonArray());
        o.addProperty("awards", "");
        o.addProperty("cron_desc", "");
        o.addProperty("episode_count", String.valueOf(t.episodeCount()));
        return o;
    }

    private JsonObject seriesTree(Title t) {
        JsonObject o = new JsonObject();
        o.addProperty("series_id", t.id);
        o.addProperty("has_seasons", t.seasons.size() > 1);
        o.addProperty("content_id", t.firstEpisode().contentId);
        o.add("poster_banners", new JsonArray());
        o.addProperty("program_publish_pic_type", "p");
        JsonArray seasons = new JsonArray();
        for (Season s : t.seasons) {
            JsonObject so = new JsonObject();
            so.addProperty("season", String.valueOf(s.number));
            so.addProperty("season_name", s.title);
            so.addProperty("is_finale", s == t.seasons.get(t.seasons.size() - 1));
            so.addProperty("content_id", s.episodes.get(0).contentId);
            so.addProperty("episode_count", String.valueOf(s.episodes.size()));
            so.add("poster_banners", new JsonArray());
            JsonArray eps = new JsonArray();
            for (Episode e : s.episodes) {
                JsonObject eo = new JsonObject();
                eo.addProperty("charge_mode", "F");
                eo.add("copyright", new JsonArray());
                eo.addProperty("content_id", e.contentId);
                eo.addProperty("episode", String.valueOf(e.number));
                eo.addProperty("episode_name", e.title);
                eo.addProperty("secondary_mark", "第" + e.number + "集");
                eo.add("poster_banners", new JsonArray());
                eo.addProperty("video_type", "F");
                eo.addProperty("video_image", e.thumbnail());
                eo.addProperty("group_id", t.id);
                eo.addProperty("original_date", t.published);
                eps.add(eo);
            }
            so.add("episodes", eps);
            seasons.add(so);
        }
        o.add("seasons", seasons);
        return o;
    }
}
