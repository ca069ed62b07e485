/*
 * Collects the fragment view model's scheduleState into a StateCollector using index 2, for as
 * long as the calling coroutine runs.
 */
package app.library.favorite

import kotlinx.coroutines.CoroutineScope

class ScheduleCollector(
    private val viewModel: FavoriteFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val scheduleFlow = viewModel.viewModel.scheduleState

        scheduleFlow.collect(StateCollector(viewModel, 2))
    }
}
