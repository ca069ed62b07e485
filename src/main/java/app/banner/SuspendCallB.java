/*
 * Continuation for a suspended getUnitMap2 call: resuming stores the delivered value, sets the top
 * bit of state and re-enters getUnitMap2 on owner2 with itself as the only argument.
 */
package app.banner;

import app.acs.AcsUnitApiRepository;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallB extends ContinuationImpl {
    public AcsBannerUseCaseImpl owner;
    public AcsUnitApiRepository request;
    public int state;
    public Object result;
    /**
     * Resumption goes through this final owner2; the mutable owner field is not read here.
     */
    public final AcsBannerUseCaseImpl owner2;
    public SuspendCallB(AcsBannerUseCaseImpl owner2, Continuation completion) {
        super(completion);
        this.owner2 = owner2;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner2.getUnitMap2(this);
    }
}
