package app.usecase;

import app.content.api.ParserConfigC;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumes the owner's getMobileMenus. invokeSuspend saves the result, sets the sign bit of label
 * to mark a resumption, and calls getMobileMenus with this continuation; config holds a
 * ParserConfigC slot that is kept across suspensions.
 */
public final class ContentMenuContinuation extends ContinuationImpl {

   public ParserConfigC config;
   public Object result;
   public int label;
   public final OfiiiCdiContentMenu owner;

   public ContentMenuContinuation(final OfiiiCdiContentMenu owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label = this.label | Integer.MIN_VALUE;
      Object object = this.owner.getMobileMenus(this);
      return object;
   }
}
