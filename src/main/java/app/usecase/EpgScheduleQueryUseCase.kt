/*
 * Answers schedule queries for a channel by pairing a DAO with rule helpers, and runs the DAO
 * reads on the injected dispatcher. The now-and-next lookup first uses the DAO's own answer. Only
 * if that throws does it rebuild the answer from the full schedule list and a reference time.
 * Grouping by date reads the same list and takes the reference time from the DAO for every content
 * type. It then lets the rule helpers shift the entries and buckets them by a day label.
 */
package app.usecase

import com.normedex.lib.api.epg.obj.EpgScheduleDTO
import com.normedex.lib.api.epg.query.EpgRuleUtils
import com.normedex.lib.api.epg.query.EpgScheduleQueryDao
import com.normedex.lib.api.epg.query.EpgScheduleQueryDaoImpl
import com.normedex.lib.utils.Log
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale

class EpgScheduleQueryUseCase(
    private val scope: CoroutineDispatcher,
    scheduleQueryDaoImpl: EpgScheduleQueryDaoImpl,
    val ruleUtils: EpgRuleUtils
) : EpgScheduleQuery {

    val scheduleQueryDao: EpgScheduleQueryDao = scheduleQueryDaoImpl

    /**
     * Any exception from the DAO's direct answer is swallowed and the result is rebuilt locally.
     * The returned list holds the current entry and, if one follows it, the next entry. It is
     * empty when the list is null or empty, or when no entry covers the reference time.
     */
    override suspend fun getNowAndNextSchedule(contentType: String, channelId: String): List<EpgScheduleDTO> {
        try {
            return scheduleQueryDao.getNowAndNextSchedule(contentType, channelId)
        } catch (e: Exception) { /* fallback below */ }

        val start = System.currentTimeMillis()
        val scheduleList = getScheduleList(contentType, channelId) ?: return arrayListOf()

        if (scheduleList.isEmpty()) {
            Log.error("EpgScheduleQueryUseCase", "getNowAndNextSchedule getScheduleList fail, list empty, spend time = ${System.currentTimeMillis() - start}")
            return arrayListOf()
        }

        // Only "vod-channel" asks the DAO for a reference time, built from the device clock and
        // the channel's table name; every other type uses the device clock as is.
        val serverTime = System.currentTimeMillis()
        val currentTime = when (contentType) {
            "vod-channel" -> {
                val tableName = ruleUtils.getScheduleTableNameByContentType(contentType, channelId)
                scheduleQueryDao.getCurrentTime(contentType, tableName, serverTime)
            }
            else -> serverTime
        }
        Log.warn("EpgScheduleQueryUseCase", "getNowAndNextSchedule currentTime = ${timeFormat.format(currentTime)}, spend time = ${System.currentTimeMillis() - start}")

        // The start is inclusive and the end exclusive, so an entry whose endTime equals currentTime
        // is not matched. The first match in list order wins.
        val nowSchedule: EpgScheduleDTO? = scheduleList.firstOrNull { schedule ->
            val result = currentTime >= schedule.startTime && currentTime < schedule.endTime
            Log.warn("EpgScheduleQueryUseCase", "getNowAndNextSchedule currentTime = ${timeFormat.format(currentTime)}, [${timeFormat.format(schedule.startTime)} - ${timeFormat.format(schedule.endTime)}], result = $result")
            result
        }

        // Example: with entries 10:00-11:00, 11:00-12:00 and 12:00-13:00 at 11:00, the first entry
        // ends exclusively at 11:00, so the second matches and the result is the second and third.
        val finalNowSchedule = nowSchedule ?: return arrayListOf()

        val scheduleNowNextList = ArrayList<EpgScheduleDTO>()

        Log.error("EpgScheduleQueryUseCase",
            "nowSchedule = ${finalNowSchedule.title} ${finalNowSchedule.subTitle} : (${finalNowSchedule.startTime} - ${finalNowSchedule.endTime})")

        scheduleNowNextList.add(finalNowSchedule)
        // The position is found again by id, so if an earlier entry shares that id, the next entry
        // is taken from after that earlier one.
        val indexOfNowSchedule = scheduleList.indexOfFirst { s -> s.id == finalNowSchedule.id }

        if (indexOfNowSchedule == -1) return scheduleNowNextList

        val nextScheduleIndex = indexOfNowSchedule + 1

        Log.warn("EpgScheduleQueryUseCase", "getNowAndNextSchedule spend time = ${System.currentTimeMillis() - start}")

        // When the current entry is last in the list, the result holds only that entry.
        if (nextScheduleIndex < scheduleList.size) {
            scheduleNowNextList.add(scheduleList[nextScheduleIndex])
        }

        return scheduleNowNextList
    }

    /**
     * Runs the whole lookup, including the DAO's direct answer, on the injected dispatcher.
     */
    override suspend fun getNowAndNextScheduleWithContext(contentType: String, channelId: String): List<EpgScheduleDTO> =
        withContext(scope) { getNowAndNextSchedule(contentType, channelId) }

    /**
     * Any exception in the lookup, shift or formatting is printed and yields an empty map, never a
     * partial one.
     */
    override suspend fun groupScheduleByDate(contentType: String, channelId: String): LinkedHashMap<String, ArrayList<EpgScheduleDTO>> {
        try {
            val scheduleList = getScheduleList(contentType, channelId)
            val tableName = ruleUtils.getScheduleTableNameByContentType(contentType, channelId)
            val serverTime = System.currentTimeMillis()
            val currentTime = scheduleQueryDao.getCurrentTime(contentType, tableName, serverTime)

            // A copy of the list goes to the shift helper together with the DAO's reference time,
            // and the grouping uses the shifted entries' start times.
            val shifted = ruleUtils.shiftVodSchedule(ArrayList(scheduleList), currentTime)
            val dateScheduleMap = LinkedHashMap<String, ArrayList<EpgScheduleDTO>>()

            for (schedule in shifted) {
                var date = dayFormat.format(schedule.startTime)
                // drop the weekday marker from the formatted day label
                if (date.contains("週")) date = date.replace("週", "")
                // Keys keep first-seen order, so days appear in the order of the shifted list, and
                // a key such as "05\nTue" collects every entry starting on that day of the month.
                if (!dateScheduleMap.containsKey(date)) dateScheduleMap[date] = ArrayList()
                dateScheduleMap[date]?.add(schedule)
            }
            return dateScheduleMap
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return LinkedHashMap()
    }

    override suspend fun itemDescription(descriptionId: Int): String =
        withContext(scope) { scheduleQueryDao.getDescription(descriptionId) }

    /**
     * May return null, which the now-and-next fallback treats as no schedule.
     */
    override suspend fun getScheduleList(contentType: String, channelId: String): List<EpgScheduleDTO>? =
        withContext(scope) { scheduleQueryDao.getScheduleTable(contentType, channelId) }

    /**
     * Used only to make log lines readable.
     */
    private val timeFormat = SimpleDateFormat("MM/dd HH:mm:ss", Locale.TAIWAN)

    /**
     * Gives the day of month, a newline, then the short weekday name in the device locale.
     */
    private val dayFormat = SimpleDateFormat("dd\nE", Locale.getDefault())
}
