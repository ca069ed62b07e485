/*
 * Removes the given favourites through the view model's use case, then calls loadFavoriteChannels
 * so that favoritesState emits the updated list. A null or empty list does nothing. Both invoke
 * forms run the same body, and the scope argument is ignored.
 */
package app.library.favorite

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

import com.pritedor.lib.api.sections.obj.Meta

class FavoritesRemover(
    private val favoritesToRemove: ArrayList<Meta>?,
    private val viewModel: FavoriteChannelViewModel,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val favoritesToRemove = favoritesToRemove

        if (favoritesToRemove == null || favoritesToRemove.isEmpty()) {
            return
        }

        viewModel.favoriteChannelUseCase.removeFavorites(favoritesToRemove)
        viewModel.loadFavoriteChannels()
    }

}
