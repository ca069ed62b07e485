/*
 * Passes each categoryFlowWrapper emission from the schedule fragment's view model into
 * ScheduleCollector with index 0, suspending until cancelled.
 */
package app.epg.ui

import kotlinx.coroutines.CoroutineScope

internal class LineupItemsCollector(val scheduleFragment: ChannelScheduleFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        scope.run {
            scheduleFragment.viewModel.categoryFlowWrapper.collect(ScheduleCollector(scheduleFragment, 0))
        }
    }
}
