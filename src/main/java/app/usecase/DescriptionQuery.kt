/*
 * Fetches one program's stored description from the schedule DAO, giving an empty string if the
 * lookup throws.
 */
package app.usecase

class DescriptionQuery(
    private val service: EpgScheduleQueryUseCase,
    private val programId: Int
) {
    suspend fun getDescription(): String? {
        return try {
            service.scheduleQueryDao.getDescription(programId)
        } catch (e: Exception) {
            ""
        }
    }
}
