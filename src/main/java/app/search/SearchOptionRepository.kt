package app.search

import com.pritedor.lib.api.ccc.obj.TytSearchResult

/**
 * The search page's hot searches (search options), or null when they cannot be loaded.
 */
interface SearchOptionRepository {
    suspend fun getOptions(): TytSearchResult?
}
