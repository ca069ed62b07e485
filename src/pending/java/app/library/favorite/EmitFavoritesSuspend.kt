package app.library.favorite

import app.epg.schedule.CategoryItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EmitFavoritesSuspend(
    private val loader: CategoryLoader,
    private val category: CategoryItem
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The new selection is emitted first, then filtering reruns over the cached program list.
        loader.selectedCategory.emit(category)
        val list = loader.programs
        loader.scope.launch(block = FilterContentSuspend(list, loader))
    }
}
