/*
 * Suspension state for AdLogReporter.sendAdLog: invokeSuspend stores the resumed result and
 * re-enters sendAdLog with this object and a null first argument.
 */
package ad;

import app.adlog.AdLog;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
	public Object result;
	public int label;
	public final AdLogReporter owner;
	public SuspendContinuation(AdLogReporter owner, Continuation continuation) {
		super(continuation);
		this.owner = owner;
	}
	public AdLog session;

	@Override
	public final Object invokeSuspend(Object $result) {
		// The sign bit marks a resume, so sendAdLog continues from label.
		label |= Integer.MIN_VALUE;
		this.result = $result;
		return owner.sendAdLog(null, this);
	}
}
