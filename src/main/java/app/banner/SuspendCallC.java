/*
 * Continuation for a suspended loadVodPlayerBottomBanner2 call: resuming stores the delivered
 * value, sets the top bit of state and re-enters that method with a null first argument and itself
 * as the continuation.
 */
package app.banner;

import app.acs.AcsRequestContext;

import java.io.Serializable;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallC extends ContinuationImpl {
    public Object owner;
    public String path;
    public AcsRequestContext listener;
    public String name;
    public String key;
    public Serializable payload;
    public Object result;
    public int state;
    public final AcsBannerUseCaseImpl owner2;

    /**
     * The constructor's owner argument goes into owner2, the field invokeSuspend uses; the
     * separate owner field is left unset here.
     */
    public SuspendCallC(AcsBannerUseCaseImpl owner, Continuation completion) {
        super(completion);
        this.owner2 = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner2.loadVodPlayerBottomBanner2(null, this);
    }
}
