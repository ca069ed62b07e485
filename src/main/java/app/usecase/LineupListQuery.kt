/*
 * Loads lineups for one lineup id filtered by a query string, yielding an empty list whenever the
 * DAO call throws.
 */
package app.usecase

class LineupListQuery(
    private val host: LineupLoader2,
    private val lineupId: String,
    private val lineupQuery: String,
) {
    suspend fun load(): List<*> = try {
        host.lineupDao.getLineups(lineupId, lineupQuery)
    } catch (e: Exception) {
        e.printStackTrace()
        emptyList<Any?>()
    }
}
