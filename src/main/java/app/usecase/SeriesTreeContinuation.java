/*
 * Resumes GetMobileSeriesTreeUseCase.execute. invokeSuspend saves the result, sets the sign bit of
 * label to mark a resumption, and re-enters execute with this continuation; tag and response are
 * slots that are kept across suspensions.
 */
package app.usecase;

import app.content.api.ParserConfigR;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SeriesTreeContinuation extends ContinuationImpl {

   public String tag;
   public ParserConfigR response;
   public Object result;
   public int label;
   public final GetMobileSeriesTreeUseCase owner;

   public SeriesTreeContinuation(final GetMobileSeriesTreeUseCase owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label = this.label | Integer.MIN_VALUE;
      Object object = this.owner.execute(null, this);
      return object;
   }
}
