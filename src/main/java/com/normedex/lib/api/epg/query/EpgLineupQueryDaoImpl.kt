/*
 * Reads channel lineup rows from the local EPG SQLite database and turns them into EpgLineupDTO
 * lists, filtered by headend plus either a category, a set of cdn values, or a channel-name
 * pattern. Each public query builds a WHERE string with quotes doubled and runs it on the injected
 * dispatcher through epgSQLiteDBHelper.getCursor. It then hands the cursor to the private
 * getLineups(Cursor), which maps each row through createEpgLineupDTO and closes the cursor. All
 * three queries share the same failure handling: a database that can't be opened is tried again
 * after 500 ms, a corrupt one ends in ApiException 5003, and any other exception reruns the query
 * with the smaller backupColumns set. createEpgLineupDTO reads the optional columns in separate
 * try blocks, so rows from that smaller set still map.
 */
package com.normedex.lib.api.epg.query

import android.database.Cursor
import android.database.sqlite.SQLiteCantOpenDatabaseException
import android.database.sqlite.SQLiteDatabaseCorruptException
import com.normedex.lib.api.ApiException
import com.normedex.lib.api.epg.EpgSQLiteDBHelper
import com.normedex.lib.api.epg.obj.EpgLineupDTO
import com.normedex.lib.error.LiTVError
import com.normedex.lib.utils.Log
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Every public query switches to the injected dispatcher before touching the database helper, so
 * callers may invoke it from any coroutine context.
 */
class EpgLineupQueryDaoImpl(
    private val dispatcher: CoroutineDispatcher,
    private val epgSQLiteDBHelper: EpgSQLiteDBHelper
) : EpgLineupQueryDao {

    companion object {
        private const val EPG_LINEUP_TABLE_NAME = "channel_lineup"
        /**
         * Category id that search always filters on; it is matched the same comma-bounded way as
         * categoryId in getLineups.
         */
        private const val CATEGORY_ALL = "500"
        private const val TAG = "EpgLineupQueryDaoImpl"

        /**
         * Names of the four corner logo columns, shared by both column arrays and by
         * createEpgLineupDTO so the lookups stay in step.
         */
        private const val TR_LOGO = "tr_logo"
        private const val TL_LOGO = "tl_logo"
        private const val BR_LOGO = "br_logo"
        private const val BL_LOGO = "bl_logo"

        // Doubles single quotes so a value cannot leave its SQL string literal
        private fun escapeSqlLiteral(value: String?): String? = value?.replace("'", "''")
    }

    /**
     * Primary projection. createEpgLineupDTO reads entries 0 to 15 by position, and backupColumns
     * has the same names at those positions, so reordering either array changes which field gets
     * which column.
     */
    private val columns: Array<String> = arrayOf(
        "id",
/*0*/
        "headend_id",
/*1*/
        "station_id",
/*2*/
        "name",
/*3*/
        "logo_tv",
/*4*/
        "logo_mobile",
/*5*/
        "category",
/*6*/
        "channel_id",
/*7*/
        "cdn",
/*8*/
        "is_HD",
/*9*/
        "content_type",
/*10*/
        "liad",
/*11*/
        "trial",
/*12*/
        "package_info_id",
/*13*/
        "charge_mode",
/*14*/
        "is_sel",
/*15*/
        "menu_type",
/*16*/
        TR_LOGO,
        TL_LOGO,
        BR_LOGO,
        BL_LOGO,
        "is_goto_vod",
        "vod_target",
        "vod_target_uri"
    )

    // Fallback column set without menu_type and the vod columns, used when the query with columns
    // fails
    private val backupColumns: Array<String> = arrayOf(
        "id",
/*0*/
        "headend_id",
/*1*/
        "station_id",
/*2*/
        "name",
/*3*/
        "logo_tv",
/*4*/
        "logo_mobile",
/*5*/
        "category",
/*6*/
        "channel_id",
/*7*/
        "cdn",
/*8*/
        "is_HD",
/*9*/
        "content_type",
/*10*/
        "liad",
/*11*/
        "trial",
/*12*/
        "package_info_id",
/*13*/
        "charge_mode",
/*14*/
        "is_sel",
/*15*/
        TR_LOGO,
        TL_LOGO,
        BR_LOGO,
        BL_LOGO
    )

    init {
        // Logs every construction at error level, with the instance's identity string.
        com.normedex.lib.utils.Log.error(TAG, "EpgLineupQueryDaoImpl create instance $this")
    }

    override suspend fun getLineups(headendId: String,
                                    categoryId: String,
                                    orderByField: String): MutableList<EpgLineupDTO> {
        return withContext(dispatcher) {
            // The category column holds comma-separated ids, and wrapping categoryId in commas
            // makes the match exact per id. For categoryId 12 the pattern is '%,12,%', which
            // matches ',5,12,30,' but not ',112,' or a bare '12'.
            val where = "category" + " LIKE '%," + escapeSqlLiteral(categoryId) + ",%' and " +
                    "headend_id" + " = '" + escapeSqlLiteral(headendId) + "'"
            Log.info(TAG, "sql getLineups thread name = ${Thread.currentThread()}")

            var cu: Cursor?
            try {
                // orderByField goes into ORDER BY as given and is always sorted ascending.
                cu = epgSQLiteDBHelper.getCursor(
                    EPG_LINEUP_TABLE_NAME,
                    columns,
                    where,
                    "$orderByField ASC"
                )
            } catch (e: SQLiteCantOpenDatabaseException) {
                com.normedex.lib.utils.Log.error(
                    TAG,
                    "getLineups SQLiteCantOpenDatabaseException : ${e.message}, delay retry"
                )
                // Waits 500 ms without blocking the thread, then reruns the whole public query
                // with the same arguments. Its result is returned directly, skipping the null
                // check below.
                delay(500)
                return@withContext getLineups(headendId, categoryId, orderByField)
            } catch (e: SQLiteDatabaseCorruptException) {
                com.normedex.lib.utils.Log.error(
                    TAG,
                    "getLineups SQLiteDatabaseCorruptException : ${e.message}"
                )
                // Corruption is not retried; leaving cu null sends this case to the ApiException
                // below.
                cu = null
            } catch (e: Exception) {
                // Any other failure is retried once with backupColumns; an exception from this
                // second call is not caught here and leaves the method.
                cu =
                    epgSQLiteDBHelper.getCursor(
                        EPG_LINEUP_TABLE_NAME,
                        backupColumns,
                        where,
                        "$orderByField ASC"
                    )
            }

            // The fallback and corrupt-database paths end here. A null cursor becomes an
            // ApiException with code 5003 instead of an empty list.
            if (cu == null) {
                throw ApiException(
                    LiTVError(
                        5003,
                        "query lineup error, categoryId = $categoryId, headendId = $headendId"
                    )
                )
            } else {
                // The !! cannot fail because cu was checked just above; the overload it is passed
                // to closes the cursor.
                getLineups(cu!!)
            }
        }
    }

    override suspend fun getLineups(headendId: String,
                                    cdnList: List<String>,
                                    orderByField: String): List<EpgLineupDTO> {
        return withContext(dispatcher) {
            // Builds a quoted, comma-separated IN list, with a comma after every entry except the
            // last. For cdnList ["a", "b'c"] the result is 'a','b''c'. An empty list gives cdn in
            // ().
            var cdnWhere = ""
            for (i in cdnList.indices) {
                val cdn = escapeSqlLiteral(cdnList[i])
                if (i == cdnList.size - 1) {
                    cdnWhere += "'$cdn'"
                } else {
                    cdnWhere += "'$cdn',"
                }
            }
            // Unlike the category overload, rows are filtered by exact cdn values rather than by a
            // LIKE pattern.
            val where = "headend_id" + " = '" + escapeSqlLiteral(headendId) + "' and cdn in (" + cdnWhere + ")"
            Log.info(TAG, "sql getLineups thread name = ${Thread.currentThread()}")
            var cu: Cursor?
            try {
                cu = epgSQLiteDBHelper.getCursor(
                    EPG_LINEUP_TABLE_NAME,
                    columns,
                    where,
                    "$orderByField ASC"
                )
            } catch (e: SQLiteCantOpenDatabaseException) {
                com.normedex.lib.utils.Log.error(
                    TAG,
                    "getLineups SQLiteCantOpenDatabaseException : ${e.message}, delay retry"
                )
                delay(500)
                // Same 500 ms wait and rerun as the category overload, here with the cdn list.
                return@withContext getLineups(headendId, cdnList, orderByField)
            } catch (e: SQLiteDatabaseCorruptException) {
                com.normedex.lib.utils.Log.error(
                    TAG,
                    "getLineups SQLiteDatabaseCorruptException : ${e.message}"
                )
                cu = null
            } catch (e: Exception) {
                // Single retry with backupColumns, exactly as in the category overload.
                cu = epgSQLiteDBHelper.getCursor(
                    EPG_LINEUP_TABLE_NAME,
                    backupColumns,
                    where,
                    "$orderByField ASC"
                )
            }

            // Same outcome as the category overload, with the cdn list in the error message.
            if (cu == null) {
                throw ApiException(
                    LiTVError(
                        5003,
                        "query lineup error, cdnList = $cdnList, headendId = $headendId"
                    )
                )
            } else {
                getLineups(cu!!)
            }
        }
    }

    /**
     * Converts every row of the cursor and closes it. It takes over the cursor, so callers must
     * not use it afterwards.
     */
    private suspend fun getLineups(cu: Cursor): ArrayList<EpgLineupDTO> {
        val lineups = ArrayList<EpgLineupDTO>()

        // An empty result closes the cursor and returns an empty list rather than throwing.
        if (cu.count <= 0) {
            cu.close()
            return lineups
        }

        // A fresh cursor sits before the first row. Moving to it first lets the do-while read row
        // one before moveToNext advances, and the loop ends when moveToNext returns false after
        // the last row.
        cu.moveToFirst()
        do {
            lineups.add(createEpgLineupDTO(cu))
        } while (cu.moveToNext())
        cu.close()
        return lineups
    }

    /**
     * Maps the cursor's current row without moving it. The first 16 reads look each column up by
     * name through columns[n], and those names exist in both projections; getColumnIndex returns
     * -1 for a missing column.
     */
    private fun createEpgLineupDTO(cu: Cursor): EpgLineupDTO {
        val epgLineupDTO = EpgLineupDTO()
        epgLineupDTO.id = cu.getInt(cu.getColumnIndex(columns[0]))
        epgLineupDTO.headendId = cu.getString(cu.getColumnIndex(columns[1]))
        epgLineupDTO.stationId = cu.getInt(cu.getColumnIndex(columns[2]))
        epgLineupDTO.name = cu.getString(cu.getColumnIndex(columns[3]))
        epgLineupDTO.logoTV = cu.getString(cu.getColumnIndex(columns[4]))
        epgLineupDTO.logoMobile = cu.getString(cu.getColumnIndex(columns[5]))
        epgLineupDTO.category = cu.getString(cu.getColumnIndex(columns[6]))
        epgLineupDTO.channelId = cu.getInt(cu.getColumnIndex(columns[7]))
        epgLineupDTO.cdn = cu.getString(cu.getColumnIndex(columns[8]))
        epgLineupDTO.hd = cu.getInt(cu.getColumnIndex(columns[9]))
        epgLineupDTO.contentType = cu.getString(cu.getColumnIndex(columns[10]))
        epgLineupDTO.liad = cu.getString(cu.getColumnIndex(columns[11]))
        epgLineupDTO.trial = cu.getString(cu.getColumnIndex(columns[12]))
        epgLineupDTO.packageInfoId = cu.getString(cu.getColumnIndex(columns[13]))
        epgLineupDTO.chargeMode = cu.getString(cu.getColumnIndex(columns[14]))
        epgLineupDTO.sel = cu.getInt(cu.getColumnIndex(columns[15]))

        try {
            // After a backupColumns query menu_type is absent, so getColumnIndexOrThrow throws,
            // the catch swallows it, and menuType keeps its default.
            val index = cu.getColumnIndexOrThrow("menu_type")
            if (index != -1)
                epgLineupDTO.menuType = cu.getShort(index)
        } catch (e: Exception) {
            /// skip
        }

        try {
            // All four logo reads share one try block, so a failure on one leaves that logo and
            // the ones after it unset.
            epgLineupDTO.trLogo = cu.getString(cu.getColumnIndex(TR_LOGO))
            epgLineupDTO.tlLogo = cu.getString(cu.getColumnIndex(TL_LOGO))
            epgLineupDTO.brLogo = cu.getString(cu.getColumnIndex(BR_LOGO))
            epgLineupDTO.blLogo = cu.getString(cu.getColumnIndex(BL_LOGO))
        } catch (e: Exception) {
            android.util.Log.e(TAG, "query logo exception ${e.message}")
        }

        try {
            // Only columns holds these; after the backupColumns query the read fails, is logged,
            // and the fields from that point on stay at their defaults.
            epgLineupDTO.isGotoVod = cu.getInt(cu.getColumnIndex("is_goto_vod"))
            epgLineupDTO.vodTarget = cu.getString(cu.getColumnIndex("vod_target"))
            epgLineupDTO.vodTargetUri = cu.getString(cu.getColumnIndex("vod_target_uri"))
        } catch (e: Exception) {
            android.util.Log.e(TAG, "query is_goto_vod exception ${e.message}")
        }

        return epgLineupDTO
    }

    /**
     * Finds channels in CATEGORY_ALL for a headend whose name matches channelName as a LIKE
     * pattern.
     */
    override suspend fun search(channelName: String,
                                headendId: String, orderByField: String): MutableList<EpgLineupDTO> {
        return withContext(dispatcher) {
            // channelName is the pattern itself, so it matches only a whole name unless the caller
            // includes % or _ wildcards. Only quotes are escaped, so those wildcards pass through.
            val where = "category" + " LIKE '%," + CATEGORY_ALL + ",%' and " +
                    "headend_id" + " = '" + escapeSqlLiteral(headendId) + "' and " +
                    "name" + " LIKE '" + escapeSqlLiteral(channelName) + "'"

            var cu: Cursor?
            try {
                cu = epgSQLiteDBHelper.getCursor(
                    EPG_LINEUP_TABLE_NAME,
                    columns,
                    where,
                    "$orderByField ASC"
                )
            } catch (e: SQLiteCantOpenDatabaseException) {
                com.normedex.lib.utils.Log.error(
                    TAG,
                    "getLineups SQLiteCantOpenDatabaseException : ${e.message}, delay retry"
                )
                delay(500)
                // Reruns search itself after the wait, so the retry keeps the name filter.
                return@withContext search(channelName, headendId, orderByField)
            } catch (e: SQLiteDatabaseCorruptException) {
                com.normedex.lib.utils.Log.error(
                    TAG,
                    "search SQLiteDatabaseCorruptException : ${e.message}"
                )
                cu = null
            } catch (e: Exception) {
                cu =
                    epgSQLiteDBHelper.getCursor(
                        EPG_LINEUP_TABLE_NAME,
                        backupColumns,
                        where,
                        "$orderByField ASC"
                    )
            }
            // Unlike the getLineups overloads, the error message carries no channel name, only the
            // headend id.
            if (cu == null)
                throw ApiException(
                    LiTVError(
                        5003,
                        "search lineup error, headendId = $headendId, search"
                    )
                )
            else
                getLineups(cu!!)
        }
    }
}
