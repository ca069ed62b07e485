// Stand-in for the app's backend: the content calls of the ofiii_cdi and TYTService lists (menu,
// sections, topic sections, series tree, program info, simple-program lists by relation, keyword,
// attributes and series, filter.json, search options, the fino content types), each computed from the catalogue.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stub.server.Catalogue.Channel;
import stub.server.Catalogue.Episode;
import stub.server.Catalogue.Title;

final class ContentHandler implements StubServer.Route {
    /** Query keys of the attribute list that are not attributes. */
    private static final Set<String> NOT_ATTRIBUTES = Set.of("page", "page_size", "sort", "content_type", "topic", "topic_id");
    /** Path words of a topic-sections URL that are not the topic id. */
    private static final Set<String> TOPIC_WORDS = Set.of("content", "topic", "topics", "topic_sections", "sections", "mobile", "tv", "v2");

    private final StubServer server;
    private final Catalogue cat;
    private final Metas metas;

    ContentHandler(StubServer server) {
        this.server = server;
        this.cat = server.catalogue;
        this.metas = server.metas;
    }

    @Override
    public boolean handle(Call call) throws IOException {
        List<String> rest;
        if ((rest = call.after("content/menu/mobile")) != null) {
            call.ok(menu());
        } else if ((rest = call.after("content/section")) != null && !rest.isEmpty()) {
            JsonObject section = section(rest.get(0));
            if (section == null) call.error(404, 404, "section " + rest.get(0) + " not found");
            else call.ok(section);
        } else if ((rest = call.after("content/vod/series_tree/mobile")) != null) {
            Title t = rest.isEmpty() ? null : cat.title(rest.get(0));
            if (t == null || !t.series) call.error(404, 404, "series " + rest + " not found");
            else call.ok(metas.seriesTree(t));
        } else if ((rest = call.after("content/vod/simple_program/relative/list")) != null) {
            Title t = rest.isEmpty() ? null : cat.title(rest.get(0));
            call.ok(metas.page(t == null ? List.of() : cat.related(t), 1, Math.max(1, cat.titles.size())));
        } else if (call.after("content/v2/vod/simple_program/keyword/list") != null) {
            call.ok(metas.page(cat.search(call.param("keyword", "")), call.intParam("page", 1), call.intParam("page_size", 20)));
        } else if (call.after("content/v2/vod/simple_program/list") != null) {
            call.ok(metas.page(filter(call), call.intParam("page", 1), call.intParam("page_size", 20)));
        } else if (call.after("content/vod/simple_program/get_by_series/list") != null) {
            call.ok(bySeries(call));
        } else if (call.after("content") != null && isProgramInfo(call.path)) {
            programInfo(call);
        } else if (call.after("content") != null && call.path.contains("topic")) {
            String topicId = topicId(call);
            JsonObject sections = topicId == null ? null : topicSections(topicId);
            if (sections == null) call.error(404, 404, "topic " + topicId + " not found");
            else call.ok(sections);
        } else if (call.path.endsWith("filter.json")) {
            call.ok(filterPanel());
        } else if (call.path.endsWith("vod/search/optionsv2.json")) {
            call.ok(searchOptions());
        } else if (call.path.replaceAll("/$", "").equals("fino")) {
            call.ok(contentTypes());
        } else {
            return false;
        }
        return true;
    }

    // ---- menu ----

    JsonObject menu() {
        JsonObject o = new JsonObject();
        JsonArray menu = new JsonArray();
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        int focus = 0, i = 0;
        for (JsonObject m : cat.objects("menus")) {
            String topicId = Catalogue.str(m, "topic_id");
            if (topicId.equals("home")) focus = i;
            i++;
            JsonObject item = new JsonObject();
            item.addProperty("title", Catalogue.str(m, "title"));
            item.addProperty("topicId", topicId);
            item.add("category", categories(topicId));
            menu.add(item);
            JsonObject link = new JsonObject();
            link.addProperty("clickThrough", "/topic/" + topicId);
            link.addProperty("title", Catalogue.str(m, "title"));
            link.addProperty("itemId", topicId);
            groups.computeIfAbsent(Catalogue.str(m, "group"), g -> new JsonArray()).add(link);
        }
        JsonArray menuGroup = new JsonArray();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("groupName", g.getKey());
            group.add("items", g.getValue());
            menuGroup.add(group);
        }
        o.addProperty("defaultFocus", focus);
        o.add("menu", menu);
        o.add("menuGroup", menuGroup);
        return o;
    }

    /** A topic's category links: its channel sections, or the genres its titles carry. */
    private JsonArray categories(String topicId) {
        JsonArray a = new JsonArray();
        JsonObject topic = topic(topicId);
        if (topicId.equals("channel") && topic != null) {
            for (JsonElement s : topic.getAsJsonArray("sections")) {
                JsonObject so = s.getAsJsonObject();
                a.add(category(Catalogue.str(so, "section_id"), Catalogue.str(so, "title"), "/section/" + Catalogue.str(so, "section_id")));
            }
            return a;
        }
        Set<String> genreIds = new LinkedHashSet<>();
        for (Title t : cat.titles) if (!topicId.equals("home") && cat.inTopic(t, topicId)) genreIds.addAll(t.genres);
        for (String g : genreIds) a.add(category(g, cat.genres.get(g), "/filter?topic=" + topicId + "&genre=" + g));
        return a;
    }

    private static JsonObject category(String id, String title, String clickThrough) {
        JsonObject c = new JsonObject();
        c.addProperty("clickThrough", clickThrough);
        c.addProperty("title", title);
        c.addProperty("itemId", id);
        return c;
    }

    // ---- sections ----

    private JsonObject topic(String topicId) {
        for (JsonObject t : cat.objects("topics")) if (Catalogue.str(t, "topic_id").equals(topicId)) return t;
        return null;
    }

    JsonObject section(String sectionId) {
        for (JsonObject t : cat.objects("topics")) {
            for (JsonElement s : t.getAsJsonArray("sections")) {
                if (Catalogue.str(s.getAsJsonObject(), "section_id").equals(sectionId)) return section(t, s.getAsJsonObject());
            }
        }
        return null;
    }

    /** One section with its items computed from its source: channels, a content type, top or latest titles. */
    private JsonObject section(JsonObject topic, JsonObject def) {
        JsonObject o = new JsonObject();
        o.addProperty("section_id", Catalogue.str(def, "section_id"));
        o.addProperty("title", Catalogue.str(def, "title"));
        o.addProperty("template", Catalogue.str(def, "template"));
        o.addProperty("topic_id", Catalogue.str(topic, "topic_id"));
        o.addProperty("topic_title", Catalogue.str(topic, "title"));
        o.addProperty("meta_source", Catalogue.str(def, "meta_source"));
        o.addProperty("description", "");
        o.addProperty("subDescription", "");
        o.addProperty("titleIconUrl", "");
        o.addProperty("showMorePicUrl", "");
        o.addProperty("duration", 5);
        JsonArray items = new JsonArray();
        String source = Catalogue.str(def, "source");
        String contentType = Catalogue.str(def, "content_type");
        int limit = def.has("limit") ? def.get("limit").getAsInt() : Integer.MAX_VALUE;
        if (source.equals("channels")) {
            long now = System.currentTimeMillis();
            int category = def.get("category").getAsInt();
            for (Channel c : cat.channels) if (c.categories.contains(category)) items.add(metas.meta(c, now));
        } else if (!source.isEmpty()) {
            List<Title> list = new ArrayList<>();
            for (Title t : cat.titles) if (contentType.isEmpty() || t.contentType.equals(contentType)) list.add(t);
            cat.sort(list, source.equals("latest") ? "latest" : "hot");
            for (int i = 0; i < Math.min(limit, list.size()); i++) {
                // The section's own order and the date each title went up, for the section page's two sorts.
                JsonObject m = metas.meta(list.get(i));
                m.addProperty("sort_order", i + 1);
                m.addProperty("start_date", list.get(i).published);
                items.add(m);
            }
        }
        o.add("items", items);
        return o;
    }

    JsonObject topicSections(String topicId) {
        JsonObject topic = topic(topicId);
        if (topic == null) return null;
        JsonObject o = new JsonObject();
        o.addProperty("focus_index", 0);
        o.addProperty("topic_id", topicId);
        o.addProperty("title", Catalogue.str(topic, "title"));
        JsonArray sections = new JsonArray();
        for (JsonElement s : topic.getAsJsonArray("sections")) sections.add(section(topic, s.getAsJsonObject()));
        o.add("sections", sections);
        JsonArray filter = new JsonArray();
        if (!topicId.equals("home") && !topicId.equals("channel")) {
            JsonObject f = new JsonObject();
            f.addProperty("icon", metas.pic("icon/filter.png"));
            f.addProperty("label", "篩選");
            f.addProperty("clickThrough", "/filter?topic=" + topicId);
            filter.add(f);
        }
        o.add("filter", filter);
        return o;
    }

    private static String topicId(Call call) {
        String q = call.param("topic_id", "");
        if (!q.isEmpty()) return q;
        for (String s : call.after("content")) if (!TOPIC_WORDS.contains(s)) return s;
        return null;
    }

    // ---- program info ----

    /** A path with a "program..." segment (program_info, program, ...) other than simple_program. */
    private static boolean isProgramInfo(String path) {
        for (String s : path.split("/")) if (isProgramWord(s)) return true;
        return false;
    }

    private static boolean isProgramWord(String segment) {
        return segment.startsWith("program") && !segment.equals("programs");
    }

    /** Program info of a film, or of an episode picked by season and episode (the first when not given). */
    private void programInfo(Call call) throws IOException {
        List<String> ids = new ArrayList<>();
        boolean past = false;
        for (String s : call.path.split("/")) {
            if (past && !s.equals("mobile") && !s.equals("tv") && !s.equals("info") && !s.equals("vod")) ids.add(s);
            if (isProgramWord(s)) past = true;
        }
        String id = call.param("content_id", call.param("series_id", call.param("id", ids.isEmpty() ? "" : ids.get(0))));
        String season = call.param("season_id", call.param("season", ids.size() > 1 ? ids.get(1) : ""));
        String episode = call.param("episode_id", call.param("episode", ids.size() > 2 ? ids.get(2) : ""));
        if (id.equals("content_id")) {
            // a film's link reads /vod/content_id/<id>, which the app asks for as program "content_id" of season <id>
            id = season;
            season = "";
        }
        Title t = cat.title(id);
        if (t == null) {
            call.error(404, 404, "program " + id + " not found");
            return;
        }
        Episode e = cat.episode(id);
        if (e == null && t.series) e = cat.pick(t, season, episode);
        call.ok(metas.programInfo(t, e));
    }

    // ---- simple program lists ----

    /** Titles matching every attribute filter of the query (any of a key's values), the topic and content type, sorted. */
    List<Title> filter(Call call) {
        List<Title> out = new ArrayList<>();
        List<String> topics = new ArrayList<>(call.values("topic_id"));
        topics.addAll(call.values("topic"));
        List<String> contentTypes = call.values("content_type");
        outer:
        for (Title t : cat.titles) {
            for (String topic : topics) if (!cat.inTopic(t, topic)) continue outer;
            if (!contentTypes.isEmpty() && !contentTypes.contains(t.contentType)) continue;
            for (String key : call.query.keySet()) {
                String name = key.endsWith("[]") ? key.substring(0, key.length() - 2) : key;
                if (NOT_ATTRIBUTES.contains(name)) continue;
                List<String> wanted = call.values(name);
                List<String> has = t.attribute(name);
                if (has == null || wanted.isEmpty()) continue;
                boolean any = false;
                for (String w : wanted) any |= has.contains(w);
                if (!any) continue outer;
            }
            out.add(t);
        }
        cat.sort(out, call.param("sort", ""));
        return out;
    }

    /** POST {"content_id_series": [...]} gives the simple program of each known series or film, in order. */
    private JsonObject bySeries(Call call) {
        List<Title> list = new ArrayList<>();
        JsonObject body = call.jsonObject();
        if (body.has("content_id_series") && body.get("content_id_series").isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray("content_id_series")) {
                Title t = cat.title(e.getAsString());
                if (t != null && !list.contains(t)) list.add(t);
            }
        }
        return metas.page(list, 1, Math.max(1, list.size()));
    }

    // ---- filter panel and search options ----

    /** One filter item per video topic, with the genres, countries, languages and years its titles carry, and the sorts. */
    JsonObject filterPanel() {
        JsonArray items = new JsonArray();
        for (JsonObject m : cat.objects("menus")) {
            String topicId = Catalogue.str(m, "topic_id");
            List<Title> titles = new ArrayList<>();
            for (Title t : cat.titles) if (!topicId.equals("home") && cat.inTopic(t, topicId)) titles.add(t);
            if (titles.isEmpty()) continue;
            JsonArray options = new JsonArray();
            options.add(option("類型", "genre", titles, cat.genres));
            options.add(option("地區", "country_of_origin", titles, cat.countries));
            options.add(option("語言", "language", titles, cat.languages));
            options.add(option("年份", "copyright_year", titles, null));
            JsonObject sort = new JsonObject();
            sort.addProperty("label", "排序");
            sort.addProperty("type", "sort");
            sort.addProperty("attributeName", "sort");
            JsonArray sorts = new JsonArray();
            for (JsonObject s : cat.objects("sorts")) sorts.add(choice(Catalogue.str(s, "label"), Catalogue.str(s, "value")));
            sort.add("options", sorts);
            options.add(sort);
            JsonObject item = new JsonObject();
            item.addProperty("topicId", topicId);
            item.addProperty("topicName", Catalogue.str(m, "title"));
            item.add("filterOptions", options);
            items.add(item);
        }
        JsonObject o = new JsonObject();
        o.add("filterItems", items);
        return o;
    }

    private static JsonObject option(String label, String attribute, List<Title> titles, Map<String, String> names) {
        Set<String> ids = new LinkedHashSet<>();
        for (Title t : titles) ids.addAll(t.attribute(attribute));
        JsonArray options = new JsonArray();
        options.add(choice("全部", ""));
        for (String id : ids) options.add(choice(names == null ? id : names.getOrDefault(id, id), id));
        JsonObject o = new JsonObject();
        o.addProperty("label", label);
        o.addProperty("type", "filter");
        o.addProperty("attributeName", attribute);
        o.add("options", options);
        return o;
    }

    private static JsonObject choice(String label, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("label", label);
        o.addProperty("id", value);
        o.addProperty("value", value);
        return o;
    }

    /** The fino service's content-type list (the category pills): each type's name and content_type. */
    JsonArray contentTypes() {
        JsonArray out = new JsonArray();
        for (JsonObject t : cat.objects("content_types")) {
            JsonObject o = new JsonObject();
            o.addProperty("name", Catalogue.str(t, "content_name"));
            o.addProperty("content_type", Catalogue.str(t, "content_type"));
            out.add(o);
        }
        return out;
    }

    /** The hot searches: for each hot keyword, the most watched title it finds. */
    JsonArray searchOptions() {
        JsonArray out = new JsonArray();
        List<Title> seen = new ArrayList<>();
        for (JsonElement k : cat.root.getAsJsonArray("hot_keywords")) {
            List<Title> found = cat.search(k.getAsString());
            cat.sort(found, "hot");
            for (Title t : found) {
                if (seen.contains(t)) continue;
                seen.add(t);
                out.add(metas.meta(t));
                break;
            }
        }
        return out;
    }
}
