package app.usecase;

import app.content.api.MenuParserConfig;

import coroutine.Continuation;
import coroutineimpl.SuspendLambdaWithContextBase;

/**
 * Keeps the state of a suspended CdiContentMenu.logError call between resumptions.
 */
public final class ContentMenuContinuation extends SuspendLambdaWithContextBase {

   public MenuParserConfig config;
   public Object result;
   public int label;
   public final CdiContentMenu owner;

   public ContentMenuContinuation(final CdiContentMenu owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      // The top bit tells logError it is resuming with this continuation, not starting a new call.
      this.label = this.label | Integer.MIN_VALUE;
      Object object = this.owner.logError(this);
      return object;
   }
}
