/*
 * Loads the favorite items into the current schedule's loader and starts filtering them. modeState
 * is true during the fetch. Because the filter is launched rather than awaited, modeState can turn
 * false before the filtered list is emitted.
 */
package app.library.favorite

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.pritedor.lib.api.sections.obj.Meta

class LoadFavoritesSuspend(
    private val vm: LibraryFavoriteViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.modeState.emit(true)
        // A null result from the use case is treated as an empty list, which drives the filter
        // into its all-empty branch.
        val list = vm.favoriteVodUseCase.getPrograms() as List<Meta>? ?: emptyList()
        val loader = vm.currentSchedule()
        loader.metaList = list
        loader.scope.launch(block = FilterContentSuspend(list, loader))
        vm.modeState.emit(false)
    }
}
