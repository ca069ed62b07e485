/*
 * Looks up the stored entry for a content and profile pair through the cache store's findFavorite
 * and hands the result to the callback.
 */
package app.player4

import kotlinx.coroutines.CoroutineScope
import callback.AdCallback
import com.normedex.lib.utils.Log
import com.pritedor.lib.api.user.bookmark.TytBookmark

internal class FindBookmarkTask (
    private val manager: ProgramRepository,
    private val contentId: String,
    private val profileId:String,
    private val callback:AdCallback
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        try {
            val bookmark: TytBookmark? = manager.cacheStore.findFavorite(contentId, profileId)
            Log.info("VodPlayerDataManager", "findBookmark($contentId, $profileId) result = $bookmark")
            callback.invoke(bookmark)
        } catch (e: Exception) {
            Log.error("VodPlayerDataManager", "findBookmark($contentId, $profileId) exception ${e.message}")
            // The callback gets null both when nothing is found and when the lookup fails, so
            // callers cannot tell these two cases apart.
            callback.invoke(null)
        }
    }
}
