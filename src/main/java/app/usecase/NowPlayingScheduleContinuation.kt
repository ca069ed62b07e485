/*
 * Fetches the now-playing schedule for a label and channel from the DAO, turning any thrown
 * Exception into null.
 */
package app.usecase

class NowPlayingScheduleContinuation(
    private val scope: EpgScheduleQueryUseCase,
    private val label: String,
    private val channelId: String
) {
    suspend fun invokeSuspend(): Any? = try {
        scope.scheduleQueryDao.getNowPlayingSchedule(label, channelId)
    } catch (e: Exception) {
        null
    }

}
