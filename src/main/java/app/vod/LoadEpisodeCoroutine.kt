/*
 * Reloads program info for one Episode, taking the series and season ids from its extraText1 and
 * extraText2 fields and always passing true as the last argument. The result is emitted to
 * mutableSignals and then passed to checkBookmark, the same two steps the first series load
 * performs.
 */
package app.vod

import app.usecase.GetMobileProgramInfoUseCase
import tyt.mobile.model.Episode
import com.normedex.lib.utils.Log
import kotlin.coroutines.Continuation

class LoadEpisodeCoroutine(
    private val viewModel    : VodViewModel,
    private val episodeSource: Episode
) : VodJob() {
    /** As the Java launchers build it: the continuation comes with each launch. */
    constructor(viewModel: VodViewModel, episodeSource: Episode, continuation: Continuation<*>?) : this(viewModel, episodeSource)

    override suspend fun run() {
        val useCase         = viewModel.vodRepository as GetMobileProgramInfoUseCase
        // Missing ids become empty strings, so loadProgramInfo always gets non-null arguments.
        val seriesId        = episodeSource.extraText1 ?: ""
        val seasonId        = episodeSource.extraText2 ?: ""
        val episodeId       = episodeSource.episodeId
        val safeEpisodeId   = episodeId ?: ""

        val programInfo     = useCase.loadProgramInfo (
            seriesId,
            seasonId,
            safeEpisodeId,
            true
        )

        Log.d("FragmentVodVM", "loadEpisode $programInfo")
        viewModel.mutableSignals.emit(programInfo)
        viewModel.checkBookmark(programInfo)
    }
}
