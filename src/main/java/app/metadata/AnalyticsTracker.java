package app.metadata;

/**
 * The content-type metadata API as ApiFactory hands it out (a SearchResultParser).
 */
public interface AnalyticsTracker {
}
