/*
 * Resumes GetMobileProgramInfoUseCase.loadProgramInfo. invokeSuspend stores the result, sets the
 * sign bit of label to mark a resumption, and re-enters loadProgramInfo with this continuation as
 * its last argument. The other public fields are slots for tag, payload, category, slot and index
 * values that are kept across suspensions.
 */
package app.usecase;

import java.io.Serializable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProgramInfoContinuation extends ContinuationImpl {

   public Object cachedValue;
   public String tagName;
   public Serializable payload;
   public String category;
   public Object pending;
   public Object slotResult;
   public String slotName;
   public int index;
   public Object result;
   public int label;
   public final GetMobileProgramInfoUseCase owner;

   public ProgramInfoContinuation(final GetMobileProgramInfoUseCase owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label = this.label | Integer.MIN_VALUE;
      Object object = this.owner.loadProgramInfo(null, null, null, false, this);
      return object;
   }
}
