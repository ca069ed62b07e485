package app.library.favorite

class ProgramCollector(
    private val viewModel: FavoriteFragment
) {

    suspend operator fun invoke() {
        // Index 1 separates this stream from the other StateCollector users.
        viewModel.viewModel.programState.collect(StateCollector(viewModel, 1))
    }
}
