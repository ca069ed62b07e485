package app.analytics;

import kotlin.Lazy;
import kotlin.LazyKt;
import app.usecase.ServiceFactory;

public final class AnalyticsClient {
    /**
     * Each client builds its own lazy holder around a fresh ServiceFactory.
     */
    public final Lazy queue = LazyKt.lazy(new ServiceFactory(9));
}
