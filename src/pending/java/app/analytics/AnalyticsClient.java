package app.analytics;

import app.lazy.Lazy2;
import app.usecase.ServiceFactory;

public final class AnalyticsClient {
    /**
     * Each client builds its own Lazy2 around a fresh ServiceFactory.
     */
    public final Lazy2 queue = new Lazy2(new ServiceFactory(9));
}
