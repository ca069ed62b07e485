package app.network;

import app.coroutine.ApiClient;

/**
 * Exposes the given ApiClient; the field is final, so it cannot be replaced after construction.
 */
public final class ServiceHolder implements ServiceProvider {

    public final ApiClient api;

    public ServiceHolder(ApiClient api) {
        this.api = api;
    }

}
