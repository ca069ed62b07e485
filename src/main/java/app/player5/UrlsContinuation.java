/*
 * Resume point for TytChannelData.getUrls. The result is saved and Integer.MIN_VALUE is ORed into
 * label as the resume marker, then getUrls is called anew with two nulls and this continuation.
 */
package app.player5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UrlsContinuation extends ContinuationImpl {

    public Object result;
    public int label;

    public final Object invokeSuspend(Object d) {
        this.result = d;
        this.label |= Integer.MIN_VALUE;

        return this.owner.getUrls(null, null, this);
    }

    public UrlsContinuation(TytChannelData owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    public final TytChannelData owner;
}
