/*
 * Declares the suspend queries that read schedule lists by contentType and stationId, a
 * now-playing schedule that may be null, a description by id and a time value from a named table.
 */
package com.normedex.lib.api.epg.query

import com.normedex.lib.api.epg.obj.EpgScheduleDTO

/**
 * All members suspend, so callers need a coroutine.
 */
interface EpgScheduleQueryDao {
    suspend fun getScheduleTable(contentType: String, stationId: String): List<EpgScheduleDTO>
    suspend fun getCurrentTime(contentType: String, tableName: String, time: Long): Long
    suspend fun getDescription(descriptionId: Int): String
    suspend fun getNowAndNextSchedule(contentType: String, stationId: String): List<EpgScheduleDTO>

    suspend fun getScheduleTableByCurrentTime(contentType: String, stationId: String): List<EpgScheduleDTO>
    suspend fun getNowPlayingSchedule(contentType: String, stationId: String): EpgScheduleDTO?
}
