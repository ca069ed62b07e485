/*
 * Saved state of a suspended ChannelFragment.loadLineup call: when resumed it stores the result
 * and calls loadLineup again with itself, and the sign bit set on label tells loadLineup to resume
 * rather than start afresh.
 */
package app.channel;

import com.normedex.lib.api.epg.obj.EpgLineupDTO;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LineupLoadContinuation extends ContinuationImpl {
    public ChannelFragment fragment;
    public EpgLineupDTO lineup;
    public Object result;
    public int label;
    public final ChannelFragment fragment$inlined;

    public LineupLoadContinuation(ChannelFragment fragment, Continuation completion) {
        super(completion);
        this.fragment$inlined = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return ChannelFragment.loadLineup(fragment$inlined, null, this);
    }
}
