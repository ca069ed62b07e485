package app.usecase

import mobile.MobileProgramInfo

/**
 * Programme info of a VOD title: the season and episode asked for, or those of its bookmark
 * unless forceEpisode is set.
 */
interface VodRepository {
    suspend fun loadProgramInfo(id: String, season: String, episode: String, forceEpisode: Boolean): MobileProgramInfo
}
