/*
 * Suspension state for ChannelPlayerView.fetchNowAndNextSchedule. The saved fields keep its view,
 * two serializable values and a lineup while it waits, and invokeSuspend re-enters that function
 * with this object.
 */
package app.player5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.normedex.lib.api.epg.obj.EpgLineupDTO;

import java.io.Serializable;

public final class ChannelLoadContinuation extends ContinuationImpl {
    public ChannelPlayerView savedView;
    public Object result;
    public int label;
    public Serializable savedFirst;
    public Serializable savedSecond;
    public EpgLineupDTO savedLineup;
    public final ChannelPlayerView owner;

    public ChannelLoadContinuation(ChannelPlayerView channelPlayerView, Continuation continuation) {
        super(continuation);
        this.owner = channelPlayerView;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the re-entered function that it is resuming, and the step stays in
        // the lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchNowAndNextSchedule(null, null, this);
    }
}
