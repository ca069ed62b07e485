package app.metadata

/**
 * The content-type list of the catalogue (served at the fino URL): each type's name and value,
 * which the category pills show and filter by.
 */
interface AnalyticsTracker {
    /** The list parsed from url, or null when the request failed. */
    suspend fun execute(url: String): Any?
}
