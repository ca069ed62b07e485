/*
 * Applies a player's load state to the VOD fragment. PlayerStateJob captures one state and the
 * fragment, and running it hands that state to collectPlayerState. collectPlayerState branches on
 * the state to update the screen layout, the landscape ad flag, the progress bar, playback
 * reporting and error dialogs. On completion it moves to the next episode or reloads the program.
 * PAUSED changes nothing.
 */
package app.vod

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.layout.filter.ErrorState
import app.layout.filter.GetUrlsError
import app.layout.filter.LoadState
import app.layout.filter.MediaPlayerError
import app.layout.filter.ParseM3U8Error
import app.layout.filter.PlayerState
import app.layout.filter.SimpleError
import app.player.MovieContent
import app.player.ScreenState
import com.normedex.lib.utils.Log
import kotlinx.coroutines.launch

/**
 * Holds the fragment reference until run, and does no work of its own beyond forwarding the
 * captured state.
 */
class PlayerStateJob(private val state: PlayerState, private val fragment: VodFragment) : VodJob() {
    override suspend fun run() = fragment.collectPlayerState(state)
}

/**
 * This is a suspend function because layoutStateFlow.emit suspends. Every branch except PAUSED and
 * ErrorState emits MovieContent.
 */
internal suspend fun VodFragment.collectPlayerState(state: PlayerState) {
    when (state) {
        LoadState.IDLE -> {
            // The dismiss flag is cleared on IDLE and LOADING, so a fresh load starts unset. Only
            // PLAYING sets it again.
            landscapeAdDismissFlag.clear()
            layoutStateFlow.emit(MovieContent)
            playerView.binding.progressBar.setVisibility(View.GONE)
            playerView.setProgressBarVisible(false)
        }

        LoadState.LOADING -> {
            landscapeAdDismissFlag.clear()
            layoutStateFlow.emit(MovieContent)
        }

        LoadState.PLAYING -> {
            pillButtonController.dismiss()
            // adSafetyFiredForUrl is reset as it is read, so the flag is set at most once per time
            // adSafetyFiredForUrl becomes true, not on every later PLAYING state.
            if (adSafetyFiredForUrl) {
                adSafetyFiredForUrl = false
                landscapeAdDismissFlag.set()
            }
            isEpisodeChanging = false
            // The view model is copied to a local so the launched block uses this instance. The
            // launch returns at once, so onPlaybackStarted runs in viewModelScope without delaying
            // the reporting below.
            val vodViewModel = viewModel
            vodViewModel.viewModelScope.launch {
                vodViewModel.onPlaybackStarted(VodStateHandler(this@collectPlayerState, 23))
            }
            playbackReporter.onPlaying(playerView.getCurrentMedia())
            layoutStateFlow.emit(MovieContent)
        }

        is ErrorState -> {
            val error = state.stateError
            // Each error becomes a pair of error object and fatal flag. GetUrlsError carries its
            // own error. Only MediaPlayerError and the fallback pass a message to the factory.
            val (liTVError, isFatal) = when (error) {
                is GetUrlsError -> error.liTVError to false
                SimpleError.loadServiceAssetNotFound -> errorFactory.buildError(5021, "") to false
                is MediaPlayerError -> errorFactory.buildError(5018, error.message) to false
                is ParseM3U8Error -> errorFactory.buildError(5015, "") to false
                SimpleError.programInfoNotSet -> errorFactory.buildError(5008, "") to true
                SimpleError.castSenderNotSet -> errorFactory.buildError(9999, "") to true
                else -> errorFactory.buildError(9999, error.message) to true
            }
            // Non-fatal errors reload the current episode when program info is available.
            var isUnrecoverable = true
            // A non-fatal error with programInfo null still ends unrecoverable. For example,
            // ParseM3U8Error gives isFatal false, but the let block is skipped, so isUnrecoverable
            // stays true.
            if (!isFatal) {
                programInfo?.let { programInfo ->
                    initContent(
                        seriesId = programInfo.seriesId ?: "",
                        seasonId = programInfo.seasonId ?: "",
                        episodeId = programInfo.episodeId ?: "",
                        isForceEpisode = true,
                        isForceInit = true
                    )
                    isUnrecoverable = false
                }
            }
            // The dialog is shown in every error case, after any reload has been started.
            showErrorDialog(liTVError, isUnrecoverable)
        }
        LoadState.PAUSED -> {}
        LoadState.COMPLETED -> {
            layoutStateFlow.emit(MovieContent)
            val nextEpisode = findNextEpisode()
            Log.c("FragmentVod", "LayoutVodPlayer.State.Completed, nextEpisode = $nextEpisode")
            if (nextEpisode != null) {
                onEpisodeClick(nextEpisode)
            } else {
                // With no next episode, the player is stopped, its controller hidden and the
                // player reset before the same program is reloaded. If programInfo is null, the
                // player is left reset.
                playerView.stop("nextEpisodeCompleted")
                playerView.hideController()
                playerView.reset()
                programInfo?.let { programInfo ->
                    lifecycleScope.launch {
                        loadVod(programInfo)
                    }
                }
            }
        }
    }
}
