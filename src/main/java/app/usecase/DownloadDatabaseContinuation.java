package app.usecase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumes DownloadDatabaseUseCase.await. invokeSuspend stores the result, sets the sign bit of
 * label to mark a resumption, and re-enters await with this continuation; step and key are slots
 * that are kept across suspensions.
 */
public final class DownloadDatabaseContinuation extends ContinuationImpl {

    public DownloadDatabaseUseCase step;
    public String key;
    public Object result;
    public int label;
    public final DownloadDatabaseUseCase owner;

    public DownloadDatabaseContinuation(final DownloadDatabaseUseCase owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label = this.label | Integer.MIN_VALUE;
        Object object = this.owner.await(this);
        return object;
    }
}
