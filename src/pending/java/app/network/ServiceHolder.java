package app.network;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Exposes the given ApiClient; the field is final, so it cannot be replaced after construction.
 */
public final class ServiceHolder implements ServiceProvider {

    public final CoroutineDispatcher api;

    public ServiceHolder(CoroutineDispatcher api) {
        this.api = api;
    }

}
