/*
 * Saves a playback bookmark for a program through the repository's cache store and passes the
 * store's result to onComplete. As a suspend function of a coroutine scope, it can be launched
 * directly.
 */
package app.player4

import kotlinx.coroutines.CoroutineScope
import callback.AdCallback
import mobile.MobileProgramInfo
import com.normedex.lib.utils.Log
import com.pritedor.lib.api.user.bookmark.TytBookmark

internal class AddBookmarkTask (
    private val fromStart: Boolean,
    private val position: Long,
    private val content: MobileProgramInfo,
    private val duration: Long,
    private val onComplete: AdCallback,
    private val manager:  ProgramRepository
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        try {
            val bookmark = TytBookmark()
            // When fromStart is true the stored position is 0 whatever position holds:
            // fromStart=true with position=90000 stores 0.
            bookmark.set(content, if (fromStart) 0L else position, duration)
            val result = manager.cacheStore.addBookmark(bookmark)
            onComplete.invoke(result)
            Log.error(
                "VodPlayerDataManager",
                "addBookmark(" + position + ", " + duration + ", " + fromStart + ") finish"
            )
        } catch (e: java.lang.Exception) {
            // On any exception only a log line is written, and onComplete is not called.
            Log.error(
                "VodPlayerDataManager",
                "addBookmark(" + position + ", " + duration + ", " + fromStart + ") exception " + e.message
            )
        }
    }
}
