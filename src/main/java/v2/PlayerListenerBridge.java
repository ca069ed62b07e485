package v2;

import android.view.SurfaceHolder;

import app.video.RenderSurface;
import app.video.RenderTarget;
import app.video.SurfaceRenderView;
import player.texture.AdEventSink;
import player.texture.AdLoadedEvent;
import player.texture.AdPlayEvent;
import player.texture.AdRollState;
import player.texture.AdScheduleChecker;
import player.texture.ChannelLineupUpdateContinuation;
import player.texture.ChannelStateListener;
import player.texture.ChannelTouchListener;
import player.texture.SurfaceTextureMediaPlayer;
import player.texture.VideoPlayerInterface;

/**
 * Bridges of the player layer, by constructor: a listener given to the player inside a
 * SurfaceTextureMediaPlayer, which reports the wrapping player in place of the inner one; or the
 * surface of a SurfaceRenderView, to which a player is bound.
 */
public final class PlayerListenerBridge implements RenderSurface, AdLoadedEvent, AdPlayEvent, AdRollState, ChannelStateListener, AdScheduleChecker, ChannelLineupUpdateContinuation, ChannelTouchListener, AdEventSink {
    // The wrapping player, or the render view.
    public final Object owner;
    // The wrapped listener, or the render view's surface holder.
    public final Object target;

    public PlayerListenerBridge(SurfaceTextureMediaPlayer player, Object listener) {
        this.owner = player;
        this.target = listener;
    }

    public PlayerListenerBridge(SurfaceRenderView renderView, SurfaceHolder holder) {
        this.owner = renderView;
        this.target = holder;
    }

    @Override
    public void onPrepared(VideoPlayerInterface player) {
        ((AdLoadedEvent) target).onPrepared((VideoPlayerInterface) owner);
    }

    @Override
    public void onCompletion() {
        ((AdPlayEvent) target).onCompletion();
    }

    @Override
    public boolean onError(int what, int extra) {
        return ((AdRollState) target).onError(what, extra);
    }

    @Override
    public boolean onInfo(VideoPlayerInterface player, int what, int extra) {
        return ((ChannelStateListener) target).onInfo((VideoPlayerInterface) owner, what, extra);
    }

    @Override
    public void onVideoSizeChanged(VideoPlayerInterface player, int width, int height) {
        ((AdScheduleChecker) target).onVideoSizeChanged((VideoPlayerInterface) owner, width, height);
    }

    @Override
    public void onBufferingUpdate(VideoPlayerInterface player, int percent) {
        ((ChannelLineupUpdateContinuation) target).onBufferingUpdate((VideoPlayerInterface) owner, percent);
    }

    @Override
    public void onSeekComplete(VideoPlayerInterface player) {
        ((ChannelTouchListener) target).onSeekComplete((VideoPlayerInterface) owner);
    }

    @Override
    public void onTimedText(PlayerListenerBridge text) {
        ((AdEventSink) target).onTimedText(text);
    }

    /**
     * The player draws into this surface from now on.
     */
    @Override
    public void attachPlayer(VideoPlayerInterface player) {
        if (player != null) {
            player.setDisplay((SurfaceHolder) target);
        }
    }

    @Override
    public RenderTarget getHolder() {
        return (RenderTarget) owner;
    }
}
