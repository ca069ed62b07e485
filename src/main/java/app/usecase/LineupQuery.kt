/*
 * Loads lineups for one lineup id from the host's DAO; any exception yields an empty list.
 */
package app.usecase

class LineupQuery(
    private val host: LineupLoader2,
    private val lineupId: String,
) {
    suspend fun load(): List<*> = try {
        host.lineupDao.getLineups(lineupId)
    } catch (e: Exception) {
        e.printStackTrace()
        emptyList<Any?>()
    }
}
