/*
 * Reloads the current schedule's categories, then refreshes the view model. The two calls run in
 * that order.
 */
package app.library.favorite

import kotlinx.coroutines.CoroutineScope

class ResetSuspend(
    private val vm: LibraryFavoriteViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.currentSchedule().loadCategories()
        vm.refresh()
    }
}
