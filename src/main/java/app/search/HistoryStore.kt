package app.search

import app.search4.SearchHistory

/**
 * The keywords searched before. Each call returns the history as it then stands, for the search
 * page to show.
 */
interface HistoryStore {
    /** Puts keyword in the history. */
    suspend fun search(keyword: String): SearchHistory

    /** The entries that contain keyword; an empty keyword gives them all. */
    suspend fun loadHistory(keyword: String): SearchHistory

    /** Empties the history. */
    suspend fun clear(): SearchHistory
}
