package app.adlog;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Dispatchers;
import launcher.CoroutineLauncher;
import q3.j_2;
import app.usecase.ServiceFactory;

/**
 * Hands each entry to background work, so onLog2 does not do the reporting itself.
 */
public final class AsyncAdLogListener extends AdLogObserver {
   public final j_2 scope;

   public AsyncAdLogListener() {
      ServiceFactory factory = new ServiceFactory(7);
      this.scope = new j_2(factory);
   }

   @Override
   public final void onLog2(AdLog log) {
      // Each entry gets a new MenuPreloadAction built from this listener and the entry.
      CoroutineLauncher.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), null, new MenuPreloadAction(this, log, null), 2);
   }
}
