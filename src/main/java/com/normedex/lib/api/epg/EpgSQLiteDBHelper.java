/*
 * Opens a prebuilt EPG SQLite file, found by a path derived from the app's data directory, and
 * runs queries against it through one shared helper instance. Every getCursor call goes through
 * getEPGdb, which lazily opens the file read-only and caches the handle in a field. closeDB and
 * resetInstance drop that handle, and the next query reopens it. DB_PATH is static and is set by
 * the constructor or by setDbPath, so it must be filled before any query, path getter or
 * checkDataBase call. The SQLiteOpenHelper schema hooks are empty, so the tables come from the
 * existing file.
 */
package com.normedex.lib.api.epg;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.normedex.lib.utils.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class EpgSQLiteDBHelper extends SQLiteOpenHelper implements EpgSQLiteOpenHelper {
    public static final String DB_NAME = "litv_tv.db";
    private static final String TAG = "EpgSQLiteDBHelper";
    /**
     * Holds a trailing separator, as in "<dataDir>/databases/", so the file name is appended
     * directly. Stays empty until the first instance is constructed.
     */
    private static String DB_PATH = "";
    private static String DOWNLOAD_FILE_FOLDER_NAME = "databases";
    /**
     * Set by the first getInstance call and cleared by resetInstance.
     */
    private static EpgSQLiteDBHelper instance = null;
    /**
     * Read-only handle opened by getEPGdb. closeDB nulls it, while close() only closes it, and a
     * closed handle is reopened on next use because isOpen() is false.
     */
    private SQLiteDatabase database;
    private boolean isNewDBtest = false;

    /**
     * The first argument reaches query() as the table name and the array as the column list.
     * Returns null when the file cannot be opened or the query throws IllegalStateException. The
     * caller owns and must close the returned cursor.
     */
    public Cursor getCursor(String columns, String[] projection) {
        if (getEPGdb() != null && getEPGdb().isOpen()) {
            try {
                return getEPGdb().query(columns, projection, null, null, null, null, null);
            } catch (IllegalStateException e) {
                e.printStackTrace();
                Log.error(TAG, "IllegalStateException : " + e.getMessage());
                return null;
            }
        }
        return null;
    }

    public Cursor getCursor(String columns, String[] projection, String orderBy) {
        if (getEPGdb() != null && getEPGdb().isOpen()) {
            try {
                return getEPGdb().query(columns, projection, null, null, null, null, orderBy);
            } catch (IllegalStateException e) {
                e.printStackTrace();
                Log.error(TAG, "IllegalStateException : " + e.getMessage());
                return null;
            }
        }
        return null;
    }

    /**
     * No selection arguments are bound, so any values must be written into the selection string
     * itself.
     */
    public Cursor getCursor(String columns, String[] projection, String selection, String orderBy) {
        if (getEPGdb() != null && getEPGdb().isOpen()) {
            try {
                return getEPGdb().query(columns, projection, selection, null, null, null, orderBy);
            } catch (IllegalStateException e) {
                e.printStackTrace();
                Log.error(TAG, "IllegalStateException : " + e.getMessage());
                return null;
            }
        }
        return null;
    }

    @Override
    public Cursor getCursor(String sql) {
        if (getEPGdb() != null && getEPGdb().isOpen()) {
            try {
                return getEPGdb().rawQuery(sql, null);
            } catch (IllegalStateException e) {
                e.printStackTrace();
                Log.error(TAG, "IllegalStateException : " + e.getMessage());
                return null;
            }
        }
        return null;
    }

    private EpgSQLiteDBHelper(Context context) {
        super(context, "litv_tv.db", null, 1);
        // Must run before the existence check below, because it fills the static DB_PATH that the
        // check reads.
        readDbPath(context);
        try {
            if (this.isNewDBtest && !new File(DB_PATH + "litv_tv.db").exists()) {
                copyDataBase(context);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the bundled asset into DB_PATH in 1024-byte chunks until read returns 0 or -1. The
     * output opens in append mode, so it is only meant for a path where no file exists yet.
     */
    private void copyDataBase(Context context) throws IOException {
        Log.warn(TAG, "copyDataBase");
        InputStream open = context.getAssets().open("litv_tv.db");
        String path = DB_PATH + "litv_tv.db";
        OutputStream fileOutputStream = new FileOutputStream(path, true);
        byte[] buffer = new byte[1024];
        while (true) {
            int read = open.read(buffer);
            if (read > 0) {
                fileOutputStream.write(buffer, 0, read);
            } else {
                fileOutputStream.flush();
                fileOutputStream.close();
                open.close();
                return;
            }
        }
    }

    /**
     * Only the first caller's context decides the path, and later contexts are ignored until
     * resetInstance clears the singleton.
     */
    public static EpgSQLiteDBHelper getInstance(Context context) {
        if (instance == null) {
            instance = new EpgSQLiteDBHelper(context);
            Log.error(TAG, "EpgSQLiteDBHelper create instance " + instance);
        } else {
            Log.info(TAG, "EpgSQLiteDBHelper get same instance " + instance);
        }
        return instance;
    }

    private void readDbPath(Context context) {
        DB_PATH = context.getApplicationInfo().dataDir + File.separator + DOWNLOAD_FILE_FOLDER_NAME + File.separator;
    }

    /**
     * Returns true only when the file exists, opens read-only, and a query on channel_lineup with
     * these ten columns returns a cursor with at least one column. A missing table or column
     * throws, which is caught and gives false. The temporary handle is closed in finally, so the
     * cached one is never touched.
     */
    public boolean checkDataBase() {
        File file = new File(DB_PATH + "litv_tv.db");
        boolean exists = file.exists();
        boolean queryOk = false;
        if (exists) {
            SQLiteDatabase openDatabase = null;
            try {
                openDatabase = SQLiteDatabase.openDatabase(file.getPath(), null, 1);
                Log.debug(TAG, TAG + " check databases name : " + getDatabaseName());
                Cursor query = openDatabase.query("channel_lineup", new String[]{"id", "station_id", "name", "logo_tv", "logo_mobile", "category", "channel_id", "cdn", "is_HD", "auth_tv"}, null, null, null, null, "channel_id ASC");
                if (query != null) {
                    if (query.getColumnCount() > 0) {
                        queryOk = true;
                    }
                    query.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (openDatabase != null) {
                    openDatabase.close();
                }
            }
        }
        Log.debug(TAG, TAG + " check databases, isExsit : " + exists + ", isQueryOk : " + queryOk);
        return queryOk;
    }

    @Override
    public synchronized void close() {
        SQLiteDatabase db = this.database;
        if (db != null && db.isOpen()) {
            this.database.close();
        }
        super.close();
    }

    @Override // com.normedex.lib.api.epg.EpgSQLiteOpenHelper
    public void closeDB() {
        SQLiteDatabase db = this.database;
        if (db != null && db.isOpen()) {
            this.database.close();
        }
        this.database = null;
    }

    /**
     * When the check fails, SQLiteOpenHelper creates its own database file with onCreate adding no
     * tables, and the helper is closed again right after.
     */
    public void createDataBase() {
        if (!checkDataBase()) {
            getWritableDatabase();
            close();
        }
    }

    @Override // com.normedex.lib.api.epg.EpgSQLiteOpenHelper
    @Nullable
    public String getDBAbsFilePath() {
        // Returns just "litv_tv.db" if DB_PATH is still empty.
        return getDBPath() + "litv_tv.db";
    }

    @Override // com.normedex.lib.api.epg.EpgSQLiteOpenHelper
    public String getDBPath() {
        return DB_PATH;
    }

    @Override // com.normedex.lib.api.epg.EpgSQLiteOpenHelper
    public SQLiteDatabase getEPGdb() {
        SQLiteDatabase openDatabase;
        try {
            SQLiteDatabase db = this.database;
            if (db == null || !db.isOpen()) {
                if (this.isNewDBtest) {
                    openDatabase = SQLiteDatabase.openDatabase(DB_PATH + "litv_tv.db", null, 1);
                    this.database = openDatabase;
                    return openDatabase;
                }
                Log.error(TAG, "EPG openDatabase");
                this.database = SQLiteDatabase.openDatabase(DB_PATH + "litv_tv.db", null, 1);
            } else {
                if (this.database != null) {
                    Log.warn(TAG, "database.isOpen = " + this.database.isOpen());
                } else {
                    Log.error(TAG, "database is null");
                }
            }
            return this.database;
        } catch (SQLiteCantOpenDatabaseException e) {
            return null;
        } catch (SQLiteException e) {
            e.printStackTrace();
            Log.error(TAG, "SQLiteException " + e.getMessage());
            return null;
        }
    }

    /**
     * Creates a new Handler bound to the main looper on every call.
     */
    public Handler getMainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override // com.normedex.lib.api.epg.EpgSQLiteOpenHelper
    public void resetInstance() {
        closeDB();
        instance = null;
    }

    /**
     * The path needs a trailing separator, since the file name is appended directly. It is static,
     * so it affects every instance, and the next construction replaces it.
     */
    public void setDbPath(String path) {
        DB_PATH = path;
    }
}
