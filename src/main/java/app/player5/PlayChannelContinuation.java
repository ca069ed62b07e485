/*
 * Suspension state for ChannelPlayerView.handlePendingAdCompleted, keeping its view, a string, an
 * ad BaseState, an int and a ChannelChangePending while suspended; invokeSuspend records the
 * result, flags the label as resuming and calls the function back with this object.
 */
package app.player5;

import ads.instream.BaseState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlayChannelContinuation extends ContinuationImpl {
    public ChannelPlayerView savedView;
    public String savedText;
    public BaseState savedState;
    public int savedInt;
    public ChannelChangePending savedPending;
    public Object result;
    public int label;
    public final ChannelPlayerView owner;

    public PlayChannelContinuation(ChannelPlayerView channelPlayerView, Continuation continuation) {
        super(continuation);
        this.owner = channelPlayerView;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ChannelPlayerView.handlePendingAdCompleted(this.owner, null, null, this);
    }
}
