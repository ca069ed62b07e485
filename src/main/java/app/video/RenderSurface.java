/*
 * Surface handed to SurfaceEventHandler, exposing its RenderTarget and attaching a player.
 */
package app.video;

import player.texture.VideoPlayerInterface;

public interface RenderSurface {
    void attachPlayer(VideoPlayerInterface player);

    RenderTarget getHolder();
}
