/*
 * Coroutine body run when the sleep dialog is dismissed: it either resumes the current program on
 * ChannelPlayerView or falls back to refreshSleepTimer. It needs a positive vodSleepingSeekTime, a
 * lineup (the playing one, else the default from the channel data manager) and a playing schedule;
 * the first missing piece is logged and takes the fallback. When all three are present it turns on
 * episode select mode before changing channel to that lineup and schedule. The body never suspends
 * and returns Unit on every path.
 */
package app.player5;

import com.normedex.lib.api.epg.obj.EpgLineupDTO;
import com.normedex.lib.api.epg.obj.EpgScheduleDTO;
import com.normedex.lib.utils.Log;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class SleepDialogDismissHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChannelPlayerView presenter;

    public SleepDialogDismissHandler(ChannelPlayerView channelPlayerView, Continuation continuation) {
        super(2, continuation);
        this.presenter = channelPlayerView;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SleepDialogDismissHandler(this.presenter, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each invocation builds a fresh instance for the given continuation and runs it at once,
        // so no state carries over between calls.
        return ((SleepDialogDismissHandler) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        ChannelPlayerView channelPlayerView = this.presenter;
        long seekTime = channelPlayerView.vodSleepingSeekTime;
        // Zero counts as missing, as does any negative time.
        if (seekTime <= 0L) {
            Log.error("ChannelPlayerView", "sleepingEvent sleepDialogDismiss, vodSleepingSeekTime = " + seekTime + " <= 0, reloadUserLastChannel()");
            channelPlayerView.refreshSleepTimer();
            return Unit.INSTANCE;
        }
        EpgLineupDTO epgLineupDTO = channelPlayerView.nowPlayingLineup;
        if (epgLineupDTO == null) {
            epgLineupDTO = ((TytChannelData) ChannelPlayerView.getChannelDataManager(channelPlayerView)).getDefaultLineup();
        }
        if (epgLineupDTO == null) {
            Log.error("ChannelPlayerView", "sleepingEvent sleepDialogDismiss, nowLineupDTO is null, reloadUserLastChannel()");
            channelPlayerView.refreshSleepTimer();
            return Unit.INSTANCE;
        }
        EpgScheduleDTO epgScheduleDTO = channelPlayerView.nowPlayingSchedule;
        if (epgScheduleDTO == null) {
            Log.error("ChannelPlayerView", "sleepingEvent sleepDialogDismiss, nowSchedule is null, reloadUserLastChannel()");
            channelPlayerView.refreshSleepTimer();
        } else {
            Log.e("ChannelPlayerView", "sleepingEvent sleepDialogDismiss, all pass, setEpisodeSelectMode(true), onChannelChange(nowLineupDTO, nowSchedule)");
            // Episode select mode is set first so the channel change runs with it already on.
            channelPlayerView.setEpisodeSelectMode2("sleepingEvent sleepDialogDismiss", true);
            channelPlayerView.changeChannel(epgLineupDTO, epgScheduleDTO);
        }
        return Unit.INSTANCE;
    }
}
