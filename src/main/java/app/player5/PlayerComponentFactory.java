/*
 * A no-argument factory and action for one ChannelPlayerView, whose mode picks what invoke builds
 * or does. Modes 0 to 7 return a new object or a string resource from the view's context, modes 8
 * and 9 handle the player being prepared and completing, and any other mode handles the sleep-time
 * limit. Mode 8 lifts the key lock, resets error retry and the seek position, reports the duration
 * and launches setUserLastChannel for the lineup now playing.
 */
package app.player5;

import com.normedex.tyt.mobile.R;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;
import launcher.CoroutineLauncher;
import kotlinx.coroutines.CoroutineDispatcher;
import functions.Action2;
import callback.AdCallback;
import app.network.AppResources;
import app.player4.AdPlayer;
import app.reflect.JavaTypeUtils;
import app.usecase.AdFactory;
import app.usecase.M3u8ResolutionUseCase;
import app.usecase.TytPrefUtils;
import ads.instream.OnPrepared;
import resolution.QualityLabels;

import android.content.Context;
import android.content.res.Resources;

import com.normedex.lib.api.epg.obj.EpgLineupDTO;
import com.normedex.lib.utils.Log;
import com.normedex.tyt.player.LiTVPlayer;

import kotlin.Unit;

public final class PlayerComponentFactory implements Action2 {

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;

        int modeToAlter = this.mode;
        ChannelPlayerView owner = this.owner;
        switch (modeToAlter) {
            case 0:
                // Modes 0 to 7 return a value rather than Unit, so the caller must know which type
                // its mode yields.
                return new AdPlayer(owner.getContext(), 0);
            case 1:
                // The use case is built on the application context, unlike mode 2, which wraps the
                // view's own context.
                Context applicationContext = owner.getContext().getApplicationContext();
                AppResources appResources = new AppResources(applicationContext);
                CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                TytPrefUtils prefUtils = new TytPrefUtils(appResources);
                AdFactory adFactory = new AdFactory();
                Resources resources = applicationContext.getResources();
                QualityLabels qualityLabels = new QualityLabels(resources);
                return new M3u8ResolutionUseCase(ioDispatcher, adFactory, qualityLabels, prefUtils);
            case 2:
                return new AppResources(owner.getContext());
            case 3:
                return owner.getContext().getString(R.string.player_app_name);
            case 4:
                return owner.getContext().getString(R.string.player_device_type);
            case 5:
                return owner.getContext().getString(R.string.player_platform);
            case 6:
                return owner.getContext().getString(R.string.player_user_agent);
            case 7:
                return owner.getContext().getString(R.string.error_code_label);
            case 8:
                Log.error("ChannelPlayerView", "prepared");
                Log.error("ChannelPlayerView", "un lock key (prepared) ");
                // The key lock is lifted on prepare: a pending lock job, if there is one, is
                // cancelled before keyLocked is cleared.
                Job job = owner.keyLockJob;
                if (job != null) {
                    job.cancel(null);
                }
                owner.keyLocked = false;

                owner.resetErrorRetry();
                // -1 replaces any seek position set earlier, such as the positions of at least
                // 1000 that PlayerAdListener passes to this setter.
                owner.setChannelSeekToPosition2(-1L, "prepared");

                AdCallback progressListener = owner.onProgressListener;
                LiTVPlayer playerView = owner.playerView;
                // The duration is read only when a progress listener is set.
                if (progressListener != null) {
                    long duration = playerView.getDuration2();
                    progressListener.invoke(new OnPrepared(duration));
                }

                EpgLineupDTO nowPlayingLineup = owner.nowPlayingLineup;
                if (nowPlayingLineup != null) {
                    // The lambda captures the local lineup, so a later change to
                    // owner.nowPlayingLineup does not change which lineup goes to
                    // setUserLastChannel.
                    CoroutineLauncher.launch(owner.viewScope, null, null, (scope, continuation) -> SetUserLastChannelKt.setUserLastChannel(owner, nowPlayingLineup, continuation), 3);
                }

                owner.videoUrlSet = false;
                return unit;
            case 9:
                ChannelPlayerView.onPlayerComplete(owner);
                return unit;
        }

        // Any other mode handles the sleep limit. vodSleepingSeekTime starts at -1 and stays there
        // for live channels, whose content type is "channel".
        owner.vodSleepingSeekTime = -1L;
        EpgLineupDTO nowPlayingLineupDTO = owner.nowPlayingLineup;
        if (nowPlayingLineupDTO != null) {
            if (!JavaTypeUtils.equalsNullSafe(nowPlayingLineupDTO.getContentType(), "channel")) {
                // For non-channel content the position is taken before resetPlayers runs, so it is
                // read from the player as it stood when the limit was hit.
                owner.vodSleepingSeekTime = owner.playerView.getCurrentPosition2();
                ChannelPlayerView channel = owner;
                StringBuilder sb = new StringBuilder("sleepingEvent showSleepDialog, vodSleepingSeekTime = ");
                sb.append(channel.vodSleepingSeekTime);
                sb.append(", nowPlayingLineupDTO = ");
                sb.append(nowPlayingLineupDTO.getNoAndTitle());
                Log.info("ChannelPlayerView", sb.toString());
            }
        }
        owner.resetPlayers();
        Action2 sleepTimeLimitListener = owner.sleepTimeLimitListener;
        if (sleepTimeLimitListener != null) {
            sleepTimeLimitListener.invoke();
        }

        unit = Unit.INSTANCE;
        return unit;
    }

    public final ChannelPlayerView owner;
    public final int mode;

    public PlayerComponentFactory(ChannelPlayerView view, int mode) {
        this.mode = mode;
        this.owner = view;
    }
}
