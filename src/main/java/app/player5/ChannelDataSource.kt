package app.player5

import android.content.Context
import app.adurl.UrlReplacer
import app.usecase.EpgScheduleQuery
import com.normedex.lib.api.epg.obj.EpgCategoryDTO
import com.normedex.lib.api.epg.obj.EpgLineupDTO
import com.normedex.lib.api.epg.obj.EpgScheduleDTO
import com.pritedor.lib.api.load.TytLoadServiceUrlDTO

/**
 * What the live-channel player reads about channels (TytChannelData): categories, lineups,
 * schedules (also a channel's whole schedule from the EPG database), stream URLs and where to
 * seek in a running programme.
 */
interface ChannelDataSource : ProgramInfoSource, EpgScheduleQuery {

    /** The ad URL macro replacer, built once from the config's ad id, puid, device id and IP. */
    fun getAdUrlsReplaceUtils(context: Context): UrlReplacer

    /** The channel categories of the current headend. */
    suspend fun loadChannelList(): ArrayList<EpgCategoryDTO>

    /** The lineup with this channel number, or else with this CDN code. */
    suspend fun findLineupByChannelId(channelId: String?): EpgLineupDTO?

    /** The lineups of a category (500 all channels, 502 favourites). */
    suspend fun fetchLineups(categoryId: Int): List<EpgLineupDTO>

    /** The programme after currentSchedule on the lineup's channel. */
    suspend fun getNextSchedule(lineup: EpgLineupDTO?, currentSchedule: EpgScheduleDTO?): EpgScheduleDTO?

    /** The programme on air now on the lineup's channel. */
    suspend fun loadProgramSchedule(lineup: EpgLineupDTO?): EpgScheduleDTO?

    /** Where playback starts in the programme on air, in milliseconds. */
    fun getSeekToPosition(lineup: EpgLineupDTO, currentSchedule: EpgScheduleDTO?): Long

    /** The stream URLs of the lineup's channel. */
    suspend fun getUrls(lineup: EpgLineupDTO, currentSchedule: EpgScheduleDTO?): TytLoadServiceUrlDTO

    /** The lineup to start with: the one last watched, or else a default one. */
    fun getDefaultLineup(): EpgLineupDTO?
}
