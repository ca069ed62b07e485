/*
 * Loads mobile program info for a VOD id and attaches ad data to it. Unless forceEpisode is set, a
 * stored bookmark for the id replaces the requested season and episode. The info is then fetched
 * with executeMobile from the getOfiiiCdiUrl address, and its fields, together with config values,
 * are passed to JavaTypeUtils.requestDetailApi, whose result is stored in liads. If the ad step
 * throws, the error is logged and the info is returned without assigning liads. An exception from
 * executeMobile is not caught and propagates to the caller.
 */
package app.usecase

import app.acs.ConfigApi
import app.bookmark.BookmarkRepository
import app.content.api.ParserConfigF
import app.content.api.executeMobile
import mobile.MobileProgramInfo
import app.reflect.JavaTypeUtils
import com.normedex.lib.api.ILiTVConfig
import com.normedex.lib.api.ad.obj.LiAds3DTO
import com.normedex.lib.utils.Log

class GetMobileProgramInfoUseCase(
    private val scope: ParserConfigF,
    private val bookmarkRepo: BookmarkRepository,
    private val detailApi: ConfigApi,
    private val config: ILiTVConfig
) : VodRepository {

    override suspend fun loadProgramInfo(
        id: String,
        season: String,
        episode: String,
        forceEpisode: Boolean
    ): MobileProgramInfo {

        Log.d(TAG, "loadProgramInfo ($id, $season, $episode, isForceEpisode = $forceEpisode)")

        var seasonId = season
        var episodeId = episode

        // Example: loadProgramInfo("p1", "1", "3", false) with a bookmark at season 2 episode 5
        // requests season 2 episode 5; with forceEpisode true it requests season 1 episode 3.
        if (!forceEpisode) {
            val bm = bookmarkRepo.findBookmark(id)
            if (bm != null) {
                seasonId = bm.season
                episodeId = bm.episode
                Log.e(TAG, "loadProgramInfo ($id, $season, $episode) update season_id = $seasonId, episode_id = $episodeId")
            }
        }

        Log.d("OfiiiCdiTracking", "ofiiiCdiContentProgramInfoApi.executeMobile()")
        val baseUrl = config.getOfiiiCdiUrl()
        val programInfo = scope.executeMobile(baseUrl, id, seasonId, episodeId)
        try {
            // Null contentId and liadTopicId become empty strings before the ad request.
            val contentId = programInfo.contentId ?: ""
            val liadTopicId = programInfo.liadTopicId ?: ""
            val duration = programInfo.duration
            val adServiceUrl = config.getAdService2URL()
            val project = config.getProjectNum()
            val deviceId = config.getDeviceId()
            val adInfo: LiAds3DTO = JavaTypeUtils.requestDetailApi(detailApi, adServiceUrl, project, deviceId, liadTopicId, id, contentId, duration)
            programInfo.liads = adInfo
            Log.e(TAG, "loadProgramInfo invoke acs2DetailApi success, programInfo.liadTopicId = $liadTopicId, contentId = $contentId, duration = $duration, $adInfo")
            return programInfo
        } catch (e: Exception) {
            e.printStackTrace()
            Log.c(TAG, "loadProgramInfo invoke acs2DetailApi exception ${e.message}")
        }
        return programInfo
    }

    companion object {
        private const val TAG = "GetMobileProgramInfoUseCase"
    }
}
