/*
 * Loads the stream variants listed for a video URL and passes them to the callback. On any
 * exception it passes an empty list instead.
 */
package app.player4

import callback.AdCallback
import resolution.StreamInfo
import app.usecase.GetM3U8Flow
import app.usecase.M3u8ResolutionUseCase
import com.normedex.lib.utils.Log
import kotlinx.coroutines.withContext

/**
 * This class is not a suspend function type, so callers must call run() themselves from inside a
 * coroutine.
 */
internal class LoadBitrateTask (
    private val videoUrl:String,
    private val manager:ProgramRepository,
    private val callback: AdCallback
    ){
    suspend fun run() {
        try {
            Log.info("VodPlayerDataManager", "loadBitrate start from videoURL = $videoUrl ")
            // If requestCache is not an M3u8ResolutionUseCase, this cast throws and ends in the
            // empty-list fallback.
            val useCase = manager.requestCache as M3u8ResolutionUseCase
            val list = withContext(useCase.dispatcher) {
                GetM3U8Flow(useCase,videoUrl).run()
            }
            Log.info(
                "VodPlayerDataManager",
                "loadBitrate success from videoURL = $videoUrl, resultList = $list"
            )
            callback.invoke(list)
        } catch (e: java.lang.Exception) {
            Log.error("VodPlayerDataManager", "loadBitrate exception : ${e.message}, videoURL = $videoUrl")
            callback.invoke(ArrayList<StreamInfo>())
        }
    }
}
