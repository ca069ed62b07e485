/*
 * Runs the first load of a series for VodViewModel in a fixed order: program info, bookmark check,
 * series tree, related programs, then the banner. Program info is emitted to mutableSignals before
 * checkBookmark sees it. The series tree goes to mutableUpdates only when it is non-null. Related
 * programs are awaited on the IO dispatcher, but the banner is launched in viewModelScope and not
 * awaited, so run can return before the banner arrives.
 */
package app.vod

import app.usecase.GetMobileProgramInfoUseCase
import app.usecase.GetMobileSeriesTreeUseCase
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.viewModelScope
import com.normedex.lib.utils.Log
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InitSeriesCoroutine(
    private val seriesId            : String,
    private val seasonId            : String,
    private val episodeId           : String,
    private val forceEpisode        : Boolean?,
    private val viewModel           : VodViewModel,
) {
        suspend fun run() {
            Log.d(
                "FragmentVodVM",
                "init (bundleSeriesId = " + seriesId + ", bundleSeasonId = " + seasonId + ", bundleEpisodeId = " + episodeId + ", bundleIsForceEpisode = " + forceEpisode + ")"
            )
            // vodRepository must be a GetMobileProgramInfoUseCase or the cast throws, and a null
            // forceEpisode is passed as false.
            val programInfo = (viewModel.vodRepository as GetMobileProgramInfoUseCase).loadProgramInfo (
                seriesId,
                seasonId,
                episodeId,
                forceEpisode        ?: false
            )
            Log.d("FragmentVodVM", "init programInfo finish " + programInfo)
            viewModel.mutableSignals.emit(programInfo)
            viewModel.checkBookmark(programInfo)
            val seriesTree = (viewModel.userRepository as GetMobileSeriesTreeUseCase).execute(seriesId)
            if (seriesTree != null) viewModel.mutableUpdates.emit(seriesTree)

            withContext(Dispatchers.IO) { LoadRelatedProgramsCoroutine(viewModel, programInfo).run() }

            // currentVod is read only after related programs finish, and a null value means no
            // banner load starts.
            val currentVod = viewModel.currentVod
            if (currentVod != null) {
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    LoadBannerCoroutine(viewModel, currentVod).run()
                }
            }

            Log.d("FragmentVodVM", "init tytSeries finish ")
        }
}
