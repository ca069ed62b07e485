/*
 * Suspension state for ParentPageSelectionCollector.onPageSelected: invokeSuspend stores the
 * resumed result and re-enters onPageSelected with this object.
 */
package app.filter3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoaderContinuation extends ContinuationImpl {
	public Object result;
	public int label;
	public final ParentPageSelectionCollector owner;
	public LoaderContinuation(ParentPageSelectionCollector owner, Continuation continuation) {
		super(continuation);
		this.owner = owner;
	}
	public ParentPageSelectionCollector holder;

	@Override
	public final Object invokeSuspend(Object $result) {
		// The sign bit marks a resume, so onPageSelected continues from label instead of
		// restarting.
		label |= Integer.MIN_VALUE;
		this.result = $result;
		return owner.onPageSelected(0, this);
	}
}
