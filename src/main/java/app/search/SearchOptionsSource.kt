// The hot search options (a programme list) that the search page and the VOD page's hot
// recommendations show.
package app.search

interface SearchOptionsSource {
    /** The options as a TytSearchResult; null when they could not be fetched. */
    suspend fun getOptions(): Any?
}
