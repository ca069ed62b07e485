/*
 * Picks the URL that the player's multiPlayer opens, then starts playback. It first loads the
 * stream list for the video URL on the use case's dispatcher. Only when that list is non-empty
 * does it play the URL of the selected resolution.
 */
package app.player4

import app.usecase.GetM3U8Flow
import app.usecase.M3u8ResolutionUseCase
import app.usecase.SettingStore
import resolution.StreamInfo
import com.normedex.tyt.player.LiTVPlayer
import kotlinx.coroutines.withContext

internal class LoadVideoPathTask(
    private val repository: SettingStore,
    private val videoUrl: String,
    private val player: LiTVPlayer,
) {
    // Plays the saved resolution's stream when one exists, otherwise the original URL.
    suspend fun run() {
        try {
            // The list stays empty when repository is not an M3u8ResolutionUseCase, which sends
            // playback straight to videoUrl.
            var resultList = listOf<StreamInfo>()

            (repository as? M3u8ResolutionUseCase)?.let { repositoryWithStreamList->
                resultList = withContext(repositoryWithStreamList.dispatcher) {
                    GetM3U8Flow(repositoryWithStreamList,videoUrl).run()
                }
            }

            if (resultList.isEmpty()) {
                player.multiPlayer.setVideoPath(videoUrl)
                player.multiPlayer.start2()
                return
            }

            (repository as? M3u8ResolutionUseCase)?.let { repositoryWithStreamInfo->
                val streamInfo = repositoryWithStreamInfo.selectResolution()
                // The list only gates this step, because the chosen stream comes from
                // selectResolution and not from resultList.
                if (streamInfo == null) {
                    player.multiPlayer.setVideoPath(videoUrl)
                    player.multiPlayer.start2()
                    return
                } else {
                    player.multiPlayer.setVideoPath(streamInfo.url)
                    player.multiPlayer.start2()
                }

            }
        } catch (e: Exception) {
            // A failure while loading or selecting falls back to the original URL.
            player.multiPlayer.setVideoPath(videoUrl)
            player.multiPlayer.start2()
        }
    }
}
