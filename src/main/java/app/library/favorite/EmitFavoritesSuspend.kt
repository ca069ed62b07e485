/*
 * Marks a category as selected and then refilters the loader's current list for it. It emits the
 * category into the loader's selected state first, so the filter launched afterwards reads the new
 * selection.
 */
package app.library.favorite

import app.epg.schedule.PillButtonCategoryData
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EmitFavoritesSuspend(
    private val loader: CategoryLoader,
    private val category: PillButtonCategoryData,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loader.selectedState.emit(category)
        val list = loader.metaList
        // The filter is launched on the loader's own scope, so invoke returns without waiting for
        // the category list to be rebuilt.
        loader.scope.launch(block = FilterContentSuspend(list, loader))
    }
}
