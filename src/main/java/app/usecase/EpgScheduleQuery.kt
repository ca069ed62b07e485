package app.usecase

import com.normedex.lib.api.epg.obj.EpgScheduleDTO
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * Reads a channel's schedules from the downloaded EPG database (EpgScheduleQueryUseCase).
 */
interface EpgScheduleQuery {

    /** The programme on air now and the one after it; empty when nothing covers the current time. */
    suspend fun getNowAndNextSchedule(contentType: String, channelId: String): List<EpgScheduleDTO>

    /** getNowAndNextSchedule on the query's own dispatcher. */
    suspend fun getNowAndNextScheduleWithContext(contentType: String, channelId: String): List<EpgScheduleDTO>

    /** The channel's schedules grouped by day label, in list order. */
    suspend fun groupScheduleByDate(contentType: String, channelId: String): LinkedHashMap<String, ArrayList<EpgScheduleDTO>>

    /** The text of a programme description by its id; empty when there is none. */
    suspend fun itemDescription(descriptionId: Int): String

    /** Every schedule of the channel, or null when the table cannot be read. */
    suspend fun getScheduleList(contentType: String, channelId: String): List<EpgScheduleDTO>?
}
