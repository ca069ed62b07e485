package app.provider;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Scopes a provider: the wrapped provider is asked once, and every later get() returns that value.
 */
public final class CachingProvider {
    private CachingProvider() {
    }

    public static ValueProvider wrap(ValueProvider provider) {
        Provider<Object> cached = DoubleCheck.provider(provider);
        return cached::get;
    }
}
