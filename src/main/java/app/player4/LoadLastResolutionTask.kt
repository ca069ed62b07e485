/*
 * Reads the resolution stored by the request cache's selectResolution and passes it to the
 * callback, or null if reading fails.
 */
package app.player4

import kotlinx.coroutines.CoroutineScope
import callback.AdCallback
import app.usecase.M3u8ResolutionUseCase
import com.normedex.lib.utils.Log

internal class LoadLastResolutionTask (
    private val manager:ProgramRepository,
    private val callback:AdCallback
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        try {
            Log.info("VodPlayerDataManager", "loadUserLastResolution start ")
            // If requestCache is not an M3u8ResolutionUseCase, the cast throws and the callback
            // receives null.
            val streamInfo = (manager.requestCache as M3u8ResolutionUseCase).selectResolution()
            Log.info("VodPlayerDataManager", "loadUserLastResolution success, $streamInfo ")
            callback.invoke(streamInfo)
        } catch (e: java.lang.Exception) {
            Log.error("VodPlayerDataManager", "loadUserLastResolution exception : ${e.message}")
            callback.invoke(null)
        }
    }
}
