package app.library.favorite

class FavoriteStatusCollector(
    private val viewModel: FavoriteFragment
) {

    suspend operator fun invoke() {
        // Index 3 separates this stream from the other StateCollector users.
        viewModel.viewModel.favoriteStatusState.collect(StateCollector(viewModel, 3))
    }
}
