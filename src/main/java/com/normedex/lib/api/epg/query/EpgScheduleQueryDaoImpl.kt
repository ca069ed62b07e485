/*
 * Reads EPG schedule rows and programme descriptions from SQLite through EpgSQLiteDBHelper and
 * turns them into EpgScheduleDTO objects. Each query builds its SQL text and hands it to
 * getCursor, which returns a cursor only when it is open and has at least one row. Callers then
 * walk the cursor, filling one DTO per row with setCursor, and close it themselves. For the
 * content type "vod-channel", getCurrentTime maps the wall clock to a shifted time using the
 * table's summed lengths and earliest start. The schedule results are then corrected through
 * EpgRuleUtils; every other content type uses the clock unchanged.
 */
package com.normedex.lib.api.epg.query

import android.database.Cursor
import android.database.sqlite.SQLiteDatabaseCorruptException
import android.database.sqlite.SQLiteException
import com.normedex.lib.api.epg.EpgSQLiteDBHelper
import com.normedex.lib.api.epg.obj.EpgScheduleDTO
import com.normedex.lib.utils.Log
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The public query methods run their database work inside withContext(dispatcher). The private
 * helpers run on whatever context calls them. EpgRuleUtils supplies the table names and the
 * vod-channel time shifting and correction.
 */
class EpgScheduleQueryDaoImpl(
    private val dispatcher: CoroutineDispatcher,
    private val epgSQLiteDBHelper: EpgSQLiteDBHelper,
    private val epgScheduleRuleUtils: EpgRuleUtils
) : EpgScheduleQueryDao {

    companion object {
        private const val TAG = "EpgScheduleQueryDaoImpl"
    }

    init {
        Log.error(TAG, "EpgScheduleQueryDaoImpl create instance $this")
    }

    /**
     * Used only to format epoch-millisecond values for log messages. No query depends on it.
     */
    private val timeFormat = SimpleDateFormat("MM/dd HH:mm:ss", Locale.TAIWAN)

    /**
     * A non-null result is open and has at least one row, so callers can call moveToFirst and read
     * it without checking for emptiness. The caller must close it. Any SQLiteException or
     * IllegalStateException from the helper becomes null.
     */
    private suspend fun getCursor(selectQuery: String): Cursor? {
        val cursor: Cursor? = try {
            epgSQLiteDBHelper.getCursor(selectQuery)
        } catch (e: SQLiteException) {
            e.printStackTrace()
            System.err.println("SQLiteException ${e.message}")
            null
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            System.err.println("IllegalStateException ${e.message}")
            null
        }

        return if (cursor == null || cursor.isClosed) {
            null
        } else {
            try {
                val cursorCount = cursor.count
                Log.info(TAG, "cursorCount = $cursorCount")
                println("cursorCount = $cursorCount")
                // An empty result is closed here and reported as null, so each caller treats "no
                // rows" the same way as a failed query.
                if (cursorCount <= 0) {
                    System.err.println("cursorCount < 0, cursorCount $cursorCount")
                    cursor.close()
                    null
                } else {
                    cursor
                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
                System.err.println("IllegalStateException ${e.message}")
                null
            } catch (e: SQLiteDatabaseCorruptException) {
                e.printStackTrace()
                System.err.println("SQLiteDatabaseCorruptException ${e.message}")
                null
            }
        }
    }


    // 用開始時間正序 EPG_START_TIME ASC 拿到第一個
    private suspend fun getVodChannelEarliestStartTime(vchTableName: String): Long {
        // Ascending order puts the smallest start_time in the first row, and only that row is
        // read. It returns 0L when the table is empty or the query fails.
        val selectQuery = "SELECT start_time FROM $vchTableName order by start_time ASC"
        val cursor = getCursor(selectQuery) ?: return 0L
        cursor.moveToFirst()
        val startTime = cursor.getLong(0)
        Log.error(TAG, " getVodChannelStartTime = $startTime")
        cursor.close()
        return startTime
    }

    private suspend fun getVodChannelTotalLength(vchTableName: String): Long {
        // SUM is an aggregate, so this returns a single row even though it is ordered. The ORDER
        // BY has no effect on the total.
        val selectQuery = "SELECT SUM(length) FROM $vchTableName order by start_time ASC"
        Log.info(TAG, " selectQuery = $selectQuery")
        val cursor = getCursor(selectQuery) ?: return 0L
        cursor.moveToFirst()
        val length = cursor.getLong(0)
        Log.error(TAG, " getVodChannelLength = $length")
        cursor.close()
        return length
    }

    /**
     * Any content type other than "vod-channel" gets the passed time back unchanged. A vod-channel
     * costs two extra queries on the schedule table before the shift is computed.
     */
    override suspend fun getCurrentTime(contentType: String, tableName: String, time: Long): Long {
        if (contentType != "vod-channel") {
            return time
        }

        val totalLength = getVodChannelTotalLength(tableName)
        val earliestStartTime = getVodChannelEarliestStartTime(tableName)
        val shiftTime =
            epgScheduleRuleUtils.getVodChannelCurrentTime(time, totalLength, earliestStartTime)

        val earliestStartTimeFormat = timeFormat.format(earliestStartTime)
        val currentTimeFormat = timeFormat.format(time)
        val shiftTimeFormat = timeFormat.format(shiftTime)
        Log.error(
            "EpgScheduleQueryUseCase",
            "totalLength = $totalLength, earliestStartTime = $earliestStartTimeFormat, " +
                    "currentTime = $currentTimeFormat, shiftTime = $shiftTimeFormat"
        )

        return shiftTime
    }

    override suspend fun getDescription(descriptionId: Int): String = withContext(dispatcher) {
        try {
            // The id is inserted directly into the SQL text as a quoted literal.
            val whereClause = "id = '$descriptionId'"
            val selectQuery =
                "SELECT description FROM description where $whereClause order by id ASC"
            // A missing row gives an empty string rather than null.
            val cursor = getCursor(selectQuery) ?: return@withContext ""

            cursor.moveToFirst()
            // If the column is absent, getColumnIndex yields -1 and getString throws. The catch
            // below then turns that into an empty string.
            val description = cursor.getString(cursor.getColumnIndex("description"))

            cursor.close()
            description

        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Returns at most two rows: the first two by start_time whose end_time is later than the
     * computed current time. This method has no try/catch, so exceptions from the time lookup or
     * from setCursor reach the caller.
     */
    override suspend fun getNowAndNextSchedule(
        contentType: String,
        stationId: String
    ): ArrayList<EpgScheduleDTO> {
        return withContext(dispatcher) {
            val tableName =
                epgScheduleRuleUtils.getScheduleTableNameByContentType(contentType, stationId)
            val localCurrentTime = System.currentTimeMillis()
            val currentTime = getCurrentTime(contentType, tableName, localCurrentTime)

            val whereClause = "end_time > '$currentTime'"

            // A non-positive time ends the query early with an empty list. A vod-channel lookup
            // can produce 0L through its fallbacks when the table is empty.
            if (currentTime <= 0L) {
                Log.error(
                    TAG,
                    "getNowPlayingSchedule error, currentTime = $currentTime, tableName = $tableName"
                )
                return@withContext arrayListOf()
            }

            val selectQuery =
                "SELECT * FROM $tableName where $whereClause order by start_time LIMIT 2"
            Log.debug(TAG, "getNowPlayingSchedule selectQuery = $selectQuery")
            val cursor = getCursor(selectQuery) ?: return@withContext arrayListOf()

            // getCursor guarantees at least one row, so the do-while can read the first row before
            // it tests moveToNext.
            cursor.moveToFirst()
            val schedules = mutableListOf<EpgScheduleDTO>()
            do {
                val schedule = EpgScheduleDTO().apply {
                    setCursor(
                        contentType,
                        cursor,
                        stationId
                    )
                }
                schedules.add(schedule)
            } while (cursor.moveToNext())

            cursor.close()
            val currentTimeFormat = timeFormat.format(currentTime)
            Log.warn(
                TAG,
                "getNowAndNextSchedule schedules = $schedules, currentTime = $currentTimeFormat"
            )
            // The collected rows are copied into an ArrayList to match the declared return type.
            arrayListOf<EpgScheduleDTO>().apply { addAll(schedules) }
        }
    }

    override suspend fun getNowPlayingSchedule(
        contentType: String,
        stationId: String
    ): EpgScheduleDTO? = withContext(dispatcher) {
        try {
            val tableName =
                epgScheduleRuleUtils.getScheduleTableNameByContentType(contentType, stationId)
            val localCurrentTime = System.currentTimeMillis()
            val currentTime = getCurrentTime(contentType, tableName, localCurrentTime)

            if (currentTime <= 0L) {
                Log.error(
                    TAG,
                    "getNowPlayingSchedule error, currentTime = $currentTime, tableName = $tableName"
                )
                return@withContext null
            }

            // Selects the row airing at currentTime: start_time <= t < end_time. For example, with
            // rows 100–200 and 200–300 and t = 200, only the second row matches. The first is
            // excluded because its end_time is not greater than 200.
            val whereClause = "end_time > '$currentTime' AND start_time <= '$currentTime'"
            val selectQuery = "SELECT * FROM $tableName where $whereClause order by start_time ASC"
            val cursor = getCursor(selectQuery)

            if (cursor == null) {
                null
            } else {
                cursor.moveToFirst()
                // Only the first matching row is turned into a DTO; any further overlapping rows
                // are ignored.
                EpgScheduleDTO().apply {
                    setCursor(contentType, cursor, stationId)

                    // 若目前請求的是 vod-channel 則回傳時間會有異，在這邊補正時間
                    if (contentType == "vod-channel") {
                        // Both the real clock and the shifted time are passed in. This lets
                        // EpgRuleUtils rewrite this DTO's start and end times after setCursor has
                        // filled them from the table.
                        epgScheduleRuleUtils.readVodChannelFixStartTimeEndTime(
                            localCurrentTime,
                            currentTime,
                            this
                        )
                    }
                }.also {
                    // The cursor is closed once the DTO is built and corrected, and the DTO is
                    // still returned.
                    cursor.close()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            System.err.println("query getNowPlayingSchedule($contentType, $stationId) exception : ${e.message}")
            null
        }
    }

    override suspend fun getScheduleTableByCurrentTime(
        contentType: String,
        stationId: String
    ): ArrayList<EpgScheduleDTO> = withContext(dispatcher) {
        try {
            val tableName =
                epgScheduleRuleUtils.getScheduleTableNameByContentType(contentType, stationId)
            val localCurrentTime = System.currentTimeMillis()
            val currentTime = getCurrentTime(contentType, tableName, localCurrentTime)

            Log.info(
                TAG,
                "sql getScheduleTableByCurrentTime thread name = ${Thread.currentThread()}"
            )

            // A vod-channel returns its whole table with no time filter. Other types keep only the
            // rows that have not yet ended at currentTime.
            val whereClause = if (contentType == "vod-channel") {
                ""
            } else {
                "where end_time > $currentTime"
            }

            val selectQuery =
                "SELECT * FROM $tableName $whereClause order by start_time ASC"
            println("selectQuery = $selectQuery")
            val cursor = getCursor(selectQuery) ?: return@withContext arrayListOf()
            cursor.moveToFirst()
            Log.warn(TAG, "getScheduleTableByCurrentTime cursor count =  ${cursor.count}")

            val schedules = arrayListOf<EpgScheduleDTO>()
            // Each row becomes its own DTO, filled from the cursor's current position.
            do {
                val schedule = EpgScheduleDTO()
                schedule.setCursor(contentType, cursor, stationId)
                schedules.add(schedule)
            } while (cursor.moveToNext())

            // 若目前請求的是 vod-channel 則回傳時間會有異，在這邊補正時間
            if (contentType == "vod-channel") {
                // The whole list is corrected in one call, after all rows are read and before the
                // cursor is closed.
                epgScheduleRuleUtils.readVodChannelFixStartTimeEndTime(
                    localCurrentTime,
                    currentTime,
                    schedules
                )
            }

            cursor.close()

            schedules
        } catch (e: Exception) {
            Log.info(TAG, " query exception ${e.message}")
            System.err.println("queryException ${e.message}")
            arrayListOf()
        }
    }

    /**
     * Returns every row ordered by start_time. It applies no time filter and no vod-channel shift
     * or correction, so vod-channel rows keep their stored times.
     */
    override suspend fun getScheduleTable(
        contentType: String,
        stationId: String,
    ): ArrayList<EpgScheduleDTO> = withContext(dispatcher) {
        try {
            val tableName =
                epgScheduleRuleUtils.getScheduleTableNameByContentType(contentType, stationId)
            // 用開始時間正序
            val selectQuery = "SELECT * FROM $tableName order by start_time ASC"
            println("selectQuery = $selectQuery")
            val cursor = getCursor(selectQuery) ?: return@withContext arrayListOf()
            cursor.moveToFirst()

            Log.info(TAG, "sql getScheduleTable thread name = ${Thread.currentThread()}")

            val schedules = arrayListOf<EpgScheduleDTO>()
            do {
                val schedule = EpgScheduleDTO()
                schedule.setCursor(contentType, cursor, stationId)
                schedules.add(schedule)
            } while (cursor.moveToNext())

            // The cursor is closed only on the success path. A failure inside the loop returns an
            // empty list from the catch below.
            cursor.close()
            schedules
        } catch (e: Exception) {
            Log.info(TAG, " query exception ${e.message}")
            System.err.println("queryException ${e.message}")
            arrayListOf()
        }
    }

}
