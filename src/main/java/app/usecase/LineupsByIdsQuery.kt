/*
 * Loads the listed lineups under one lineup id, returning an empty list if the DAO throws.
 */
package app.usecase

class LineupsByIdsQuery(
    private val host: LineupLoader2,
    private val lineupId: String,
    private val lineupIds: List<String>,
) {
    suspend fun load(): List<*> = try {
        host.lineupDao.getLineups(lineupId, lineupIds)
    } catch (e: Exception) {
        e.printStackTrace()
        emptyList<Any?>()
    }
}
