/*
 * Reports a finished channel change to onChannelChangeListener with the lineup, now-playing
 * schedule, program info and next schedule. It then logs the change and copies the lineup's cdn
 * into cdnCodeSource.
 */
package app.player5

import com.normedex.lib.api.epg.obj.EpgLineupDTO
import com.normedex.lib.utils.Log

internal suspend fun ChannelPlayerView.setUserLastChannel(lineup: EpgLineupDTO) {
    val nowPlayingInfo = (channelDataManager as TytChannelData).getProgramInfo(nowPlayingSchedule?.descriptionId)
    val nextProgramInfo = (channelDataManager as TytChannelData).getNextSchedule(lineup, nowPlayingSchedule)
    onChannelChangeListener?.onChannelChanged(lineup, nowPlayingSchedule, nowPlayingInfo, nextProgramInfo, nowPlayingEPG)

    Log.error("ChannelPlayerView", "setOnPreparedListener setUserLastChannel = ${lineup.noAndTitle}")

    (channelDataManager as TytChannelData).cdnCodeSource.cdn = lineup.cdn
}
