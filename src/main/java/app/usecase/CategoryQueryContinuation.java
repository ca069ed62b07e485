/*
 * Resumes CategoryQuery.fetchCategory. invokeSuspend saves the incoming result, sets the sign bit
 * of label to mark the call as a resumption, and re-enters fetchCategory with this continuation as
 * its last argument.
 */
package app.usecase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CategoryQueryContinuation extends ContinuationImpl {

   public Object result;
   public int label;
   public final CategoryQuery owner;

   public CategoryQueryContinuation(final CategoryQuery owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label = this.label | Integer.MIN_VALUE;
      Object object = this.owner.fetchCategory(null, this);
      return object;
   }
}
