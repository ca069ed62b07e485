/*
 * Continuation for a suspended loadAcsBannerElements2 call on the owning AcsBannerUseCaseImpl:
 * resuming stores the delivered value and re-enters that method with null and 0 placeholders,
 * passing itself as the continuation.
 */
package app.banner;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallA extends ContinuationImpl {
    public Object receiver;
    public Object result;
    public int state;
    public final AcsBannerUseCaseImpl owner;
    public String key;
    public Object data;
    public int index;
    public int count;
    public SuspendCallA(AcsBannerUseCaseImpl owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // OR-ing in the top bit keeps the lower bits of state as they were.
        this.state |= 0x80000000;
        return this.owner.loadAcsBannerElements2(null, 0, null, this);
    }
    
}
