/*
 * Passes each scheduleFlowWrapper emission from the schedule fragment's view model into
 * ScheduleCollector with index 1, suspending until cancelled.
 */
package app.epg.ui

import kotlinx.coroutines.CoroutineScope

internal class LineupStatusCollector(val scheduleFragment: ChannelScheduleFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        scope.run {
            scheduleFragment.viewModel.scheduleFlowWrapper.collect(ScheduleCollector(scheduleFragment, 1))
        }
    }
}
