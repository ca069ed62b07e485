/*
 * Continuation for a suspended call to searchPrograms on the held repository. On resumption,
 * invokeSuspend records the resumed value and re-enters searchPrograms with placeholder arguments,
 * passing itself so the call continues from its saved state.
 */
package api.filter;

public final class ResumableCall extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final FilterSearchRepository filterSearchRepository;

    public ResumableCall(FilterSearchRepository repository, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.filterSearchRepository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set before re-entry, while the lower bits keep the saved
        // position.
        this.label = this.label | Integer.MIN_VALUE;
        return this.filterSearchRepository.searchPrograms(0, 0, null, null, null, this);
    }

}
