/*
 * Rebuilds the visible favorites and the category pill list from a list of items, based on the
 * currently selected category. It emits to the loader's filter, selected and category states in a
 * fixed order. The filter list is always emitted before the selection is confirmed or reset.
 */
package app.library.favorite

import com.pritedor.lib.api.sections.obj.Meta
import kotlinx.coroutines.CoroutineScope

class FilterContentSuspend(
    private val list: List<Meta>,
    private val loader: CategoryLoader
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val list = this.list
        // With no items at all, the selection falls back to the all category and both the pill
        // list and the item list are emptied.
        if (list.isEmpty()) {
            loader.selectedState.emit(loader.allCategory)
            loader.filterState.emit(ArrayList())
            loader.categoryState.emit(list)
        } else {
            val selected = loader.selectedState.value
            // When the all category is selected, the full list is shown, while the pill list is
            // still derived from the items.
            if (selected == loader.allCategory) {
                loader.filterState.emit(CategoryLoader.filterCategories(loader, list))
                loader.selectedState.emit(loader.allCategory)
                loader.categoryState.emit(list)
            } else {
                val filtered = ArrayList<Meta>()
                for (item in list) {
                    // An item matches when its contentType equals the selected category's
                    // clientObj. For example, selecting a category whose clientObj is movies keeps
                    // only the movie items.
                    if (item.contentType == selected.clientObj) {
                        filtered.add(item)
                    }
                }
                val categories = CategoryLoader.filterCategories(loader, list)
                loader.filterState.emit(categories)
                // Keep the selection only while its category still exists
                if (categories.firstOrNull { it == selected } != null) {
                    loader.selectedState.emit(selected)
                    loader.categoryState.emit(ArrayList(filtered))
                } else {
                    // Example: the items hold only two content types, A and B, while C is
                    // selected. C is absent from the categories, so the selection resets to all
                    // and every item is shown.
                    loader.selectedState.emit(loader.allCategory)
                    loader.categoryState.emit(ArrayList(list))
                }
            }
        }
    }
}
