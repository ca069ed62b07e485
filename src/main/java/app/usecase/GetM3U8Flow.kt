/*
 * Turns a source URL into a list of stream variants. The source is fetched on the IO dispatcher,
 * its lines are built into StreamInfo entries, and the list is stored on the use case before it is
 * returned.
 */
package app.usecase

import com.normedex.lib.utils.Log
import kotlinx.coroutines.Dispatchers
import resolution.StreamInfo
import resolution.StreamListBuilder
import launcher.CoroutineLauncher

class GetM3U8Flow(
    private val useCase: M3u8ResolutionUseCase,
    private val sourceUrl: String,
) {

    suspend fun run(): List<StreamInfo> {
        return try {
            val lineBuffer = CoroutineLauncher.runOn(
                ResolveSourceBlock(sourceUrl, useCase.converter, null),
                Dispatchers.IO
            )
            val resolutionSourceList =
                StreamListBuilder(lineBuffer, useCase.resolutionStore).buildStreamList()
            useCase.resolutionSources = resolutionSourceList
            Log.info("GetM3U8UseCase", "resolutionSourceList =  $resolutionSourceList")
            resolutionSourceList
        } catch (e: Exception) {
            e.printStackTrace()
            Log.error("GetM3U8UseCase", "m3u8 parser exception ${e.message}")
            ArrayList<StreamInfo>()
        }
    }

}
