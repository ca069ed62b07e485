// The search page's history of keywords, kept in the app preferences (TytPrefUtils'
// search history): the latest keyword first, each keyword once.
package app.search

import app.search4.SearchHistory
import app.usecase.TytPrefUtils

class RecentSearchStore(private val environment: TytPrefUtils) : HistoryStore {

    override suspend fun search(keyword: String): SearchHistory {
        val history = environment.getSearchHistory()
        if (keyword.isNotBlank()) {
            val keywords = history.getSearchHistory()
            keywords.remove(keyword)
            keywords.add(0, keyword)
            environment.setSearchHistory(history)
        }
        return history
    }

    override suspend fun loadHistory(keyword: String): SearchHistory {
        val history = environment.getSearchHistory()
        if (keyword.isEmpty()) {
            return history
        }
        val matching = SearchHistory()
        history.getSearchHistory().filterTo(matching.getSearchHistory()) { it.contains(keyword, ignoreCase = true) }
        return matching
    }

    override suspend fun clear(): SearchHistory {
        val history = SearchHistory()
        environment.setSearchHistory(history)
        return history
    }
}
