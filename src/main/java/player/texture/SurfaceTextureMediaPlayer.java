/*
 * Player decorator. Almost every call passes straight to the wrapped player, while each listener
 * setter wraps a non-null listener in a bridge that is also given this object, and passes null on
 * unchanged. The class also holds an optional SurfaceTexture and an optional TextureRenderView,
 * and while a texture is held, setDisplay and setSurface are ignored. reset and release act on the
 * wrapped player first, then dispose of the held texture through releaseSurfaceTexture. That
 * method either releases the texture or leaves or hands it to the render view, depending on the
 * view's detach flags and whether the view owns its texture.
 */
package player.texture;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import player.track.TrackInfo;
import v2.PlayerListenerBridge;
import app.video.FileMediaDataSource;
import app.video.TextureRenderView;

import java.util.Map;

public final class SurfaceTextureMediaPlayer implements VideoPlayerInterface {
    /**
     * Optional view whose detach flags, texture and ownership flag decide how
     * releaseSurfaceTexture disposes of the held texture. When it is null, the held texture is
     * simply released.
     */
    public TextureRenderView renderView;
    public final VideoPlayerInterface player;
    /**
     * Texture currently held. While it is non-null, setDisplay and setSurface do nothing, and
     * releaseSurfaceTexture always sets it back to null.
     */
    public SurfaceTexture surfaceTexture;

    /**
     * Accepts a DefaultMediaPlayer but stores it as the interface type. renderView and
     * surfaceTexture start out null.
     */
    public SurfaceTextureMediaPlayer(DefaultMediaPlayer player) {
        this.player = player;
    }

    @Override
    public final void setOnPreparedListener(AdLoadedEvent listener) {
        // A null listener is passed as null, so the wrapped player's callback is cleared. A
        // non-null one reaches the player only inside a bridge built with this object, and the
        // same pattern holds for every listener setter below.
        this.player.setOnPreparedListener((listener != null) ? new PlayerListenerBridge(this, listener) : null);
    }

    @Override
    public final void setOnCompletionListener(AdPlayEvent listener) {
        this.player.setOnCompletionListener((listener != null) ? new PlayerListenerBridge(this, listener) : null);
    }

    @Override
    public final void setOnErrorListener(AdRollState listener) {
        this.player.setOnErrorListener((listener != null) ? new PlayerListenerBridge(this, listener) : null);
    }

    @Override
    public final void setOnInfoListener(ChannelStateListener listener) {
        this.player.setOnInfoListener((listener != null) ? new PlayerListenerBridge(this, listener) : null);
    }

    @Override
    public final void setOnSeekCompleteListener(ChannelTouchListener listener) {
        this.player.setOnSeekCompleteListener((listener != null) ? new PlayerListenerBridge(this, listener) : null);
    }

    @Override
    public final void setOnTimedTextListener(AdEventSink listener) {
        this.player.setOnTimedTextListener((listener != null) ? new PlayerListenerBridge(this, listener) : null);
    }

    @Override
    public final void setOnVideoSizeChangedListener(AdScheduleChecker listener) {
        this.player.setOnVideoSizeChangedListener((listener != null) ? new PlayerListenerBridge(this, listener) : null);
    }

    @Override
    public final void setOnBufferingUpdateListener(ChannelLineupUpdateContinuation listener) {
        this.player.setOnBufferingUpdateListener((listener != null) ? new PlayerListenerBridge(this, listener) : null);
    }

    /**
     * The data source, preparation, playback, seek and query calls below pass their arguments and
     * results through the wrapped player unchanged.
     */
    @Override
    public final void setDataSource(FileMediaDataSource dataSource) {
        this.player.setDataSource(dataSource);
    }

    @Override
    public final void prepareAsync() {
        this.player.prepareAsync();
    }

    @Override
    public final void start() {
        this.player.start();
    }

    @Override
    public final void pause() {
        this.player.pause();
    }

    @Override
    public final void stop() {
        this.player.stop();
    }

    @Override
    public final void seekTo(long position) {
        this.player.seekTo(position);
    }

    @Override
    public final void prepare() {
        this.player.prepare();
    }

    @Override
    public final void resume() {
        this.player.resume();
    }

    @Override
    public final TrackInfo[] getTrackInfo() {
        return this.player.getTrackInfo();
    }

    @Override
    public final void setDataSource(Context context, Uri uri, Map headers) {
        this.player.setDataSource(context, uri, headers);
    }

    @Override
    public final void setDisplay(SurfaceHolder holder) {
        // The call is dropped while a texture is held; it is not stored for later, so the holder
        // has to be set again after the texture is cleared.
        if (this.surfaceTexture == null) {
            this.player.setDisplay(holder);
        }
    }

    @Override
    public final void setSurface(Surface surface) {
        // Like setDisplay, this call is dropped rather than deferred while a texture is held.
        if (this.surfaceTexture == null) {
            this.player.setSurface(surface);
        }
    }

    @Override
    public final void reset() {
        // The wrapped player is reset before the texture is handled. Afterwards surfaceTexture is
        // null, so setDisplay and setSurface pass through again.
        this.player.reset();
        this.releaseSurfaceTexture();
    }

    @Override
    public final void release() {
        // The wrapped player is released before the texture is handled, and surfaceTexture ends up
        // null, the same as after reset.
        this.player.release();
        this.releaseSurfaceTexture();
    }

    @Override
    public final void setVolume(float leftVolume, float rightVolume) {
        this.player.setVolume(leftVolume, rightVolume);
    }

    @Override
    public final boolean isPlaying() {
        return this.player.isPlaying();
    }

    @Override
    public final long getCurrentPosition() {
        return this.player.getCurrentPosition();
    }

    @Override
    public final long getDuration() {
        return this.player.getDuration();
    }

    @Override
    public final int getVideoWidth() {
        return this.player.getVideoWidth();
    }

    @Override
    public final int getVideoHeight() {
        return this.player.getVideoHeight();
    }

    @Override
    public final int getVideoSarNum() {
        return this.player.getVideoSarNum();
    }

    @Override
    public final int getVideoSarDen() {
        return this.player.getVideoSarDen();
    }

    // Either hands the texture back to the render view or releases it, depending on the view's attach state.
    public final void releaseSurfaceTexture() {
        // Does nothing when no texture is held. Otherwise every branch ends by clearing
        // surfaceTexture, whether the texture was released, left to the view, or handed back to
        // it.
        if (this.surfaceTexture != null) {
            final TextureRenderView view;
            // Without a render view there is no ownership to consult, so the else branch below
            // releases the texture directly.
            if ((view = this.renderView) != null) {
                final SurfaceTexture texture = this.surfaceTexture;
                if (texture == null) {
                    Log.d("TextureRenderView", "releaseSurfaceTexture: null");
                } else if (view.didDetachFromWindow) {
                    if (texture != view.surfaceTexture) {
                        Log.d("TextureRenderView", "releaseSurfaceTexture: didDetachFromWindow(): release different SurfaceTexture");
                        texture.release();
                    } else if (!view.ownSurfaceTexture) {
                        Log.d("TextureRenderView", "releaseSurfaceTexture: didDetachFromWindow(): release detached SurfaceTexture");
                        texture.release();
                    } else {
                        Log.d("TextureRenderView", "releaseSurfaceTexture: didDetachFromWindow(): already released by TextureView");
                    }
                } else if (view.willDetachFromWindow) {
                    if (texture != view.surfaceTexture) {
                        Log.d("TextureRenderView", "releaseSurfaceTexture: willDetachFromWindow(): release different SurfaceTexture");
                        texture.release();
                    } else if (!view.ownSurfaceTexture) {
                        Log.d("TextureRenderView", "releaseSurfaceTexture: willDetachFromWindow(): re-attach SurfaceTexture to TextureView");
                        view.ownSurfaceTexture = true;
                    } else {
                        Log.d("TextureRenderView", "releaseSurfaceTexture: willDetachFromWindow(): will released by TextureView");
                    }
                } else if (texture != view.surfaceTexture) {
                    Log.d("TextureRenderView", "releaseSurfaceTexture: alive: release different SurfaceTexture");
                    texture.release();
                } else if (!view.ownSurfaceTexture) {
                    Log.d("TextureRenderView", "releaseSurfaceTexture: alive: re-attach SurfaceTexture to TextureView");
                    view.ownSurfaceTexture = true;
                } else {
                    Log.d("TextureRenderView", "releaseSurfaceTexture: alive: will released by TextureView");
                }
            } else {
                this.surfaceTexture.release();
            }

            // Cleared on every path, so a second call does nothing and later setDisplay and
            // setSurface calls reach the wrapped player again.
            this.surfaceTexture = null;
        }

    }
}
