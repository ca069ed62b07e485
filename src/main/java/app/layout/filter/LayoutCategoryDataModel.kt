/*
 * Holds the state of a paged, category-filtered program list and reports it through onResult.
 * selectCategory resets the cache, page and pagination, bumps a generation counter and launches a
 * fetch for page 1. loadNextPage launches the following page while pagination shows more pages
 * remain. requestPage delegates to the subclass's fetchFilteredPage and drops results from an
 * older generation. It then either replaces the cache or appends only metas whose content_id is
 * new. pendingValue is passed to every fetch as the tag.
 */
package app.layout.filter

import app.epg.schedule.PillButtonCategoryData
import app.vod2.VodInfoTagItem
import api.filter.model.Pagination
import api.filter.model.TytSimpleProgramListResult
import com.bumptech.glide.l_2
import com.normedex.lib.api.ILiTVConfig
import com.normedex.lib.utils.Log
import com.pritedor.lib.api.sections.obj.Meta
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class LayoutCategoryDataModel(
    val scope: CoroutineScope,
    open val config: ILiTVConfig
): DataModel {

    // Lambda to be called with the selected category, categories and meta list after each fetch
    @JvmField var onResult: ((PillButtonCategoryData, ArrayList<PillButtonCategoryData>, ArrayList<Meta>) -> Any?)? = null
    var pagination: Pagination? = null
    var currentPage = 1
    /**
     * This counter goes up on each category switch, and requestPage compares it after its fetch so
     * that a response for an earlier category is discarded.
     */
    private var categoryGeneration = 0
    var cachedMetas: ArrayList<Meta> = arrayListOf()
    var pendingValue: Any? = null

    /**
     * Its subText "All" makes requestPage send an empty category, which fetchFilteredPage leaves
     * out of the query.
     */
    val allCategory = PillButtonCategoryData("全部", "All", "All")
    val categories: ArrayList<PillButtonCategoryData> = arrayListOf()
    var selectedCategory: PillButtonCategoryData = allCategory
    var useLargeSize: Boolean = false

    @JvmField var onReset: (() -> Any?)? = null

    abstract suspend fun fetchFilteredPage(
        category: String?,
        page: Int,
        pageSize: Int,
        tag: VodInfoTagItem?
    ): Any?

    suspend fun requestPage(
        category: String?,
        page: Int,
        value: Any?
    ) {
        val generation = categoryGeneration
        try {
            // Any category other than All sends the selected category's subText, not the category
            // argument.
            val selectedGroupId = if (category == allCategory.subText) "" else selectedCategory.subText

            val result = fetchFilteredPage(selectedGroupId, page, if(useLargeSize) 40 else 21, value as VodInfoTagItem?) as TytSimpleProgramListResult
            // For example, a fetch starts at generation 3 and the user switches category, raising
            // it to 4, before it returns: the result is dropped.
            if (generation != categoryGeneration) return

            pagination = result.pagination

            val newMetaList = result.metas

            val currentCache = cachedMetas
            val currentCategories = categories

            if (currentCache.isNotEmpty()) {
                // Filter out metas that already exist in cache
                val filteredMeta = newMetaList.filter { newMeta ->
                    currentCache.none { existingMeta ->
                        existingMeta.content_id == newMeta.content_id
                    }
                }
                Log.d("LayoutCategoryLazyLoadMetaUIDataModel", "filteredMeta.size = ${filteredMeta.size}, pagination = ${result.pagination}")
                cachedMetas.addAll(filteredMeta.toList())
                onResult?.invoke(selectedCategory, currentCategories, cachedMetas)
            } else {
                // Replace the cache and call lambda
                Log.d("LayoutCategoryLazyLoadMetaUIDataModel", "newMetaList.size = ${newMetaList.size} without cache, pagination = ${result.pagination}")
                // The returned list becomes the cache itself, so later pages are appended to that
                // same list.
                cachedMetas = newMetaList
                onResult?.invoke(selectedCategory, currentCategories, newMetaList)
            }
        } catch (e: Exception) {
            l_2.f("filter exception ", e.message, "LayoutCategoryLazyLoadMetaUIDataModel")

            // On failure, including a result that is not a TytSimpleProgramListResult, the UI gets
            // the All category with empty lists, and the cache and pagination stay unchanged.
            onResult?.invoke(allCategory, arrayListOf(), arrayListOf())
        }
    }

    /**
     * Call this to request the next page of filtered data.
     * Returns true if a new page was requested, false if there is no pagination yet or the last page is reached.
     */
    fun loadNextPage(): Boolean {
        val page = pagination ?: return false

        // For example, with totalPages 3, pages 2 and 3 are requested and then false is returned.
        // currentPage is advanced before the launch.
        if(currentPage == page.totalPages) return false

        val nextPage = ++currentPage

        scope.launch { requestPage(selectedCategory.subText, nextPage, pendingValue) }

        return true
    }

    fun selectCategory(category: PillButtonCategoryData) {
        // The cache is cleared in place, so a list handed earlier to onResult is emptied too.
        cachedMetas.clear()
        categoryGeneration++
        currentPage = 1
        pagination = null // Reset pagination for new category

        // Trigger UI reset callback
        onReset?.invoke()

        selectedCategory = category
        scope.launch { requestPage(selectedCategory.subText, currentPage, pendingValue) }
    }
}
