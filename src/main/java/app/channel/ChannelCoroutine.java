/*
 * Coroutine body that refreshes the fragment's favourite icon for whichever lineup is current when
 * it runs, and does nothing when none is. create makes a new instance bound to the same fragment
 * for each run. invoke starts it with Unit, and it finishes without suspending.
 */
package app.channel;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

import com.normedex.lib.api.epg.obj.EpgLineupDTO;

public final class ChannelCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final ChannelFragment fragment;

    public ChannelCoroutine(ChannelFragment channelFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = channelFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ChannelCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ChannelCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown before any work is done.
        ResultKt.throwOnFailure(result);
        ChannelFragment channelFragment = this.fragment;
        EpgLineupDTO lineup = channelFragment.currentLineup;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The lineup is read when the body runs, not when it is launched, so a channel change made
        // in between refreshes the new channel.
        if (lineup == null) {
            return unit;
        }
        channelFragment.refreshFavoriteIcon(lineup);
        return unit;
    }
}
