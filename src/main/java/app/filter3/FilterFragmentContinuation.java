package app.filter3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FilterFragmentContinuation extends ContinuationImpl {
	public Object result;
	public int label;
	public final FilterContentFragment owner;
	public FilterFragmentContinuation(FilterContentFragment owner, Continuation continuation) {
		super(continuation);
		this.owner = owner;
	}
	public FilterContentFragment fragment;

	@Override
	public final Object invokeSuspend(Object $result) {
		// The sign bit flags a resume, so checkInitialMeta continues from label rather than
		// restarting.
		label |= Integer.MIN_VALUE;
		this.result = $result;
		int i = FilterContentFragment.INITIAL_PAGE;
        return owner.checkInitialMeta(this);
	}
}
