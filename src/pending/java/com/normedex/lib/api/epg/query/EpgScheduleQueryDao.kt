package com.normedex.lib.api.epg.query

/**
 * All members suspend, so callers need a coroutine. List results may be null and may hold null
 * entries.
 */
interface EpgScheduleQueryDao {
    suspend fun getScheduleTable(contentType: String, stationId: String): ScheduleTable?
    suspend fun getCurrentTime(contentType: String, tableName: String, time: Long): ScheduleTable?
    suspend fun getDescription(descriptionId: Int): EpgDescriptionDTO?
    suspend fun getNowAndNextSchedule(contentType: String, stationId: String): List<ScheduleTable?>?

    suspend fun getScheduleTableByCurrentTime(contentType: String, stationId: String): List<ScheduleTable?>?
    suspend fun getNowPlayingSchedule(contentType: String, stationId: String): ScheduleTable?
}
