/*
 * Handles each ad log off the caller's thread by launching a MenuPreloadAction on the IO
 * dispatcher in GlobalScope. scope is built lazily from a ServiceFactory the first time it is
 * read.
 */
package app.adlog;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Dispatchers;
import launcher.CoroutineLauncher;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.usecase.ServiceFactory;

public final class AsyncAdLogListener extends AdLogObserver {
   public final Lazy scope;

   public AsyncAdLogListener() {
      ServiceFactory factory = new ServiceFactory(7);
      this.scope = LazyKt.lazy(factory);
   }

   @Override
   public final void onLog2(AdLog log) {
      CoroutineLauncher.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), null, new MenuPreloadAction(this, log, null), 2);
   }
}
