package com.normedex.lib.api.epg;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.Nullable;

/**
 * The downloaded EPG SQLite database as the EPG queries and the download helper use it.
 */
public interface EpgSQLiteOpenHelper {
    /** Runs a query on the open database; null when it is not open or the query fails. */
    @Nullable
    Cursor getCursor(String sql);

    void closeDB();

    @Nullable
    String getDBAbsFilePath();

    String getDBPath();

    SQLiteDatabase getEPGdb();

    /** Drops the shared instance so the next one opens the database file again. */
    void resetInstance();
}
