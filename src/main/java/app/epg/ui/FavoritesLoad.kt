// The coroutine FavoriteChannelViewModel.loadFavorites starts: the favourite channels' lineups.
package app.epg.ui

import kotlinx.coroutines.CoroutineScope

/**
 * Sends the lineups of the favourite channels of the default headend on favoritesFlow
 * (LineupCollector 0 shows them); none gives an empty list, so the empty text shows.
 */
internal class FavoritesLoadContinuation(val viewModel: FavoriteChannelViewModel, completion: kotlin.coroutines.Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val lineups = viewModel.favoriteUseCase.getLineups(viewModel.liTVConfig.getDefaultHeadendId()) as? List<*>
        viewModel.favoritesFlow.emit(lineups ?: emptyList<Any>())
    }
}
