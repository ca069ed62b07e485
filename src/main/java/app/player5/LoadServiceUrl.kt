/*
 * Saves the chosen stream's resolution name and bandwidth, then replays the current service URL
 * request from the player's current position.
 */
package app.player5

import app.usecase.M3u8ResolutionUseCase
import resolution.StreamInfo

suspend fun loadServiceUrl(scope: ChannelPlayerView, point: StreamInfo) {
    (scope.getM3U8UseCaseOf() as M3u8ResolutionUseCase).saveResolution(point.fakeResolutionName, point.bandwidth)
    val request = scope.serviceUrlRequest
    scope.playVideo(request, scope.playerView.currentPosition2)
}
