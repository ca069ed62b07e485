package app.search

import com.pritedor.lib.api.sections.obj.Meta

/**
 * Keyword search over the programs, a page at a time: search starts a keyword, loadHistory brings
 * the pages after it while isEnabled says there are more, and clear forgets the keyword.
 */
interface SearchRepository {
    /** Whether a page follows the last one loaded. */
    fun isEnabled(): Boolean

    fun clear()

    /** The programs of the next page, empty when there is none. */
    suspend fun loadHistory(): List<Meta>

    /** The first page for keyword, with pageSize programs at most. */
    suspend fun search(keyword: String, pageSize: Int): Any?
}
