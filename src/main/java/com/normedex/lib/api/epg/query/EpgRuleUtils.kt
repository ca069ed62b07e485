/*
 * Classifies EPG lineups by their contentType string ("channel", "vod-channel", "playout-channel")
 * and applies schedule rules to EpgScheduleDTO lists. It computes seek offsets, inserts day
 * headers for the TV UI, rotates ended vod programs to the tail, realigns vod-channel times to the
 * real clock and trims lists. Apart from the two formatter fields, which only feed log text, the
 * methods keep no state between calls. Several of them change the passed list or DTOs in place and
 * return the same reference.
 */
package com.normedex.lib.api.epg.query

import com.normedex.lib.api.epg.obj.EpgLineupDTO
import com.normedex.lib.api.epg.obj.EpgScheduleDTO
import com.normedex.lib.utils.Log
import java.text.SimpleDateFormat

open class EpgRuleUtils {

    /**
     * Used only to build the log text in isInPostRollAdSchedule.
     */
    private val timeFormat = SimpleDateFormat("MM/dd HH:mm:ss", java.util.Locale.TAIWAN)
    /**
     * Used only to log the seek offset in getSeekToPosition.
     */
    private val durationFormat = SimpleDateFormat("HH:mm:ss", java.util.Locale.getDefault())

    companion object{
        private const val TAG: String = "EpgRuleUtils"
    }

    fun isLive(contentType: String) = contentType == "channel"

    fun isVodCh(contentType: String) = contentType == "vod-channel"

    fun isPlayoutChannel(contentType: String) = contentType == "playout-channel"

    /**
     * A null lineup gives false; otherwise its contentType and sel go to the overload below.
     */
    fun isPlayoutChannelSelectable(epgLineupDTO: EpgLineupDTO?) = epgLineupDTO?.run {
        isPlayoutChannelSelectable(contentType, sel)
    } ?: false

    /**
     * True only for "playout-channel" with sel equal to 1; a null in either argument gives false.
     */
    fun isPlayoutChannelSelectable(contentType: String?, sel: Int?): Boolean {
        if(contentType == null || sel == null) return false
        val isPlayoutChannel = isPlayoutChannel(contentType)
        return isPlayoutChannel && sel == 1
    }

    /**
     * Returns the milliseconds elapsed in the current program for every contentType except
     * "channel". For example, start 10:00, end 11:00 and now 10:20 give 1,200,000. Live channels
     * and a missing schedule give 0.
     */
    fun getSeekToPosition(nowPlayingLineupDTO: EpgLineupDTO, nowPlayingScheduleDTO: EpgScheduleDTO?): Long = if (nowPlayingLineupDTO.contentType != "channel" && nowPlayingScheduleDTO != null) {
        //決定播放位置
        val realCurrentTime = System.currentTimeMillis()
        val nowPlayingProgramStartTime = nowPlayingScheduleDTO.startTime
        val nowPlayingProgramEndTime = nowPlayingScheduleDTO.endTime

        var fitVodChScheduleCurrentTime = realCurrentTime - nowPlayingProgramStartTime
        // A program that has not started yet clamps to 0.
        if(fitVodChScheduleCurrentTime < 0L){
            fitVodChScheduleCurrentTime = 0L
        }

        val programLength = nowPlayingProgramEndTime-nowPlayingProgramStartTime
        // Past the end the offset resets to 0 rather than clamping to the length: with a length of
        // 3,600,000 and 3,700,000 elapsed, playback starts from the beginning.
        if(fitVodChScheduleCurrentTime > programLength){
            fitVodChScheduleCurrentTime = 0L
        }
        Log.info(TAG, "getSeekToPosition : $fitVodChScheduleCurrentTime (${durationFormat.format(fitVodChScheduleCurrentTime)}), ${nowPlayingLineupDTO.contentType}")

        fitVodChScheduleCurrentTime
    } else if (nowPlayingLineupDTO.contentType != "channel") {
        Log.error(TAG, "getSeekToPosition nowPlayingScheduleDTO = null, return 0L")
        0L
    } else {
        Log.info(TAG, "getSeekToPosition return 0, cause by isLive, contentType = ${nowPlayingLineupDTO.contentType}")
        0L
    }

    /**
     * [日期 格式] MM/dd (星期)
     */
    private fun getChineseDate(time: Long): String {
        // Uses the default Calendar zone; any exception leaves the result as "".
        var chineseDate = ""
        try {
            val calendar = java.util.Calendar.getInstance()
            calendar.timeInMillis = time
            // Maps the weekday to a parenthesised suffix; an unmatched value gives an empty
            // suffix.
            val stupidDate = when (calendar.get(java.util.Calendar.DAY_OF_WEEK)) {
                java.util.Calendar.MONDAY -> "(一)"
                java.util.Calendar.TUESDAY -> "(二)"
                java.util.Calendar.WEDNESDAY -> "(三)"
                java.util.Calendar.THURSDAY -> "(四)"
                java.util.Calendar.FRIDAY -> "(五)"
                java.util.Calendar.SATURDAY -> "(六)"
                java.util.Calendar.SUNDAY -> "(日)"
                else -> ""
            }
            //calendar.month 本人 過於白爛，日曆從零開始, 只好 +1
            var month = "${calendar.get(java.util.Calendar.MONTH) + 1}"
            // Month and day are zero-padded to two digits, so March 5 gives "03/05" followed by
            // the suffix.
            if (month.length == 1) {
                month = "0$month"
            }
            var date = "${calendar.get(java.util.Calendar.DATE)}"
            if (date.length == 1) {
                date = "0$date"
            }

            chineseDate = "$month/$date $stupidDate"

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return chineseDate
    }

    /**
     * [appendStupidDateForTvUi 白痴日期]
     */
    fun appendStupidDateForTvUi(epgLineupDTO: EpgLineupDTO, newScheduleList: ArrayList<EpgScheduleDTO>?): ArrayList<EpgScheduleDTO>? {
        // vod-channel lists come back untouched, as do null or empty lists.
        val episoded = isVodCh(epgLineupDTO.contentType)
        if (episoded) {
            return newScheduleList
        }
        if (newScheduleList.isNullOrEmpty()) {
            return newScheduleList
        }
        // Seeding with the first item's stamp means no header is put before the first item, only
        // at later day changes. For example, items dated 03/05, 03/05, 03/06 get one header before
        // the third item, and the list grows to four.
        var previousDateStamp = getChineseDate(newScheduleList[0].startTime)
        // The size is read again on each pass, so inserted headers do not cut off trailing items.
        // After a header goes in at index, the same schedule
        // moves to index + 1 and is visited again. By then previousDateStamp holds its stamp, so
        // no second header is added.
        var index = 0
        while (index < newScheduleList.size) {
            val scheduleDTO = newScheduleList[index]

            val dateStamp = getChineseDate(scheduleDTO.startTime)

            if (dateStamp != previousDateStamp) {
                // The header copies the times of the item it precedes and is marked with
                // isStupidDateForTvUI.
                val tvUiScheduleDTO = EpgScheduleDTO().apply {
                    title = dateStamp
                    channelContentType = scheduleDTO.channelContentType
                    startTime = scheduleDTO.startTime
                    contentType = scheduleDTO.contentType
                    endTime = scheduleDTO.endTime
                    isStupidDateForTvUI = true
                }
                // Inserts into the caller's list itself, so the caller's list and the returned
                // list are one object.
                newScheduleList.add(index, tvUiScheduleDTO)
                previousDateStamp = dateStamp
            }
            index++
        }
        return newScheduleList
    }


    /**
     * Moves every program whose endTime is at or before shiftCurrentTime to the tail, keeping its
     * length and re-timing it to follow the previous program. For example, A 10–11, B 11–12, C
     * 12–13 with a shift time of 11:30 gives B, C, then A at 13–14.
     */
    fun shiftVodSchedule(vodChScheduleList: ArrayList<EpgScheduleDTO>, shiftCurrentTime: Long): ArrayList<EpgScheduleDTO>{
        val shiftSchedule: ArrayList<EpgScheduleDTO> = ArrayList()
        // Going through the iterator lets remove() drop items during the traversal without a
        // ConcurrentModificationException.
        val iterator = vodChScheduleList.iterator()
        while(iterator.hasNext()){
            val scheduleDTO = iterator.next()
            if(scheduleDTO.endTime <= shiftCurrentTime){
                iterator.remove()
                // The first moved program chains after the list's current last item, and each
                // later one after the previously moved program. If removing it emptied the list,
                // it chains after its own endTime.
                val previousProgram = if(shiftSchedule.isEmpty()){
                    vodChScheduleList.lastOrNull() ?: scheduleDTO
                }else{
                    shiftSchedule[shiftSchedule.size - 1]
                }
                val programLength = scheduleDTO.endTime - scheduleDTO.startTime
                scheduleDTO.startTime = previousProgram.endTime
                scheduleDTO.endTime = scheduleDTO.startTime + programLength
                shiftSchedule.add(scheduleDTO)
            }
        }
        vodChScheduleList.addAll(shiftSchedule)
        return vodChScheduleList
    }

    /**
     * [尾巴 廣告播放]
     */
    fun isInPostRollAdSchedule(nowPlayingScheduleDTO: EpgScheduleDTO): Boolean {
        val realCurrentTime = System.currentTimeMillis()

        // True while the program's endTime is still later than the current clock.
        val isInPostRollAdSchedule = nowPlayingScheduleDTO.endTime > realCurrentTime
        Log.info(TAG, "isInPostRollAdSchedule  = $isInPostRollAdSchedule" +
                "\n現在時間 : ${timeFormat.format(realCurrentTime)}, " +
                "\n現在節目的結束時間 : ${timeFormat.format(nowPlayingScheduleDTO.endTime)}")
        return isInPostRollAdSchedule
    }

    /**
     * [逗號分隔的 category 轉為 id 清單]
     */
    fun getLineupCategoryIds(category: String?): ArrayList<Int> {
        // Null or empty input gives an empty list. Blank pieces between commas are skipped, so
        // "3,,7" gives [3, 7]. Any piece that is not a plain integer, such as " 7", makes toInt
        // throw, and the whole result is then empty.
        if(category.isNullOrEmpty()) return arrayListOf()
        try {
            val array = category.split(",")
            val arr = array.filter { !it.isNullOrEmpty() }
            return ArrayList(arr.map { it.toInt() })
        }catch (e : Exception){
            //格式錯誤時回傳空清單
        }
        return arrayListOf()
    }

    /**
     * [EPG 排程查詢時間]
     */
    fun getScheduleQueryTime(epgLineupDTO: EpgLineupDTO): Long {
        // Uses the same condition as isPlayoutChannelSelectable: that case gives 0, and every
        // other lineup gives the current time.
        val realCurrentTime = System.currentTimeMillis()
        return when {
            //直播點播 不需要傳送 startTime
            epgLineupDTO.contentType == "playout-channel" && epgLineupDTO.sel == 1 -> 0L
            else -> realCurrentTime
        }
    }

    /**
     * @param contentType channel/vod-channel/playout-channel
     * @param stationId station_id
     */
    fun getScheduleTableNameByContentType(contentType: String, stationId: String): String {
        // Builds a prefix plus stationId, for example "channel" and "12" give "ch12". An unknown
        // type gives "".
        return when (contentType) {
            "channel" -> {
                "ch$stationId"
            }
            "vod-channel" -> {
                "vch$stationId"
            }
            "playout-channel" -> {
                "pch$stationId"
            }
            else -> {
                ""
            }
        }
    }

    /**
     * [取得vod channel目前時間]
     * @param currentTimeMillis 現在時間
     * @param vodChTotalLength 該收看日期的vod Channel總收看長度
     * @param vodChEarliestStartTime 該收看日期的第一個節目的start time
     */
    fun getVodChannelCurrentTime(currentTimeMillis: Long = System.currentTimeMillis(), vodChTotalLength: Long, vodChEarliestStartTime: Long): Long {
        // A zero length returns early, so the modulo below never divides by zero; a zero earliest
        // start also gives 0.
        if(vodChTotalLength == 0L) return 0L
        if(vodChEarliestStartTime == 0L) return 0L
        // Wraps the elapsed time onto the loop. With earliest 1000, total 500 and now 2300: 1300 %
        // 500 = 300, so the result is 1300. A now before the earliest start leaves a negative
        // remainder, so 900 gives 900.
        return (currentTimeMillis - vodChEarliestStartTime)%vodChTotalLength + vodChEarliestStartTime
    }

    /**
     * [fix date + time]
     */
    fun readVodChannelFixStartTimeEndTime(realCurrentTime: Long, fitVodChScheduleCurrentTime: Long, epgScheduleDTOs: ArrayList<EpgScheduleDTO>) {
        // Only the first item's channelContentType is checked before the whole list is re-timed.
        if (epgScheduleDTOs.isEmpty()) return
        //校正用 realCurrentTime - 節目start time 差距
        if (epgScheduleDTOs[0].channelContentType != "vod-channel") return
        val firstVodSchedule = epgScheduleDTOs[0]
        //如果 所看時間當下時間是 12:05 -> vodChannel 那時間原本的datetime也要非常貼近 12:05 這樣才符合點播邏輯
        val timeDifference = fitVodChScheduleCurrentTime - firstVodSchedule.startTime
        //repair 對齊現在時間
        firstVodSchedule.startTime = realCurrentTime - timeDifference
        // Shifts the first program so that the position fitVodChScheduleCurrentTime falls on
        // realCurrentTime. For example, with a program of 1000–1600, fit 1200 and real 5000, the
        // difference is 200, so it becomes 4800–5400.
        firstVodSchedule.endTime = realCurrentTime + firstVodSchedule.endTime - fitVodChScheduleCurrentTime
        var tempEndTime = firstVodSchedule.endTime
        // The remaining items are chained back to back using each one's length field rather than
        // its old start and end times.
        for (index in 1 until epgScheduleDTOs.size) {
            epgScheduleDTOs[index].startTime = tempEndTime
            tempEndTime += epgScheduleDTOs[index].length
            epgScheduleDTOs[index].endTime = tempEndTime
        }
    }

    /**
     * Applies the same shift to a single DTO without chaining: 1000–1600 with fit 1200 and real
     * 5000 becomes 4800–5400.
     */
    fun readVodChannelFixStartTimeEndTime(realCurrentTime: Long, fitVodChScheduleCurrentTime: Long, dto: EpgScheduleDTO) {
        if (dto.channelContentType != "vod-channel") return
        //校正用 realCurrentTime - 節目start time 差距
        //如果 所看時間當下時間是 12:05 -> vodChannel 那時間原本的datetime也要非常貼近 12:05 這樣才符合點播邏輯
        val startTimeGap = fitVodChScheduleCurrentTime - dto.startTime
        val endTimeGap = dto.endTime - fitVodChScheduleCurrentTime
        dto.startTime = realCurrentTime - startTimeGap
        dto.endTime = realCurrentTime + endTimeGap
    }

    /**
     * [是否為 channel 類型的 contentType]
     */
    fun isContentTypeChannel(contentType: String?): Boolean {
        if (contentType == null) return false
        // Only these three exact strings count; any other value gives false.
        return contentType == "channel" || contentType == "vod-channel" || contentType == "playout-channel"
    }

    /**
     * [取得 vod-channel 限定數量清單]
     * only vod-channel
     */
    fun getTytVodChLimitCountList(
        contentType: String,
        scheduleList: List<EpgScheduleDTO>,
        limitSize: Int = 6
    ): List<EpgScheduleDTO> {
        //首要限制是 vod-channel, 非vodch的contentType 在進來後就 return 掉
        val isVodCh = isVodCh(contentType)
        Log.warn(TAG, "getTytVodChLimitCount6List($contentType) isVodCh($contentType) = $isVodCh, limitSize = $limitSize")
        // Lists of other types are returned as the same reference.
        if(!isVodCh) return scheduleList

        val newScheduleList = mutableListOf<EpgScheduleDTO>()
        // Keeps the first limitSize items; the loop still visits the rest but skips them. Ten
        // items with the default limit of six give six.
        scheduleList.forEachIndexed { index, epgScheduleDTO ->
            if(index >= limitSize) return@forEachIndexed
            Log.info(TAG, "getTytVodChLimitCount6List add newScheduleList($index) ")
            newScheduleList.add(epgScheduleDTO)
        }
        // An empty input, or a limitSize of 0 or less, leaves this empty, so the original list
        // comes back in full.
        if(newScheduleList.isEmpty()) {
            Log.error(TAG, "getTytVodChLimitCount6List newScheduleList.isEmpty() = true, return original list ")
            return scheduleList
        }
        Log.debug(TAG, "getTytVodChLimitCount6List newScheduleList.size = ${newScheduleList.size}")
        return newScheduleList
    }

}
