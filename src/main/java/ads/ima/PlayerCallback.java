/*
 * Player callback for a VideoAd, where classId chooses between playback completed and player
 * prepared. On completion it marks the session done, shows the cover and sends CompletedEvent. On
 * prepare it stops a destroyed ad; otherwise it unmutes, reveals the video and the count-down
 * overlay, reports an impression or resumes, and finally asks for a content pause.
 */
package ads.ima;

import kotlinx.coroutines.CoroutineScopeKt;
import ads.instream.VideoPlayer;
import ads.session.AdInfo;

import com.normedex.lib.utils.Log;
import com.normedex.tyt.player.LiTVPlayer;
import kotlin.jvm.functions.Function1;

public final class PlayerCallback implements functions.Action2 {
    // 0: playback completed, otherwise: player prepared
    private final int classId;
    public final VideoAd videoAd;

    public PlayerCallback(VideoAd videoAd, int classId) {
        this.classId = classId;
        this.videoAd = videoAd;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0: {
                Log.d("HouseVideoAd", " completed ");
                VideoAd videoAd = this.videoAd;
                AdInfo adSession = videoAd.adSession;
                // The session is marked completed before CompletedEvent goes out, so listeners see
                // it finished.
                adSession.completed = true;
                videoAd.showBlackView();
                Function1<Object, Object> listener = videoAd.onAdRequestListener;
                if (listener != null) {
                    listener.invoke(new CompletedEvent(adSession));
                }
                break;
            }
            default: {
                VideoAd preparedAd = this.videoAd;
                boolean isDestroyed = preparedAd.isDestroyed;
                VideoPlayer videoPlayer = preparedAd.player;
                // A prepare that arrives after destroy2 only stops playback and cancels the ad's
                // scope.
                if (isDestroyed) {
                    Log.c("HouseVideoAd", "onPrepared but destroy");
                    ((LiTVPlayer) videoPlayer).stop();
                    CoroutineScopeKt.cancel(preparedAd.coroutineScope, null);
                } else {
                    Log.d("HouseVideoAd", " prepared");
                    LiTVPlayer liTVPlayer = (LiTVPlayer) videoPlayer;
                    // Playback is set to full volume, then the cover is hidden and the count-down
                    // overlay attached.
                    liTVPlayer.setVolume(1.0f, 1.0f);
                    preparedAd.hideBlackView();
                    preparedAd.setupCountDownUi();
                    long duration = liTVPlayer.getDuration2();
                    long lastedDuration = preparedAd.lastedDuration;
                    AdInfo adInfo = preparedAd.adSession;
                    // resume from the last position unless it is too close to either end
                    if (lastedDuration <= 2000 || lastedDuration >= duration - 2000) {
                        Function1<Object, Object> impressionListener = preparedAd.onAdRequestListener;
                        if (impressionListener != null) {
                            impressionListener.invoke(new ImpressionEvent(adInfo));
                        }
                    } else {
                        liTVPlayer.seekTo(lastedDuration);
                    }
                    // PauseContentPlayerEvent is sent in both branches, after the impression or
                    // the seek.
                    Function1<Object, Object> pauseListener = preparedAd.onAdRequestListener;
                    if (pauseListener != null) {
                        pauseListener.invoke(new PauseContentPlayerEvent(adInfo));
                    }
                }
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
