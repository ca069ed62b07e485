// Stand-in for the app's backend: playback URLs (GET video/urls and video/ad_urls, JSON-RPC
// LoadService.GetURLs / GetURLsNoAuth / GetAdURLs) and the small HLS streams they point at: a
// master playlist, one media playlist per variant (a sliding live window for channels, the whole
// length for films, episodes and ads) and MPEG-TS segments.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.List;

import stub.server.Catalogue.Channel;
import stub.server.Catalogue.Episode;
import stub.server.Catalogue.Title;

final class PlaybackHandler implements StubServer.Route {
    static final int SEGMENT_SECONDS = 6;
    private static final int LIVE_WINDOW = 5;
    private static final int[][] VARIANTS = {{1500, 1280, 720}, {800, 640, 360}};

    private final StubServer server;
    private final Catalogue cat;

    PlaybackHandler(StubServer server) {
        this.server = server;
        this.cat = server.catalogue;
        StubServer.Method urls = (p, call) -> urls(first(p, "media_type", "MediaType"), first(p, "asset_id", "AssetId"),
                first(p, "device_id", "DeviceId"), first(p, "puid", "puid"));
        server.rpc("LoadService.GetURLs", urls);
        server.rpc("LoadService.GetURLsNoAuth", urls);
        server.rpc("LoadService.GetAdURLs", (p, call) -> adUrls(first(p, "asset_id", "AssetId"), first(p, "device_id", "DeviceId")));
    }

    private static String first(JsonObject p, String a, String b) {
        String v = Catalogue.str(p, a);
        return v.isEmpty() ? Catalogue.str(p, b) : v;
    }

    @Override
    public boolean handle(Call call) throws IOException {
        try {
            if (call.path.endsWith("video/urls")) {
                call.ok(urls(call.param("media_type", "vod"), call.param("asset_id", ""), call.param("device_id", ""), call.param("puid", "")));
            } else if (call.path.endsWith("video/ad_urls") && server.catalogue.outOfService("ad_urls")) {
                call.error(503, 503, "ad URLs out of service");
            } else if (call.path.endsWith("video/ad_urls")) {
                call.ok(adUrls(call.param("asset_id", ""), call.param("device_id", "")));
            } else if (call.path.startsWith("hls/")) {
                hls(call, call.after("hls"));
            } else {
                return false;
            }
        } catch (StubServer.RpcError e) {
            call.error(404, e.code, e.getMessage());
        }
        return true;
    }

    /** The asset id without a bit-rate suffix such as "_1500K". */
    static String bareAsset(String assetId) {
        return assetId.matches(".*_\\d+K") ? assetId.substring(0, assetId.lastIndexOf('_')) : assetId;
    }

    private JsonObject reply(String kind, String id, boolean playAds, String deviceId, String assetId) {
        JsonArray urls = new JsonArray();
        urls.add(server.url("hls/" + kind + "/" + id + "/master.m3u8"));
        JsonObject o = new JsonObject();
        o.add("asset_urls", urls);
        o.addProperty("play_ads", playAds);
        o.addProperty("msession_id", ConfigHandler.sha("SHA-1", deviceId + "|" + assetId + "|" + System.currentTimeMillis()).substring(0, 24));
        return o;
    }

    JsonObject urls(String mediaType, String assetId, String deviceId, String puid) throws StubServer.RpcError {
        String asset = bareAsset(assetId);
        if (mediaType.equals("channel") || mediaType.equals("vod-channel") || mediaType.equals("playout-channel")) {
            Channel c = cat.channel(asset);
            if (c != null) return reply("live", c.cdn, !c.liad.isEmpty(), deviceId, assetId);
            // a VOD or playout channel's entry is asked for by the film or episode it plays
            if (mediaType.equals("channel")) throw new StubServer.RpcError(404, "channel " + assetId + " not found");
        }
        Title t = cat.title(asset);
        if (t == null) throw new StubServer.RpcError(404, "asset " + assetId + " not found");
        Episode e = cat.episode(asset);
        String id = e != null ? e.contentId : t.series ? t.firstEpisode().contentId : t.id;
        return reply("vod", id, !t.liadTopicId.isEmpty(), deviceId, assetId);
    }

    JsonObject adUrls(String assetId, String deviceId) throws StubServer.RpcError {
        // the welcome flow puts every welcome ad's data under the pics URL, a video's asset id too: the id is its last part
        JsonObject ad = AdHandler.ad(cat, bareAsset(assetId.substring(assetId.lastIndexOf('/') + 1)));
        if (ad == null || !Catalogue.str(ad, "media_type").equals("video")) throw new StubServer.RpcError(404, "ad asset " + assetId + " not found");
        return reply("ad", Catalogue.str(ad, "id"), false, deviceId, assetId);
    }

    /** Length in seconds of a film, episode or ad; 0 for a live channel; -1 when unknown. */
    private int seconds(String kind, String id) {
        switch (kind) {
            case "live": return cat.channel(id) != null ? 0 : -1;
            case "vod": {
                Episode e = cat.episode(id);
                if (e != null) return e.minutes * 60;
                Title t = cat.title(id);
                return t != null && !t.series ? t.minutes * 60 : -1;
            }
            case "ad": {
                JsonObject ad = AdHandler.ad(cat, id);
                return ad != null ? ad.get("duration").getAsInt() : -1;
            }
            default: return -1;
        }
    }

    private void hls(Call call, List<String> parts) throws IOException {
        if (parts.size() < 3 || seconds(parts.get(0), parts.get(1)) < 0) {
            call.error(404, 404, "no such stream /" + call.path);
            return;
        }
        String kind = parts.get(0), id = parts.get(1);
        int length = seconds(kind, id);
        String base = server.url("hls/" + kind + "/" + id + "/");
        StringBuilder m = new StringBuilder("#EXTM3U\n");
        if (parts.size() == 3 && parts.get(2).equals("master.m3u8")) {
            m.append("#EXT-X-VERSION:3\n");
            for (int[] v : VARIANTS) {
                m.append("#EXT-X-STREAM-INF:BANDWIDTH=").append(v[0] * 1000).append(",RESOLUTION=").append(v[1]).append('x').append(v[2]).append('\n');
                m.append(base).append(v[0]).append("k/index.m3u8\n");
            }
            call.send(200, "application/vnd.apple.mpegurl", m.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (parts.size() != 4) {
            call.error(404, 404, "no such stream /" + call.path);
            return;
        }
        String variant = parts.get(2), file = parts.get(3);
        if (file.equals("index.m3u8")) {
            m.append("#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:").append(SEGMENT_SECONDS).append('\n');
            long from, to;
            if (length == 0) {
                // The live window follows the wall clock: segment numbers are epoch seconds
                // divided by SEGMENT_SECONDS, so the playlist always ends at the current segment,
                // with no programme behind it.
                long now = System.currentTimeMillis() / 1000 / SEGMENT_SECONDS;
                from = now - LIVE_WINDOW + 1;
                to = now + 1;
                m.append("#EXT-X-MEDIA-SEQUENCE:").append(from).append('\n');
                m.append("#EXT-X-PROGRAM-DATE-TIME:").append(Instant.ofEpochSecond(from * SEGMENT_SECONDS)).append('\n');
            } else {
                from = 0;
                to = (length + SEGMENT_SECONDS - 1) / SEGMENT_SECONDS;
                m.append("#EXT-X-PLAYLIST-TYPE:VOD\n#EXT-X-MEDIA-SEQUENCE:0\n");
            }
            for (long n = from; n < to; n++) {
                int d = length == 0 || n < to - 1 ? SEGMENT_SECONDS : length - (int) n * SEGMENT_SECONDS;
                m.append("#EXTINF:").append(d).append(".000,\n").append(base).append(variant).append('/').append(n).append(".ts\n");
            }
            if (length > 0) m.append("#EXT-X-ENDLIST\n");
            call.send(200, "application/vnd.apple.mpegurl", m.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (file.endsWith(".ts")) {
            long n;
            try {
                n = Long.parseLong(file.substring(0, file.length() - 3));
            } catch (NumberFormatException e) {
                n = -1;
            }
            if (n < 0 || (length > 0 && n * SEGMENT_SECONDS >= length)) {
                call.error(404, 404, "no such segment /" + call.path);
                return;
            }
            call.send(200, "video/mp2t", segment(kind + "/" + id + "/" + variant + "/" + n, n * SEGMENT_SECONDS * 90000L));
            return;
        }
        call.error(404, 404, "no such stream /" + call.path);
    }

    // ---- MPEG-TS: PAT, PMT and one private-data PES carrying the segment's name ----

    private static final int PMT_PID = 0x1000, DATA_PID = 0x100;

    /**
     * Segments carry no audio or video. Each one holds only a PAT, a PMT that declares a single
     * private-data stream (type 0x06), and one PES with the segment's label and its PTS.
     */
    static byte[] segment(String label, long pts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] pat = {0x00, (byte) 0xB0, 0x0D, 0x00, 0x01, (byte) 0xC1, 0x00, 0x00,
                0x00, 0x01, (byte) (0xE0 | PMT_PID >> 8), (byte) PMT_PID};
        packet(out, 0, true, section(pat), 0);
        byte[] pmt = {0x02, (byte) 0xB0, 0x12, 0x00, 0x01, (byte) 0xC1, 0x00, 0x00,
                (byte) (0xE0 | DATA_PID >> 8), (byte) DATA_PID, (byte) 0xF0, 0x00,
                0x06, (byte) (0xE0 | DATA_PID >> 8), (byte) DATA_PID, (byte) 0xF0, 0x00};
        packet(out, PMT_PID, true, section(pmt), 0);
        byte[] text = label.getBytes(StandardCharsets.US_ASCII);
        ByteArrayOutputStream pes = new ByteArrayOutputStream();
        pes.write(0);
        pes.write(0);
        pes.write(1);
        pes.write(0xBD);
        int len = 3 + 5 + text.length;
        pes.write(len >> 8);
        pes.write(len);
        pes.write(0x80);
        pes.write(0x80);
        pes.write(5);
        pes.write((int) (0x21 | ((pts >> 29) & 0x0E)));
        pes.write((int) (pts >> 22));
        pes.write((int) (0x01 | ((pts >> 14) & 0xFE)));
        pes.write((int) (pts >> 7));
        pes.write((int) (0x01 | ((pts << 1) & 0xFE)));
        pes.writeBytes(text);
        packet(out, DATA_PID, true, pes.toByteArray(), 0);
        return out.toByteArray();
    }

    /** A PSI section behind its pointer field, with the MPEG-2 CRC32 appended. */
    private static byte[] section(byte[] body) {
        byte[] s = new byte[body.length + 5];
        s[0] = 0;
        System.arraycopy(body, 0, s, 1, body.length);
        int crc = crc32(body);
        s[body.length + 1] = (byte) (crc >> 24);
        s[body.length + 2] = (byte) (crc >> 16);
        s[body.length + 3] = (byte) (crc >> 8);
        s[body.length + 4] = (byte) crc;
        return s;
    }

    private static int crc32(byte[] data) {
        int crc = 0xFFFFFFFF;
        for (byte b : data) {
            crc ^= (b & 0xFF) << 24;
            for (int i = 0; i < 8; i++) crc = (crc & 0x80000000) != 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
        }
        return crc;
    }

    /** One 188-byte packet; a payload shorter than 184 bytes is padded with an adaptation field. */
    private static void packet(ByteArrayOutputStream out, int pid, boolean start, byte[] payload, int counter) {
        int fill = 184 - payload.length;
        out.write(0x47);
        out.write((start ? 0x40 : 0) | (pid >> 8) & 0x1F);
        out.write(pid & 0xFF);
        out.write((fill > 0 ? 0x30 : 0x10) | (counter & 0x0F));
        if (fill > 0) {
            out.write(fill - 1);
            if (fill > 1) {
                out.write(0);
                for (int i = 2; i < fill; i++) out.write(0xFF);
            }
        }
        out.writeBytes(payload);
    }
}
