/*
 * Keeps the whole SearchHistory object in TytPrefUtils. search and clear change it and write it
 * all back, while loadHistory only reads it and never saves. Every method returns the history as
 * it now stands.
 */
package app.search

import app.search4.SearchHistory
import app.usecase.TytPrefUtils

/**
 * The search history kept in the app's preferences: the latest keyword first, each keyword once,
 * at most MAX_KEYWORDS of them.
 */
open class RecentSearchStore(private val environment: TytPrefUtils) : HistoryStore {

    override suspend fun search(keyword: String): SearchHistory {
        val history = environment.getSearchHistory()
        val keywords = history.getSearchHistory()
        val text = keyword.trim()
        // A keyword that is blank after trimming leaves the history untouched and unsaved.
        if (text.isNotEmpty()) {
            // Removing before inserting at 0 moves a repeated keyword to the front instead of
            // listing it twice; for example, [b, a] searched with a gives [a, b].
            keywords.remove(text)
            keywords.add(0, text)
            // Trims from the end, so an eleventh new keyword pushes out the oldest one.
            while (keywords.size > MAX_KEYWORDS) keywords.removeAt(keywords.size - 1)
            environment.setSearchHistory(history)
        }
        return history
    }

    override suspend fun loadHistory(keyword: String): SearchHistory {
        val history = environment.getSearchHistory()
        if (keyword.isEmpty()) return history
        // Matches substrings without regard to case, and builds a new SearchHistory so the stored
        // list is left as it was.
        val matches = history.getSearchHistory().filter { it.contains(keyword, ignoreCase = true) }
        return SearchHistory().apply { getSearchHistory().addAll(matches) }
    }

    override suspend fun clear(): SearchHistory {
        val history = SearchHistory()
        environment.setSearchHistory(history)
        return history
    }

    companion object {
        const val MAX_KEYWORDS = 10
    }
}
