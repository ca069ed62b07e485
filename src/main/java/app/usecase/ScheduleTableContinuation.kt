/*
 * Loads a schedule table for a content type and date, printing the stack trace and returning an
 * empty list on any Exception.
 */
package app.usecase

class ScheduleTableContinuation(
    private val repositoryScope: EpgScheduleQueryUseCase,
    private val contentType: String,
    private val date: String
) {
    suspend fun invokeSuspend(): Any? = try {
        // Only "vod-channel" resolves the table name and calls getCurrentTime with the clock
        // before returning the getScheduleTable list; other types use the DAO's current-time
        // query.
        if (contentType == "vod-channel") {
            val scheduleTableName = repositoryScope.ruleUtils.getScheduleTableNameByContentType(contentType, date)
            val scheduleList = repositoryScope.scheduleQueryDao.getScheduleTable(contentType, date)
            repositoryScope.scheduleQueryDao.getCurrentTime(
                contentType,
                scheduleTableName,
                System.currentTimeMillis()
            )
            scheduleList
        } else {
            repositoryScope.scheduleQueryDao.getScheduleTableByCurrentTime(contentType, date)
        }
    } catch (er: Exception) {
        er.printStackTrace()
        // An empty list of Nothing fits whatever list type the caller expects.
        emptyList<Nothing>()
    }

}
