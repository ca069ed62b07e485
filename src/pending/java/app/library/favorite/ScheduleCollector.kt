package app.library.favorite

class ScheduleCollector(
    private val viewModel: FavoriteFragment
) {

    suspend operator fun invoke() {
        val scheduleFlow = viewModel.viewModel.scheduleState

        // Index 2 separates this stream from the other StateCollector users.
        scheduleFlow.collect(StateCollector(viewModel, 2))
    }
}
