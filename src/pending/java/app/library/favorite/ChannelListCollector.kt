package app.library.favorite

class ChannelListCollector(
    private val viewModel: FavoriteFragment
) {

    suspend operator fun invoke() {
        // Index 0 separates this stream from the other StateCollector users, 1 to 3.
        viewModel.viewModel.favoritesFlow.collect(StateCollector(viewModel, 0))
    }
}
