/*
 * Suspension state for TytChannelData.getNextSchedule, with fields typed for an EpgLineupDTO and
 * an EpgScheduleDTO next to result and label. Resuming stores the result and ORs Integer.MIN_VALUE
 * into label, turning 2 into -2147483646, then calls getNextSchedule with two nulls and itself.
 */
package app.player5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.normedex.lib.api.epg.obj.EpgLineupDTO;
import com.normedex.lib.api.epg.obj.EpgScheduleDTO;

public final class NextScheduleContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public TytChannelData owner1;
    public EpgLineupDTO lineup;
    public EpgScheduleDTO schedule;
    public final TytChannelData owner;

    public final Object invokeSuspend(Object dataOfProcess) {
        this.result = dataOfProcess;
        this.label |= Integer.MIN_VALUE;

        return this.owner.getNextSchedule(null, null, this);
    }

    public NextScheduleContinuation(TytChannelData owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

}
