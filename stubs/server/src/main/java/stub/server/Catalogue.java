// Stand-in for the app's backend: the catalogue it ships (channels, series, films, menus, topics,
// ads), read from catalogue.json, with the lookups, filters and schedules computed from it.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Catalogue {

    static final class Programme {
        String title, subtitle, description;
        int minutes, rating, epNumber;
    }

    static final class Channel {
        int stationId, channelId;
        String name, cdn, contentType, liad, chargeMode;
        boolean hd;
        List<Integer> categories = new ArrayList<>();
        List<Programme> programmes = new ArrayList<>();

        String tableName() {
            switch (contentType) {
                case "vod-channel": return "vch" + stationId;
                case "playout-channel": return "pch" + stationId;
                default: return "ch" + stationId;
            }
        }

        String logo() {
            return "logo/ch" + stationId + ".png";
        }
    }

    /** One row of a channel's schedule. Times are epoch milliseconds. */
    static final class Slot {
        long id, start, end;
        int descriptionId;
        Programme programme;
    }

    static final class Credit {
        String type;
        List<String> people = new ArrayList<>();
    }

    /** A film, or a series with seasons of episodes. */
    static final class Title {
        String id, title, contentType, description, liadTopicId, published;
        boolean series;
        List<String> genres = new ArrayList<>(), countries = new ArrayList<>(), languages = new ArrayList<>();
        int year, ratingAge, views, minutes;
        double score;
        List<Credit> credits = new ArrayList<>();
        List<Season> seasons = new ArrayList<>();

        Episode firstEpisode() {
            return seasons.isEmpty() || seasons.get(0).episodes.isEmpty() ? null : seasons.get(0).episodes.get(0);
        }

        int episodeCount() {
            return seasons.stream().mapToInt(s -> s.episodes.size()).sum();
        }

        String poster() {
            return "poster/" + id + "_p.png";
        }

        String landscape() {
            return "poster/" + id + "_l.png";
        }

        /** Ids this title carries for a filter attribute; empty when the attribute does not apply. */
        List<String> attribute(String name) {
            switch (name) {
                case "genre": return genres;
                case "country_of_origin": case "country": return countries;
                case "language": return languages;
                case "copyright_year": case "year": return List.of(String.valueOf(year));
                case "content_type": return List.of(contentType);
                case "credit_content_id": {
                    List<String> ids = new ArrayList<>();
                    for (Credit c : credits) ids.addAll(c.people);
                    return ids;
                }
                default: return null;
            }
        }
    }

    static final class Season {
        String id, title;
        int number;
        Title series;
        List<Episode> episodes = new ArrayList<>(), trailers = new ArrayList<>();

        /** Its episodes, then its trailers. */
        List<Episode> all() {
            List<Episode> all = new ArrayList<>(episodes);
            all.addAll(trailers);
            return all;
        }
    }

    static final class Episode {
        String contentId, episodeId, title;
        int minutes, number;
        Season season;
        /** Its own upload and expiry dates (null: the series'), whether it is still exposed and has a video asset. */
        String uploaded, expires;
        boolean exposed = true, asset = true, trailer;

        Title series() {
            return season.series;
        }

        String thumbnail() {
            return "still/" + contentId + "_l.png";
        }
    }

    final JsonObject root;
    final String headendId;
    final List<Channel> channels = new ArrayList<>();
    final List<Title> titles = new ArrayList<>();
    final Map<String, String> genres, countries, languages, people;
    /** Distinct programme descriptions; a schedule row's description_id is the index plus one. */
    final List<String> descriptions = new ArrayList<>();

    static Catalogue load() {
        try (Reader r = new InputStreamReader(Catalogue.class.getResourceAsStream("/catalogue.json"), StandardCharsets.UTF_8)) {
            return new Catalogue(JsonParser.parseReader(r).getAsJsonObject());
        } catch (Exception e) {
            throw new IllegalStateException("catalogue.json cannot be read", e);
        }
    }

    Catalogue(JsonObject root) {
        this.root = root;
        this.headendId = root.get("headend_id").getAsString();
        this.genres = names("genres");
        this.countries = names("countries");
        this.languages = names("languages");
        this.people = names("people");
        for (JsonElement e : root.getAsJsonArray("channels")) {
            JsonObject o = e.getAsJsonObject();
            Channel c = new Channel();
            c.stationId = o.get("station_id").getAsInt();
            c.channelId = o.get("channel_id").getAsInt();
            c.name = str(o, "name");
            c.cdn = str(o, "cdn");
            c.contentType = str(o, "content_type");
            c.liad = str(o, "liad");
            c.chargeMode = str(o, "charge_mode");
            c.hd = o.has("hd") && o.get("hd").getAsBoolean();
            for (JsonElement id : o.getAsJsonArray("categories")) c.categories.add(id.getAsInt());
            for (JsonElement p : o.getAsJsonArray("programmes")) {
                JsonObject po = p.getAsJsonObject();
                Programme pr = new Programme();
                pr.title = str(po, "title");
                pr.subtitle = str(po, "subtitle");
                pr.description = str(po, "description");
                pr.minutes = po.get("minutes").getAsInt();
                pr.rating = po.has("rating") ? po.get("rating").getAsInt() : 0;
                pr.epNumber = po.has("ep_number") ? po.get("ep_number").getAsInt() : 0;
                if (!descriptions.contains(pr.description)) descriptions.add(pr.description);
                c.programmes.add(pr);
            }
            channels.add(c);
        }
        for (JsonElement e : root.getAsJsonArray("series")) titles.add(title(e.getAsJsonObject(), true));
        for (JsonElement e : root.getAsJsonArray("films")) titles.add(title(e.getAsJsonObject(), false));
    }

    private Map<String, String> names(String key) {
        Map<String, String> map = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : root.getAsJsonObject(key).entrySet()) map.put(e.getKey(), e.getValue().getAsString());
        return map;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static List<String> strings(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        if (o.has(key)) for (JsonElement e : o.getAsJsonArray(key)) out.add(e.getAsString());
        return out;
    }

    private Title title(JsonObject o, boolean series) {
        Title t = new Title();
        t.series = series;
        t.id = str(o, series ? "series_id" : "content_id");
        t.title = str(o, "title");
        t.contentType = str(o, "content_type");
        t.description = str(o, "description");
        t.liadTopicId = str(o, "liad_topic_id");
        t.published = str(o, "published");
        t.genres = strings(o, "genres");
        t.countries = strings(o, "countries");
        t.languages = strings(o, "languages");
        t.year = o.get("year").getAsInt();
        t.ratingAge = o.get("rating_age").getAsInt();
        t.views = o.get("views").getAsInt();
        t.score = o.get("score").getAsDouble();
        t.minutes = o.has("minutes") ? o.get("minutes").getAsInt() : 0;
        for (JsonElement ce : o.getAsJsonArray("credits")) {
            Credit c = new Credit();
            c.type = str(ce.getAsJsonObject(), "type");
            c.people = strings(ce.getAsJsonObject(), "people");
            t.credits.add(c);
        }
        if (series) {
            int sn = 0;
            for (JsonElement se : o.getAsJsonArray("seasons")) {
                JsonObject so = se.getAsJsonObject();
                Season s = new Season();
                s.series = t;
                s.number = ++sn;
                s.id = str(so, "season_id");
                s.title = str(so, "title");
                int en = 0;
                for (JsonElement ee : so.getAsJsonArray("episodes")) {
                    JsonObject eo = ee.getAsJsonObject();
                    Episode ep = new Episode();
                    ep.season = s;
                    ep.number = ++en;
                    ep.episodeId = String.format("E%02d", en);
                    ep.contentId = String.format("%s-S%02d-E%02d", t.id, sn, en);
                    ep.title = str(eo, "title");
                    ep.minutes = eo.get("minutes").getAsInt();
                    ep.uploaded = eo.has("uploaded") ? str(eo, "uploaded") : null;
                    ep.expires = eo.has("expires") ? str(eo, "expires") : null;
                    ep.exposed = !eo.has("exposed") || eo.get("exposed").getAsBoolean();
                    ep.asset = !eo.has("asset") || eo.get("asset").getAsBoolean();
                    s.episodes.add(ep);
                }
                // the season's trailers: T01, ...
                int tn = 0;
                if (so.has("trailers")) for (JsonElement te : so.getAsJsonArray("trailers")) {
                    Episode tr = new Episode();
                    tr.season = s;
                    tr.trailer = true;
                    tr.number = ++tn;
                    tr.episodeId = String.format("T%02d", tn);
                    tr.contentId = String.format("%s-S%02d-T%02d", t.id, sn, tn);
                    tr.title = str(te.getAsJsonObject(), "title");
                    tr.minutes = te.getAsJsonObject().get("minutes").getAsInt();
                    s.trailers.add(tr);
                }
                t.seasons.add(s);
            }
        }
        return t;
    }

    // ---- lookups ----

    Title title(String id) {
        for (Title t : titles) if (t.id.equals(id)) return t;
        Episode e = episode(id);
        return e == null ? null : e.series();
    }

    Episode episode(String contentId) {
        for (Title t : titles) for (Season s : t.seasons) for (Episode e : s.all()) if (e.contentId.equals(contentId)) return e;
        return null;
    }

    /** The episode of a series picked by season id (or number) and episode id (or number); the first when not given. */
    Episode pick(Title t, String season, String episode) {
        Season s = t.seasons.isEmpty() ? null : t.seasons.get(0);
        for (Season c : t.seasons) if (c.id.equals(season) || String.valueOf(c.number).equals(season)) s = c;
        if (s == null) return null;
        Episode e = s.episodes.isEmpty() ? null : s.episodes.get(0);
        for (Episode c : s.all()) {
            if (c.episodeId.equalsIgnoreCase(episode) || String.valueOf(c.number).equals(episode) || c.contentId.equals(episode)) e = c;
        }
        return e;
    }

    Channel channel(String cdnOrStation) {
        for (Channel c : channels) if (c.cdn.equals(cdnOrStation) || String.valueOf(c.stationId).equals(cdnOrStation)) return c;
        return null;
    }

    List<JsonObject> objects(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : root.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    JsonObject object(String key) {
        return root.getAsJsonObject(key);
    }

    /** Whether the catalogue lists this service ("config", "epg") as out of service. */
    boolean outOfService(String service) {
        return root.has("out_of_service") && root.getAsJsonArray("out_of_service").contains(new JsonPrimitive(service));
    }

    String contentName(String contentType) {
        for (JsonObject o : objects("content_types")) if (str(o, "content_type").equals(contentType)) return str(o, "content_name");
        return contentType;
    }

    // ---- search, filter, sort ----

    /** Titles whose name, description, genres or credits contain the keyword, ignoring case. */
    List<Title> search(String keyword) {
        String k = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        List<Title> out = new ArrayList<>();
        for (Title t : titles) {
            StringBuilder hay = new StringBuilder(t.title).append(' ').append(t.description);
            for (String g : t.genres) hay.append(' ').append(genres.getOrDefault(g, ""));
            for (Credit c : t.credits) for (String p : c.people) hay.append(' ').append(people.getOrDefault(p, ""));
            for (Season s : t.seasons) for (Episode e : s.episodes) hay.append(' ').append(e.title);
            if (k.isEmpty() || hay.toString().toLowerCase(Locale.ROOT).contains(k)) out.add(t);
        }
        return out;
    }

    /** Whether a title belongs to a topic: the topic of its content type, or "home" for all. */
    boolean inTopic(Title t, String topicId) {
        return topicId.equals("home") || topicId.equals(t.contentType);
    }

    void sort(List<Title> list, String sort) {
        Comparator<Title> by;
        switch (sort == null ? "" : sort) {
            case "latest": case "new": by = Comparator.comparing((Title t) -> t.published).reversed(); break;
            case "score": by = Comparator.comparingDouble((Title t) -> t.score).reversed(); break;
            case "hot": by = Comparator.comparingInt((Title t) -> t.views).reversed(); break;
            default: return;
        }
        list.sort(by);
    }

    /** Other titles, those sharing the content type first, then by shared genres and views. */
    List<Title> related(Title t) {
        List<Title> out = new ArrayList<>();
        for (Title o : titles) if (o != t) out.add(o);
        out.sort((a, b) -> {
            int sa = score(t, a), sb = score(t, b);
            return sa != sb ? sb - sa : b.views - a.views;
        });
        return out;
    }

    private static int score(Title t, Title o) {
        int s = o.contentType.equals(t.contentType) ? 10 : 0;
        for (String g : o.genres) if (t.genres.contains(g)) s++;
        return s;
    }

    // ---- schedules ----

    ZoneId zone() {
        return ZoneId.systemDefault();
    }

    /** Start of the three days the schedules cover: local midnight yesterday. */
    long windowStart(LocalDate today) {
        return today.minusDays(1).atStartOfDay(zone()).toInstant().toEpochMilli();
    }

    long windowEnd(LocalDate today) {
        return today.plusDays(2).atStartOfDay(zone()).toInstant().toEpochMilli();
    }

    /**
     * The channel's rows from yesterday 00:00 to the end of tomorrow: its programmes back to back,
     * in turn, each channel starting at a different programme.
     */
    List<Slot> schedule(Channel c, LocalDate today) {
        List<Slot> out = new ArrayList<>();
        long t = windowStart(today), end = windowEnd(today);
        int i = channels.indexOf(c);
        long n = 0;
        while (t < end) {
            Programme p = c.programmes.get(i++ % c.programmes.size());
            Slot s = new Slot();
            s.id = c.stationId * 100000L + (++n);
            s.start = t;
            s.end = t + p.minutes * 60_000L;
            s.programme = p;
            s.descriptionId = descriptions.indexOf(p.description) + 1;
            out.add(s);
            t = s.end;
        }
        return out;
    }

    /** The row of a channel's schedule that covers the given time, or null. */
    Slot slotAt(Channel c, long time) {
        for (Slot s : schedule(c, LocalDate.now(zone()))) if (s.start <= time && time < s.end) return s;
        return null;
    }

    static JsonArray array(List<String> values) {
        JsonArray a = new JsonArray();
        for (String v : values) a.add(v);
        return a;
    }
}
