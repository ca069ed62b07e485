package app.library.favorite

import app.epg.schedule.PillButtonCategoryData
import app.metadata.AnalyticsTracker
import app.metadata.fetchContentTypeMetas
import com.normedex.lib.api.ILiTVConfig
import com.normedex.lib.utils.Log
import com.pritedor.lib.api.sections.obj.Meta
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class CategoryLoader(
    @JvmField val scope: CoroutineScope,
    private val analyticsTracker: AnalyticsTracker,
    private val config: ILiTVConfig
) {

    /**
     * Starts as the selected category and is always put first in any list built by
     * filterCategories.
     */
    val allCategory = PillButtonCategoryData("全部", "All", "All")

    val categories = ArrayList<PillButtonCategoryData>()
    var metaList: List<Meta> = ArrayList()

    val categoryState = MutableSharedFlow<List<Meta>>()
    @JvmField val categoryStateHolder = categoryState.asSharedFlow()

    val selectedState = MutableStateFlow(allCategory)
    @JvmField val selectedStateHolder = selectedState.asStateFlow()

    val filterState = MutableSharedFlow<List<PillButtonCategoryData>>()
    @JvmField val filterStateHolder = filterState.asSharedFlow()

    companion object {

        fun filterCategories(
            loader: CategoryLoader,
            metaList: List<Meta>
        ): ArrayList<PillButtonCategoryData> {
            // Keeps only the categories that match the contentType of at least one meta. With an
            // empty metaList the result is just the "All" entry.
            val categories = loader.categories.filter { category ->
                metaList.any { it.contentType == category.clientObj }
            }
            return ArrayList<PillButtonCategoryData>(categories).also {
                // 將全部加入到第一個位置
                it.add(0, loader.allCategory)
            }
        }
    }

    suspend fun loadCategories() {
        // A non-empty list means an earlier load worked, so this returns early. An empty server
        // reply or an exception leaves the list empty, so the next call fetches again.
        if (categories.isNotEmpty())
            return
        try {
            categories.clear()
            val serverCategoryList = fetchContentTypeMetas(analyticsTracker, config.getFinoURL())
            Log.d("BookmarkFavoriteLogic", "contentTypeMetaApi serverCategoryList = $serverCategoryList")
            if (serverCategoryList.isNotEmpty()) {
                // "All" goes in only when the server returned at least one category.
                categories.add(allCategory)
                for (item in serverCategoryList) {
                    // contentType fills both of the last two fields.
                    categories.add(PillButtonCategoryData(item.name, item.contentType, item.contentType))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.error("BookmarkFavoriteLogic", "contentTypeMetaApi exception : ${e.message}")
        }
    }
}
