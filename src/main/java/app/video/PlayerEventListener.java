/*
 * Receives the playback callbacks for one IjkVideoView and applies them to that view: it copies
 * player data such as video size and timing into the view's fields, sizes the render target E,
 * starts playback when ready, and forwards several events to listeners stored on the view. One
 * instance serves all eight listener interfaces, so each method reads and writes the same view
 * fields. The start decision is shared with SurfaceEventHandler.onSurfaceChanged: both need d to
 * be 3 and either E not ready or the surface size i, j equal to the video size g, h, so playback
 * starts from whichever event finds that condition met.
 */
package app.video;

import android.app.AlertDialog;

import com.normedex.lib.utils.Log;

import com.normedex.tyt.mobile.R;
import tv.danmaku.ijk.media.example.widget.media.IjkVideoView;

import v2.PlayerListenerBridge;

import player.texture.AdEventSink;
import player.texture.AdLoadedEvent;
import player.texture.AdPlayEvent;
import player.texture.AdRollState;
import player.texture.AdScheduleChecker;
import player.texture.ChannelLineupUpdateContinuation;
import player.texture.ChannelStateListener;
import player.texture.ChannelTouchListener;
import player.texture.VideoPlayerInterface;

public final class PlayerEventListener implements AdScheduleChecker, AdLoadedEvent, AdPlayEvent, ChannelStateListener, AdRollState, ChannelTouchListener, ChannelLineupUpdateContinuation, AdEventSink {

    public final IjkVideoView videoView;

    public PlayerEventListener(IjkVideoView ijkVideoView) {
        this.videoView = ijkVideoView;
    }

    @Override
    public final boolean onInfo(VideoPlayerInterface videoPlayerInterface, int what, int extra) {
        // The external listener A sees every code first; its return value is ignored and this
        // method returns true for any code.
        ChannelStateListener infoListener = this.videoView.A;
        if (infoListener != null) {
            infoListener.onInfo(videoPlayerInterface, what, extra);
        }
        // Only code 10001 changes state; the others are only logged under the labels shown, and a
        // code matching no branch, such as 704, passes silently.
        if (what != 3) {
            if (what == 901) {
                Log.debug("IjkVideoView", "MEDIA_INFO_UNSUPPORTED_SUBTITLE:");
            } else if (what != 902) {
                if (what != 10001) {
                    if (what != 10002) {
                        switch (what) {
                            case 700:
                                Log.debug("IjkVideoView", "MEDIA_INFO_VIDEO_TRACK_LAGGING:");
                                break;
                            case 701:
                                Log.debug("IjkVideoView", "MEDIA_INFO_BUFFERING_START:");
                                break;
                            case 702:
                                Log.debug("IjkVideoView", "MEDIA_INFO_BUFFERING_END:");
                                break;
                            case 703:
                                Log.debug("IjkVideoView", "MEDIA_INFO_NETWORK_BANDWIDTH: " + extra);
                                break;
                            default:
                                // Codes outside 700 to 703 reach this nested switch, which logs
                                // 800 to 802 and ignores anything else.
                                switch (what) {
                                    case 800:
                                        Log.debug("IjkVideoView", "MEDIA_INFO_BAD_INTERLEAVING:");
                                        break;
                                    case 801:
                                        Log.debug("IjkVideoView", "MEDIA_INFO_NOT_SEEKABLE:");
                                        break;
                                    case 802:
                                        Log.debug("IjkVideoView", "MEDIA_INFO_METADATA_UPDATE:");
                                        break;
                                }
                        }
                    } else {
                        Log.debug("IjkVideoView", "MEDIA_INFO_AUDIO_RENDERING_START:");
                    }
                } else {
                    // The rotation code stores extra in l and hands it to E, so extra 90 results
                    // in setVideoRotation(90).
                    this.videoView.l = extra;
                    Log.debug("IjkVideoView", "MEDIA_INFO_VIDEO_ROTATION_CHANGED: " + extra);
                    RenderTarget surfaceRenderView = this.videoView.E;
                    if (surfaceRenderView != null) {
                        surfaceRenderView.setVideoRotation(extra);
                    }
                }
            } else {
                Log.debug("IjkVideoView", "MEDIA_INFO_SUBTITLE_TIMED_OUT:");
            }
        } else {
            Log.debug("IjkVideoView", "MEDIA_INFO_VIDEO_RENDERING_START:");
        }
        return true;
    }

    @Override
    public final boolean onError(int what, int extra) {
        // c and d are set to -1 before anything else, so they hold -1 even when the error listener
        // handles the error.
        Log.debug("IjkVideoView", "Error: " + what + "," + extra);
        this.videoView.c = -1;
        this.videoView.d = -1;
        AdRollState errorListener = this.videoView.z;
        // The built-in dialog appears only when no listener z is set or it returns false, and the
        // view is attached to a window, which getWindowToken being non-null shows.
        if ((errorListener == null || !errorListener.onError(what, extra)) && this.videoView.getWindowToken() != null) {
            this.videoView.C.getResources();
            // The dialog cannot be cancelled, so its button, through ErrorDialogListener, is the
            // only exit and forwards a completion to o; code 200 selects a separate message
            // string.
            new AlertDialog.Builder(this.videoView.getContext()).setMessage(what == 200 ? R.string.video_error_text_invalid_progressive_playback : R.string.video_error_text_unknown).setPositiveButton(R.string.video_error_button, new ErrorDialogListener(this)).setCancelable(false).show();
        }
        // Returns true whether a dialog was shown or a listener handled the error.
        return true;
    }

    @Override
    public final void onPrepared(VideoPlayerInterface mediaPlayer) {
        long currentTimeMillis = System.currentTimeMillis();
        this.videoView.L = currentTimeMillis;
        // Load cost is the gap between L, just set, and K; this log line is its only use here.
        Log.info("IjkVideoView", "onPrepared LoadCost: " + (this.videoView.L - this.videoView.K));
        this.videoView.c = 2;
        this.videoView.g = mediaPlayer.getVideoWidth();
        this.videoView.h = mediaPlayer.getVideoHeight();
        // A nonzero B is sought before any start below, so playback begins at that position.
        int seekPosition = this.videoView.B;
        if (seekPosition != 0) {
            this.videoView.seekTo(seekPosition);
        }
        // Without a known video size the render target is not resized, and playback starts only if
        // d is 3.
        if (this.videoView.g != 0 && this.videoView.h != 0) {
            RenderTarget surfaceRenderView = this.videoView.E;
            if (surfaceRenderView != null) {
                surfaceRenderView.setVideoSize(this.videoView.g, this.videoView.h);
                this.videoView.E.setSize(this.videoView.F, this.videoView.G);
                // Starts now only if E is not ready or the surface already has the video size;
                // otherwise SurfaceEventHandler.onSurfaceChanged starts it once that size test
                // passes.
                if (!this.videoView.E.isReady() || (this.videoView.i == this.videoView.g && this.videoView.j == this.videoView.h)) {
                    if (this.videoView.d == 3) {
                        this.videoView.start();
                    } else if (!this.videoView.isPlaying() && seekPosition == 0) {
                        // Position is queried, the result is not used
                        this.videoView.getCurrentPosition();
                    }
                }
            }
        } else if (this.videoView.d == 3) {
            this.videoView.start();
        }
        // The prepared listener p receives the view's player f, not the mediaPlayer argument.
        AdLoadedEvent preparedListener = this.videoView.p;
        if (preparedListener != null) {
            preparedListener.onPrepared(this.videoView.f);
        }
    }

    @Override
    public final void onTimedText(PlayerListenerBridge surfaceHolder) {
        if (surfaceHolder != null) {
            int[] values = IjkVideoView.e0;
            // Always throws when timed text arrives
            throw null;
        }
    }

    @Override
    public final void onBufferingUpdate(VideoPlayerInterface videoPlayerInterface, int percent) {
        // The percent is stored in y and nobody is notified.
        this.videoView.y = percent;
    }

    @Override
    public final void onCompletion() {
        // c and d already hold 5 when o runs.
        this.videoView.c = 5;
        this.videoView.d = 5;
        AdPlayEvent completionListener = this.videoView.o;
        if (completionListener != null) {
            completionListener.onCompletion();
        }
    }

    @Override
    public final void onVideoSizeChanged(VideoPlayerInterface videoPlayerInterface, int width, int height) {
        // Sizes come from the player, not from width and height, which are passed unchanged to
        // listener x; F and G take the sample aspect numerator and denominator.
        this.videoView.g = videoPlayerInterface.getVideoWidth();
        this.videoView.h = videoPlayerInterface.getVideoHeight();
        IjkVideoView ijkVideoView = this.videoView;
        ijkVideoView.F = videoPlayerInterface.getVideoSarNum();
        this.videoView.G = videoPlayerInterface.getVideoSarDen();
        // If either dimension is zero the view is not resized or laid out and x is not told,
        // though g, h, F and G were already updated.
        if (this.videoView.g != 0) {
            if (this.videoView.h != 0) {
                RenderTarget surfaceRenderView = this.videoView.E;
                if (surfaceRenderView != null) {
                    surfaceRenderView.setVideoSize(this.videoView.g, this.videoView.h);
                    this.videoView.E.setSize(this.videoView.F, this.videoView.G);
                }
                // Requests a new measure pass so layout picks up the new video size.
                this.videoView.requestLayout();
                AdScheduleChecker sizeChangedListener = this.videoView.x;
                if (sizeChangedListener != null) {
                    sizeChangedListener.onVideoSizeChanged(videoPlayerInterface, width, height);
                }
            }
        }
    }

    @Override
    public final void onSeekComplete(VideoPlayerInterface videoPlayerInterface) {
        long currentTimeMillis = System.currentTimeMillis();
        // Seek cost is N, just set, minus M.
        this.videoView.N = currentTimeMillis;
        Log.info("IjkVideoView", "onSeekComplete SeekCost: " + (this.videoView.N - this.videoView.M));
    }
}
