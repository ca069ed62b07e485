// Stand-in for the app's backend: turns catalogue entries into the JSON objects the app parses
// (section metas, mobile program info, series trees, pagination), with field names as the app
// reads them.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import stub.server.Catalogue.Channel;
import stub.server.Catalogue.Credit;
import stub.server.Catalogue.Episode;
import stub.server.Catalogue.Season;
import stub.server.Catalogue.Title;

final class Metas {
    private final StubServer server;
    private final Catalogue cat;

    Metas(StubServer server) {
        this.server = server;
        this.cat = server.catalogue;
    }

    String pic(String relative) {
        return server.url("pics/" + relative);
    }

    static String clickThrough(Title t) {
        if (!t.series) return "/vod/content_id/" + t.id;
        Episode e = t.firstEpisode();
        return "/vod/" + t.id + "/" + e.season.id + "/" + e.episodeId;
    }

    static String clickThrough(Episode e) {
        return "/vod/" + e.series().id + "/" + e.season.id + "/" + e.episodeId;
    }

    String clickThrough(Channel c) {
        return "/channel/watch/" + c.cdn + "/" + cat.headendId;
    }

    JsonArray idNames(Map<String, String> names, List<String> ids) {
        JsonArray a = new JsonArray();
        for (String id : ids) {
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("name", names.getOrDefault(id, id));
            a.add(o);
        }
        return a;
    }

    JsonArray credits(Title t) {
        JsonArray a = new JsonArray();
        for (Credit c : t.credits) {
            JsonObject o = new JsonObject();
            o.addProperty("type", c.type);
            o.add("name_list", idNames(cat.people, c.people));
            a.add(o);
        }
        return a;
    }

    private JsonObject pics(String banner, String thumbnail, String logo) {
        JsonObject p = new JsonObject();
        p.addProperty("banner", banner);
        p.addProperty("tablet_banner", banner);
        p.addProperty("thumbnail", thumbnail);
        p.addProperty("logo", logo);
        return p;
    }

    /** Poster corner tags: "hot" for the most watched titles, "new_program" for the newest of its type. */
    private JsonObject poster(Title t) {
        JsonObject p = new JsonObject();
        String newest = "";
        for (Title o : cat.titles) if (o.contentType.equals(t.contentType) && o.published.compareTo(newest) > 0) newest = o.published;
        p.addProperty("right_top1_tag", t.published.equals(newest) ? "new_program" : "");
        p.addProperty("right_top2_tag", t.series && t.seasons.size() > 1 ? "weekly_update" : "");
        p.addProperty("left_bottom_tag", t.views >= 4000 ? "hot" : "");
        p.add("litvPosterBanner", new JsonArray());
        return p;
    }

    private static JsonObject action(String clickThrough) {
        JsonObject a = new JsonObject();
        a.addProperty("click_through", clickThrough);
        return a;
    }

    /** A simple program (film or series) as a section meta. */
    JsonObject meta(Title t) {
        JsonObject m = new JsonObject();
        Episode first = t.series ? t.firstEpisode() : null;
        m.addProperty("content_id", first != null ? first.contentId : t.id);
        m.addProperty("series_id", t.series ? t.id : "0");
        m.addProperty("season", first != null ? first.season.id : "");
        m.addProperty("episode", first != null ? first.episodeId : "");
        m.addProperty("content_type", t.contentType);
        m.addProperty("title", t.title);
        m.addProperty("sub_title", t.series ? "共" + t.episodeCount() + "集" : t.year + "");
        m.addProperty("description", t.description);
        m.addProperty("sub_description", cat.contentName(t.contentType));
        m.addProperty("is_series", t.series);
        m.addProperty("is_show_title", true);
        m.add("pics", pics(pic(t.landscape()), pic(t.poster()), ""));
        m.add("poster", poster(t));
        m.add("action", action(clickThrough(t)));
        m.addProperty("display_date", t.published);
        m.addProperty("duration", (t.series ? first.minutes : t.minutes) * 60);
        m.addProperty("score", t.score);
        m.add("genre", idNames(cat.genres, t.genres));
        m.add("credits", credits(t));
        m.add("countryOfOrigin", idNames(cat.countries, t.countries));
        m.add("inLanguage", idNames(cat.languages, t.languages));
        m.addProperty("copyrightYear", t.year);
        return m;
    }

    /** One episode of a series as a section meta. */
    JsonObject meta(Episode e) {
        JsonObject m = meta(e.series());
        m.addProperty("content_id", e.contentId);
        m.addProperty("season", e.season.id);
        m.addProperty("episode", e.episodeId);
        m.addProperty("sub_title", e.season.title + " 第" + e.number + "集 " + e.title);
        m.addProperty("duration", e.minutes * 60);
        m.add("pics", pics(pic(e.thumbnail()), pic(e.series().poster()), ""));
        m.add("action", action(clickThrough(e)));
        return m;
    }

    /** A channel as a meta; content_id is the channel's cdn code, as the lineup rows carry it. */
    JsonObject meta(Channel c, long now) {
        JsonObject m = new JsonObject();
        Catalogue.Slot slot = cat.slotAt(c, now);
        m.addProperty("content_id", c.cdn);
        m.addProperty("series_id", "0");
        m.addProperty("season", "");
        m.addProperty("episode", "");
        m.addProperty("content_type", c.contentType);
        m.addProperty("title", c.name);
        m.addProperty("sub_title", slot == null ? "" : slot.programme.title);
        m.addProperty("description", slot == null ? "" : slot.programme.description);
        m.addProperty("sub_description", "CH " + c.channelId);
        m.addProperty("is_series", false);
        m.addProperty("is_show_title", true);
        m.add("pics", pics("", pic(c.logo()), pic(c.logo())));
        m.add("action", action(clickThrough(c)));
        m.addProperty("channel_number", String.valueOf(c.channelId));
        if (slot != null) {
            m.addProperty("start_time", slot.start);
            m.addProperty("end_time", slot.end);
        }
        return m;
    }

    /** Mobile program info of a film, or of one episode of a series. */
    JsonObject programInfo(Title t, Episode e) {
        JsonObject o = new JsonObject();
        int minutes = e != null ? e.minutes : t.minutes;
        String contentId = e != null ? e.contentId : t.id;
        o.addProperty("contentId", contentId);
        o.addProperty("assetId", e == null || e.asset ? contentId + "_1500K" : "");
        o.addProperty("contentType", t.contentType);
        o.addProperty("isSeries", t.series);
        o.addProperty("seriesId", t.series ? t.id : "");
        o.addProperty("seasonId", e != null ? e.season.id : "");
        o.addProperty("episodeId", e != null ? e.episodeId : "");
        o.addProperty("headline", t.title);
        o.addProperty("alternativeHeadline", e != null ? e.season.title + (e.trailer ? " 預告" + e.number + " " : " 第" + e.number + "集 ") + e.title : "");
        o.addProperty("description", t.description);
        o.addProperty("duration", minutes * 60);
        o.addProperty("image", pic(t.poster()));
        o.addProperty("thumbnailUrl", pic(e != null ? e.thumbnail() : t.landscape()));
        o.add("genre", idNames(cat.genres, t.genres));
        o.add("inLanguage", idNames(cat.languages, t.languages));
        o.add("countryOfOrigin", idNames(cat.countries, t.countries));
        o.add("isBasedOn", new JsonArray());
        o.add("credits", credits(t));
        o.addProperty("copyrightYear", t.year);
        JsonObject rating = new JsonObject();
        rating.addProperty("age", t.ratingAge);
        rating.addProperty("name", t.ratingAge == 0 ? "普遍級" : t.ratingAge + "+");
        o.add("rating", rating);
        o.addProperty("score", t.score);
        JsonObject provider = new JsonObject();
        provider.addProperty("name", "Stub Studio");
        provider.addProperty("description", "Catalogue of the stand-in server");
        provider.addProperty("logo", pic("provider/stub.png"));
        o.add("provider", provider);
        o.addProperty("liadTopicId", t.liadTopicId);
        o.addProperty("liadSeriesId", t.id);
        o.addProperty("videoType", e != null && e.trailer ? "T" : "F");
        o.addProperty("isExposed", e == null || e.exposed);
        o.addProperty("isAccessibleForFree", true);
        o.addProperty("uploadDate", e != null && e.uploaded != null ? e.uploaded : t.published);
        o.addProperty("datePublished", t.published);
        o.addProperty("dateCreated", t.published);
        o.addProperty("dateModified", t.published);
        o.addProperty("expires", e != null && e.expires != null ? e.expires : (java.time.Year.now().getValue() + 10) + "-12-31");
        o.addProperty("warning", t.ratingAge >= 15 ? "本節目含有暴力情節" : "");
        o.addProperty("award", "");
        JsonArray breaks = new JsonArray();
        int every = cat.object("ad_rules").get("midroll_every_seconds").getAsInt();
        for (int s = every; s < minutes * 60; s += every) breaks.add(s);
        o.add("breakTimeCodes", breaks);
        JsonArray topics = new JsonArray();
        JsonObject topic = new JsonObject();
        topic.addProperty("name", cat.contentName(t.contentType));
        topic.addProperty("id", t.contentType);
        topics.add(topic);
        o.add("recommend_topic", topics);
        return o;
    }

    JsonObject episodeNode(Episode e) {
        JsonObject o = new JsonObject();
        o.addProperty("contentId", e.contentId);
        o.addProperty("episodeId", e.episodeId);
        o.addProperty("programEpisodeId", e.contentId);
        o.addProperty("headline", e.series().title);
        o.addProperty("alternativeHeadline", e.title);
        o.addProperty("episodeText", e.trailer ? "預告" + e.number : "第" + e.number + "集");
        o.addProperty("duration", String.format("%02d:%02d:00", e.minutes / 60, e.minutes % 60));
        o.addProperty("displayDate", e.series().published);
        o.addProperty("uploadedDate", e.uploaded != null ? e.uploaded : e.series().published);
        o.addProperty("isUploaded", e.uploaded == null || e.uploaded.compareTo(LocalDate.now().toString()) <= 0);
        o.addProperty("sortOrder", e.number);
        o.addProperty("thumbnailUrl", pic(e.thumbnail()));
        o.addProperty("clickThrough", clickThrough(e));
        o.add("recommendation", new JsonArray());
        return o;
    }

    /** The series tree the app reads: containsSeason with episodes and trailers. */
    JsonObject seriesTree(Title t) {
        JsonObject o = new JsonObject();
        o.addProperty("seriesId", t.id);
        o.addProperty("numberOfSeasons", t.seasons.size());
        o.addProperty("displaySeasonHeadline", t.seasons.size() > 1);
        JsonArray seasons = new JsonArray();
        for (Season s : t.seasons) {
            JsonObject so = new JsonObject();
            so.addProperty("seasonId", s.id);
            so.addProperty("programId", t.id);
            so.addProperty("headline", s.title);
            so.addProperty("alternativeHeadline", t.title + " " + s.title);
            so.addProperty("numberOfEpisodes", s.episodes.size());
            so.addProperty("episodeTotalText", "共" + s.episodes.size() + "集");
            so.addProperty("lastEpisodeText", "更新至第" + s.episodes.size() + "集");
            so.addProperty("cronDesc", "");
            JsonObject mode = new JsonObject();
            mode.addProperty("episode", "list");
            mode.addProperty("trailer", "list");
            so.add("displayMode", mode);
            JsonObject entry = new JsonObject();
            entry.addProperty("seasonId", s.id);
            entry.addProperty("episodeId", s.episodes.get(0).episodeId);
            so.add("entry", entry);
            JsonArray eps = new JsonArray();
            for (Episode e : s.episodes) eps.add(episodeNode(e));
            so.add("episode", eps);
            JsonArray trailers = new JsonArray();
            for (Episode e : s.trailers) trailers.add(episodeNode(e));
            so.add("trailer", trailers);
            so.add("recommendation", new JsonArray());
            seasons.add(so);
        }
        o.add("containsSeason", seasons);
        return o;
    }

    static JsonObject pagination(int page, int pageSize, int total) {
        int pages = pageSize <= 0 ? 0 : (total + pageSize - 1) / pageSize;
        JsonObject p = new JsonObject();
        p.addProperty("current_page", page);
        p.addProperty("next_page", page < pages ? page + 1 : 0);
        p.addProperty("previous_page", page > 1 ? page - 1 : 0);
        p.addProperty("total_pages", pages);
        p.addProperty("total_records", total);
        return p;
    }

    /** {"data": [metas of the page], "pagination": {...}}; pages count from 1. */
    JsonObject page(List<Title> titles, int page, int pageSize) {
        if (page < 1) page = 1;
        if (pageSize < 1) pageSize = 20;
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(titles.size(), page * pageSize); i++) data.add(meta(titles.get(i)));
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.add("pagination", pagination(page, pageSize, titles.size()));
        return o;
    }
}
