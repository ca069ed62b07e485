/*
 * Reacts to surface events for one IjkVideoView, acting only when the event's render target is the
 * view's E, so events from any other render view are logged and dropped. onSurfaceCreated stores
 * the surface in e and either calls e() or attaches the existing player f, choosing by
 * surfaceReleased, which SurfaceCallbacks.surfaceDestroyed sets. onSurfaceChanged records the
 * surface size in i and j and starts playback under the same size test
 * PlayerEventListener.onPrepared uses.
 */
package app.video;

import com.normedex.lib.utils.Log;

import tv.danmaku.ijk.media.example.widget.media.IjkVideoView;

import player.texture.VideoPlayerInterface;

public final class SurfaceEventHandler {

    /**
     * Cleared again on the next onSurfaceCreated; while true, that call runs e() instead of
     * reattaching the player.
     */
    public boolean surfaceReleased = false;

    public final IjkVideoView videoView;

    public SurfaceEventHandler(IjkVideoView ijkVideoView) {
        this.videoView = ijkVideoView;
    }

    public final void onSurfaceChanged(RenderSurface renderSurface, int width, int height) {
        Log.error("IjkVideoView", "onSurfaceChanged");
        if (renderSurface.getHolder() != this.videoView.E) {
            Log.error("IjkVideoView", "onSurfaceChanged: unmatched render callback\n");
            return;
        }
        this.videoView.i = width;
        this.videoView.j = height;
        RenderTarget surfaceRenderView = this.videoView.E;
        boolean targetPlaying = this.videoView.d == 3;
        // Passes when E is not ready or the surface equals the video size g by h, e.g. a 1280x720
        // surface for a 1280x720 video.
        boolean sizeMatches = !surfaceRenderView.isReady() || (this.videoView.g == width && this.videoView.h == height);
        if (this.videoView.f != null && targetPlaying && sizeMatches) {
            // A pending seek to B is applied before start so playback begins there.
            int seekPosition = this.videoView.B;
            if (seekPosition != 0) {
                this.videoView.seekTo(seekPosition);
            }
            this.videoView.start();
        }
    }

    public final void onSurfaceCreated(RenderSurface renderSurface) {
        Log.error("IjkVideoView", "onSurfaceCreated");
        if (renderSurface.getHolder() != this.videoView.E) {
            Log.error("IjkVideoView", "onSurfaceCreated: unmatched render callback\n");
            return;
        }
        this.videoView.e = renderSurface;
        // e() runs when there is no player yet or the previous surface was destroyed under the
        // current E; the flag is cleared in both branches.
        if (this.videoView.f == null || this.surfaceReleased) {
            Log.error("IjkVideoView", "onSurfaceCreated openVideo");
            this.surfaceReleased = false;
            this.videoView.e();
        } else {
            this.surfaceReleased = false;
            Log.error("IjkVideoView", "onSurfaceCreated bindSurfaceHolder");
            VideoPlayerInterface mediaPlayer = this.videoView.f;
            if (mediaPlayer != null) {
                renderSurface.attachPlayer(mediaPlayer);
            }
        }
    }
}
