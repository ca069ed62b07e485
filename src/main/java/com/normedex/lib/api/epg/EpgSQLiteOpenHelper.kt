package com.normedex.lib.api.epg

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

/**
 * The downloaded EPG database file (litv_tv.db) as the download helper and the query DAOs use it
 * (EpgSQLiteDBHelper).
 */
interface EpgSQLiteOpenHelper {

    /** Runs a raw query; null when the database cannot be opened. */
    fun getCursor(sql: String): Cursor?

    /** Closes the open database, so the file can be replaced. */
    fun closeDB()

    /** The database file's full path. */
    fun getDBAbsFilePath(): String

    /** The folder the database file is in, ending with a separator. */
    fun getDBPath(): String

    /** The database opened read-only, or null when the file cannot be opened. */
    fun getEPGdb(): SQLiteDatabase?

    /** Closes the database and drops the shared helper, so the next getInstance opens the new file. */
    fun resetInstance()
}
