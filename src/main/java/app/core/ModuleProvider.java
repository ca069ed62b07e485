/*
 * Supplies a new RetainedLifecycleImpl on every get call; AppComponent wraps it with
 * CachingProvider for its instanceProvider.
 */
package app.core;

import app.provider.ValueProvider;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

public final class ModuleProvider implements ValueProvider {
    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
