/*
 * Collects values from a Kotlin flow for one of two owners, chosen by classId: a video ad waiting
 * for its source, or a channel schedule fragment receiving EPG lineups. For the video ad, an
 * ObjectTag state means failure and a StringTag means success carrying the video URL. On success
 * the player view is attached, the player callbacks are wired and the URL is set. Each emit
 * returns Unit.
 */
package ads.ima;

import kotlinx.coroutines.CoroutineScopeKt;
import ad.ObjectTag;
import ad.StringTag;
import ad.TaggedValue;
import ads.instream.VideoPlayer;
import ads.session.AdInfo;
import app.channel.ChannelFragment;
import app.epg.ui.ChannelScheduleFragment;
import app.handlers.ActionHandler;
import app.image.IllegalStateError;
import app.player2.MultiPlayer;
import app.player5.EventDispatcher;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.normedex.lib.api.epg.obj.EpgLineupDTO;
import com.normedex.lib.utils.Log;
import com.normedex.tyt.player.LiTVPlayer;
import kotlin.jvm.functions.Function1;

public final class AdStateCollector implements kotlinx.coroutines.flow.FlowCollector {
    // 0: video ad source state, otherwise: EPG lineup updates
    private final int classId;
    /**
     * owner is the VideoAd or the ChannelScheduleFragment, and data is the ad request listener or
     * the ChannelFragment, depending on classId.
     */
    public final Object owner;
    public final Object data;

    public AdStateCollector(int classId, Object owner, Object data) {
        this.classId = classId;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.classId) {
            case 0: {
                TaggedValue state = (TaggedValue) obj;
                VideoAd videoAd = (VideoAd) this.owner;
                boolean isDestroyed = videoAd.isDestroyed;
                VideoPlayer videoPlayer = videoAd.player;
                // A state that arrives after the ad is destroyed only stops the player and cancels
                // the ad's scope, so no UI work runs on a torn-down ad.
                if (isDestroyed) {
                    ((LiTVPlayer) videoPlayer).stop();
                    CoroutineScopeKt.cancel(videoAd.coroutineScope, null);
                } else {
                    AdInfo adSession = videoAd.adSession;
                    if (state instanceof ObjectTag) {
                        Function1<Object, Object> listener = (Function1<Object, Object>) this.data;
                        if (listener != null) {
                            // Failure is reported as error code 1004 with the ObjectTag's tag, and
                            // then the ad is torn down.
                            listener.invoke(new ErrorEvent(adSession, 1004, ((ObjectTag) state).tag));
                        }
                        videoAd.destroy2();
                    } else {
                        if (!(state instanceof StringTag)) {
                            // Any state that is neither ObjectTag nor StringTag raises
                            // IllegalStateError.
                            throw new IllegalStateError(0);
                        }
                        TaggedValue success = (StringTag) state;
                        Log.c("HouseVideoAd", "LiTVApiProxy.State.Success " + success.value + ", isDestroy = " + isDestroyed);
                        if (!videoAd.isDestroyed) {
                            Function1<Object, Object> listener = (Function1<Object, Object>) this.data;
                            if (listener != null) {
                                // ServeEvent is sent first, then LoadCreativeUrlEvent, and only
                                // after both does setVideoURL start loading.
                                listener.invoke(new ServeEvent(adSession));
                            }
                            String videoUrl = (String) success.value;
                            Log.c("HouseVideoAd", " adPlayer.setVideoURL = ".concat(videoUrl));
                            // A view without an id returns a negative id, so one is generated.
                            // scaleAdPlayer's ConstraintSet calls address the view by its id.
                            if (videoPlayer.getView().getId() < 0) {
                                videoPlayer.getView().setId(View.generateViewId());
                            }
                            videoAd.addAdView(videoPlayer.getView(), videoAd.scaleRatio);
                            // All four player listeners are attached before setVideoURL.
                            // Completion goes to PlayerCallback mode 0 and prepared goes to mode
                            // 1.
                            videoPlayer.setOnCompletedListener(new PlayerCallback(videoAd, 0));
                            videoPlayer.setOnPositionChangeListener(new ActionHandler(videoAd, 7));
                            videoPlayer.setOnPreparedListener(new PlayerCallback(videoAd, 1));
                            videoPlayer.setOnErrorListener(new EventDispatcher(videoAd, 1));
                            MultiPlayer multiPlayer = ((LiTVPlayer) videoPlayer).multiPlayer;
                            if (multiPlayer == null) {
                                multiPlayer = null;
                            }
                            multiPlayer.videoPath = "";
                            if (listener != null) {
                                listener.invoke(new LoadCreativeUrlEvent(videoUrl, adSession));
                            }
                            videoPlayer.setVideoURL(videoUrl);
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                EpgLineupDTO epgLineupDTO = (EpgLineupDTO) obj;
                ChannelScheduleFragment channelScheduleFragment = (ChannelScheduleFragment) this.owner;
                // The now-playing lineup is updated first, then the schedule is refreshed from the
                // ChannelFragment's current schedule.
                channelScheduleFragment.updateNowLineup(epgLineupDTO);
                channelScheduleFragment.updateSchedule(((ChannelFragment) ((Fragment) this.data)).nowScheduleDTO);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
