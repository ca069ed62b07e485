/*
 * Suspension state for ChannelPlayerView.initReadyLoadChannel2, holding its view, an int, a lineup
 * and one serializable value across a suspension; resuming calls the static function again with
 * this object as its continuation.
 */
package app.player5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.normedex.lib.api.epg.obj.EpgLineupDTO;

import java.io.Serializable;

public final class ChannelSwitchContinuation extends ContinuationImpl {
    public ChannelPlayerView savedView;
    public int savedInt;
    public EpgLineupDTO savedLineup;
    public Serializable savedValue;
    public Object result;
    public int label;
    public final ChannelPlayerView owner;

    public ChannelSwitchContinuation(ChannelPlayerView channelPlayerView, Continuation continuation) {
        super(continuation);
        this.owner = channelPlayerView;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Null and zero arguments are passed because a resuming call takes its inputs from the
        // saved fields instead.
        return ChannelPlayerView.initReadyLoadChannel2(this.owner, null, null, null, 0, this);
    }
}
