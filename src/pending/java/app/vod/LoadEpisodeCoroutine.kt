package app.vod

import app.usecase.GetMobileProgramInfoUseCase
import tyt.mobile.model.Episode
import com.normedex.lib.utils.Log

class LoadEpisodeCoroutine(
    private val viewModel    : VodViewModel,
    private val episodeSource: Episode
) {
    suspend fun run() {
        val useCase         = viewModel.vodRepository as GetMobileProgramInfoUseCase
        val seriesId        = episodeSource.extraText1 ?: ""
        val seasonId        = episodeSource.extraText2 ?: ""
        val episodeId       = episodeSource.episodeId
        // A null episode id is sent as an empty string.
        val safeEpisodeId   = episodeId ?: ""

        // Passes true in the position where InitSeriesCoroutine passes forceEpisode.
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
