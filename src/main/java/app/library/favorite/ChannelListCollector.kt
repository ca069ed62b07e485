package app.library.favorite

import kotlinx.coroutines.CoroutineScope

class ChannelListCollector(
    private val viewModel: FavoriteFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Index 0 (the load errors) separates this stream from the other StateCollector users.
        viewModel.viewModel.eventFlow.collect(StateCollector(viewModel, 0))
    }
}
