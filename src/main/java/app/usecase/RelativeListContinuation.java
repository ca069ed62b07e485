/*
 * Resumes the owner's fetch. invokeSuspend saves the result, sets the sign bit of label to mark a
 * resumption, and calls fetch with this continuation. arg1 to arg3 and job are slots that are kept
 * across suspensions.
 */
package app.usecase;

import app.content.api.ParserConfigJ;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RelativeListContinuation extends ContinuationImpl {

    public String arg1;
    public String arg2;
    public String arg3;
    public ParserConfigJ job;
    public Object result;
    public int label;
    public final OfiiiCdiRelativeListUseCase owner;

    public RelativeListContinuation(final OfiiiCdiRelativeListUseCase owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        label |= Integer.MIN_VALUE;
        Object object = owner.fetch(null, null, null, this);
        return object;
    }
}
