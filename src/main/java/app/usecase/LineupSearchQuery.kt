/*
 * Searches one lineup id's lineups for the given text; an exception is printed and yields an empty
 * list.
 */
package app.usecase

class LineupSearchQuery(
    private val host: LineupLoader2,
    private val lineupId: String,
    private val searchText: String,
) {
    suspend fun load(): List<*> = try {
        host.lineupDao.search(lineupId, searchText)
    } catch (e: Exception) {
        e.printStackTrace()
        emptyList<Any?>()
    }
}
