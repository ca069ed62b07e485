package app.layout.filter

import app.epg.schedule.PillButtonCategoryData

class CategorySelectLambda(
    private val owner: LayoutCategoryDataModel,
    private val selectedValue: Void?,
    private val categoryId: String,
    private val state: Any?
) {

    suspend fun selectCategory() {
        // Use cache if available; only fetch from network on first request
        if (owner.categories.isEmpty()) {
            // getFilterItems always returns an ArrayList, so this cast holds for FilterApiImpl
            // owners.
            val loadedItems = (owner as FilterApiImpl).getFilterItems() as ArrayList<PillButtonCategoryData>

            // Check if "全部" category already exists
            val hasAllCategory = loadedItems.any { it.text == "全部" || it == owner.allCategory }

            // Add "全部" category at the beginning if not already present
            if (!hasAllCategory) {
                loadedItems.add(0, owner.allCategory)
            }

            owner.categories.clear()
            owner.categories.addAll(loadedItems)
        }

        // Find the category that matches the subText
        for (category in owner.categories) {
            // If no subText matches categoryId, the previous selection is kept.
            if(category.subText == categoryId) {
                owner.selectedCategory = category
                break
            }
        }

        // Stored so loadNextPage and selectCategory reuse the same tag for later requests.
        owner.pendingValue = state
        owner.requestPage(owner.selectedCategory.subText, owner.currentPage, state)
    }
}
