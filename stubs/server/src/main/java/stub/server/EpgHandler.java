// Stand-in for the app's backend: the EPG database zip. A SQLite file with the tables the app's
// queries read (station_category, channel_lineup, description, ch/vch/pch<stationId>) is built
// from the catalogue for the three days around today, zipped, and served under
// epg_tv_<sha256 of the zip>_<date>.zip, whose third "_" part is the hash the app checks.
package stub.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.StringJoiner;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import stub.server.Catalogue.Channel;
import stub.server.Catalogue.Slot;
import stub.server.Catalogue.Title;

final class EpgHandler implements StubServer.Route {
    /** The category every lineup row carries, which the app's "all channels" and search queries look for. */
    static final int CATEGORY_ALL = 500;

    private final StubServer server;
    private LocalDate builtFor;
    private byte[] zip;
    private String name;

    EpgHandler(StubServer server) {
        this.server = server;
    }

    @Override
    public boolean handle(Call call) throws IOException {
        if (!call.path.startsWith("epg/") || !call.path.endsWith(".zip")) return false;
        if (server.catalogue.outOfService("epg")) {
            call.error(503, 503, "EPG out of service");
            return true;
        }
        byte[] bytes;
        String current;
        synchronized (this) {
            refresh();
            bytes = zip;
            current = name;
        }
        if (!call.path.equals("epg/" + current)) {
            call.error(404, 404, "EPG file " + call.path + " is not the current one, which is " + current);
        } else {
            call.send(200, "application/zip", bytes);
        }
        return true;
    }

    /** The URL of today's zip, built on first use and again when the date changes. */
    synchronized String currentZipUrl() {
        refresh();
        return server.url("epg/" + name);
    }

    private void refresh() {
        LocalDate today = LocalDate.now(server.catalogue.zone());
        if (today.equals(builtFor)) return;
        try {
            byte[] db = buildDatabase(today);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream z = new ZipOutputStream(out)) {
                z.putNextEntry(new ZipEntry("litv_tv.db"));
                z.write(db);
                z.closeEntry();
            }
            zip = out.toByteArray();
            String sha = ConfigHandler.hex(MessageDigest.getInstance("SHA-256").digest(zip));
            name = "epg_tv_" + sha + "_" + today.format(DateTimeFormatter.BASIC_ISO_DATE) + ".zip";
            builtFor = today;
        } catch (Exception e) {
            throw new IllegalStateException("EPG database cannot be built", e);
        }
    }

    private byte[] buildDatabase(LocalDate today) throws IOException, SQLException {
        Catalogue cat = server.catalogue;
        Path file = Files.createTempFile("stub-epg", ".db");
        try {
            // the driver itself, not DriverManager's list: each Robolectric sandbox loads the classes anew
            try (Connection db = new org.sqlite.JDBC().connect("jdbc:sqlite:" + file, new java.util.Properties())) {
                db.setAutoCommit(false);
                try (Statement s = db.createStatement()) {
                    s.execute("CREATE TABLE station_category (id INTEGER PRIMARY KEY, category_id INTEGER, category_en TEXT, "
                            + "category_zhtw TEXT, order_number INTEGER, type TEXT, is_staging INTEGER, is_production INTEGER)");
                    s.execute("CREATE TABLE channel_lineup (id INTEGER PRIMARY KEY, headend_id TEXT, station_id INTEGER, name TEXT, "
                            + "logo_tv TEXT, logo_mobile TEXT, category TEXT, channel_id INTEGER, cdn TEXT, is_HD INTEGER, "
                            + "content_type TEXT, liad TEXT, trial TEXT, package_info_id TEXT, charge_mode TEXT, is_sel INTEGER, "
                            + "menu_type INTEGER, tr_logo TEXT, tl_logo TEXT, br_logo TEXT, bl_logo TEXT, is_goto_vod INTEGER, "
                            + "vod_target TEXT, vod_target_uri TEXT, auth_tv INTEGER)");
                    s.execute("CREATE TABLE description (id INTEGER PRIMARY KEY, description TEXT)");
                }
                try (PreparedStatement p = db.prepareStatement("INSERT INTO station_category VALUES (?,?,?,?,?,?,?,?)")) {
                    int id = 0;
                    for (var c : cat.objects("categories")) {
                        p.setInt(1, ++id);
                        p.setInt(2, c.get("category_id").getAsInt());
                        p.setString(3, Catalogue.str(c, "category_en"));
                        p.setString(4, Catalogue.str(c, "category_zhtw"));
                        p.setInt(5, c.get("order_number").getAsInt());
                        p.setString(6, "channel");
                        p.setInt(7, 1);
                        p.setInt(8, 1);
                        p.executeUpdate();
                    }
                }
                try (PreparedStatement p = db.prepareStatement("INSERT INTO channel_lineup VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)")) {
                    int id = 0;
                    for (Channel c : cat.channels) {
                        StringJoiner categories = new StringJoiner(",", ",", ",");
                        categories.add(String.valueOf(CATEGORY_ALL));
                        for (int cid : c.categories) categories.add(String.valueOf(cid));
                        Title target = vodTarget(c);
                        int i = 0;
                        p.setInt(++i, ++id);
                        p.setString(++i, cat.headendId);
                        p.setInt(++i, c.stationId);
                        p.setString(++i, c.name);
                        p.setString(++i, c.logo());
                        p.setString(++i, c.logo());
                        p.setString(++i, categories.toString());
                        p.setInt(++i, c.channelId);
                        p.setString(++i, c.cdn);
                        p.setInt(++i, c.hd ? 1 : 0);
                        p.setString(++i, c.contentType);
                        p.setString(++i, c.liad);
                        p.setString(++i, "N");
                        p.setString(++i, "");
                        p.setString(++i, c.chargeMode);
                        p.setInt(++i, 1);
                        p.setInt(++i, 0);
                        p.setString(++i, "");
                        p.setString(++i, "");
                        p.setString(++i, "");
                        p.setString(++i, "");
                        p.setInt(++i, target != null ? 1 : 0);
                        p.setString(++i, target != null ? target.id : "");
                        p.setString(++i, target != null ? Metas.clickThrough(target) : "");
                        p.setInt(++i, 1);
                        p.executeUpdate();
                    }
                }
                try (PreparedStatement p = db.prepareStatement("INSERT INTO description VALUES (?,?)")) {
                    for (int i = 0; i < cat.descriptions.size(); i++) {
                        p.setInt(1, i + 1);
                        p.setString(2, cat.descriptions.get(i));
                        p.executeUpdate();
                    }
                }
                for (Channel c : cat.channels) writeSchedule(db, c, today);
                db.commit();
            }
            return Files.readAllBytes(file);
        } finally {
            Files.deleteIfExists(file);
        }
    }

    /** A film of the catalogue that a vod-channel plays, whose page the lineup row points at. */
    private Title vodTarget(Channel c) {
        if (!c.contentType.equals("vod-channel")) return null;
        for (var p : c.programmes) for (Title t : server.catalogue.titles) if (!t.series && t.title.equals(p.title)) return t;
        return null;
    }

    private void writeSchedule(Connection db, Channel c, LocalDate today) throws SQLException {
        String table = c.tableName();
        try (Statement s = db.createStatement()) {
            s.execute("CREATE TABLE " + table + " (id INTEGER PRIMARY KEY, asset_id TEXT, content_id TEXT, callsign TEXT, "
                    + "title TEXT, subtitle TEXT, length INTEGER, content_type TEXT, time_codes TEXT, timecode_durations TEXT, "
                    + "start_time INTEGER, end_time INTEGER, rating INTEGER, description_id INTEGER, ep_number INTEGER)");
        }
        try (PreparedStatement p = db.prepareStatement("INSERT INTO " + table + " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)")) {
            for (Slot slot : server.catalogue.schedule(c, today)) {
                Title film = null;
                for (Title t : server.catalogue.titles) if (!t.series && t.title.equals(slot.programme.title)) film = t;
                int i = 0;
                p.setLong(++i, slot.id);
                p.setString(++i, film != null ? film.id + "_1500K" : c.cdn);
                p.setString(++i, film != null ? film.id : "");
                p.setString(++i, c.cdn);
                p.setString(++i, slot.programme.title);
                p.setString(++i, slot.programme.subtitle);
                p.setLong(++i, slot.end - slot.start);
                p.setString(++i, c.contentType);
                p.setString(++i, "");
                p.setString(++i, "");
                p.setLong(++i, slot.start);
                p.setLong(++i, slot.end);
                p.setInt(++i, slot.programme.rating);
                p.setInt(++i, slot.descriptionId);
                p.setInt(++i, slot.programme.epNumber);
                p.executeUpdate();
            }
        }
    }
}
