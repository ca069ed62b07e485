package app.analytics;

import q3.j_2;
import app.usecase.ServiceFactory;

public final class AnalyticsClient {
    /**
     * Each client builds its own lazy holder around a fresh ServiceFactory.
     */
    public final j_2 queue = new j_2(new ServiceFactory(9));
}
