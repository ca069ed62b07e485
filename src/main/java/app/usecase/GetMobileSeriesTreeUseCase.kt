/*
 * Fetches a series tree from the getOfiiiCdiUrl address. On success it writes the series id into
 * extraText1 and the season's id into extraText2 of every episode and trailer in every season,
 * then returns the same Series object. Any exception, including one from the fetch, is logged and
 * turned into null.
 */
package app.usecase

import annotations.fetchSeriesTree
import app.content.api.ParserConfigR
import com.normedex.lib.api.ILiTVConfig
import com.normedex.lib.utils.Log
import tyt.mobile.model.Series

/** Fetches the mobile series tree and stamps each entry of every season with the series and season IDs. */
internal class GetMobileSeriesTreeUseCase(
        private val config: ILiTVConfig,
        private val treeRepo: ParserConfigR,
) : UserRepository {

    override suspend fun execute(seriesId: String): Series? {
        return try {
            Log.d(TAG, "execute($seriesId)")
            val apiAuthUrl = config.getOfiiiCdiUrl()
            val series = treeRepo.fetchSeriesTree(apiAuthUrl, seriesId)
            // A null series from fetchSeriesTree is returned as null. Null or empty season,
            // episode and trailer lists are skipped.
            series?.apply {
                seasons
                        ?.takeIf { it.isNotEmpty() }
                        ?.forEach { season ->
                            season.episodes
                                    ?.takeIf { it.isNotEmpty() }
                                    ?.forEach { ep ->
                                        ep.extraText1 = seriesId
                                        // A null seasonId is stored as an empty string; for
                                        // example, series "s9" with a season lacking an id gives
                                        // extraText1 = "s9" and extraText2 = "".
                                        ep.extraText2 = season.seasonId ?: ""
                                    }
                            season.trailers
                                    ?.takeIf { it.isNotEmpty() }
                                    ?.forEach { trailer ->
                                        trailer.extraText1 = seriesId
                                        trailer.extraText2 = season.seasonId ?: ""
                                    }
                        }
            }
        } catch (e: Exception) {
            Log.c(TAG, "execute($seriesId) exception ${e.message}")
            null
        }
    }

    companion object {
        private const val TAG = "GetMobileSeriesTreeUseCase"
    }
}
