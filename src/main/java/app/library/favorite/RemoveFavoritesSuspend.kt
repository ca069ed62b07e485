/*
 * Removes the given favorites through the use case and then refreshes the view model so the lists
 * reload.
 */
package app.library.favorite

import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import com.pritedor.lib.api.sections.obj.Meta

class RemoveFavoritesSuspend(
    private val favorites: ArrayList<Any>?,
    private val vm: LibraryFavoriteViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null or empty selection returns early, so no removal and no refresh take place.
        if (favorites == null || favorites.isEmpty()) {
            return
        }
        vm.favoriteVodUseCase.removeFavorites(favorites as ArrayList<Meta>)
        vm.refresh()
    }
}
