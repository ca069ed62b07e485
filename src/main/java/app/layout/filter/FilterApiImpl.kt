/*
 * Concrete data model that loads filter categories and filtered program pages over the network.
 * getFilterItems turns content-type metas fetched from the configured Fino URL into pill-button
 * categories. fetchFilteredPage builds a query map from a tag and an optional content type, then
 * searches programs at the configured CDI URL. Both methods turn any exception into an empty
 * result, so callers get an empty list rather than an error.
 */
package app.layout.filter

import api.filter.FilterSearchRepository
import api.filter.PlayerController
import api.filter.model.Pagination
import api.filter.model.TytSimpleProgramListResult
import app.epg.schedule.PillButtonCategoryData
import app.metadata.AnalyticsTracker
import app.vod2.VodInfoTagItem
import app.metadata.fetchContentTypeMetas
import com.normedex.lib.api.ILiTVConfig
import com.normedex.lib.utils.Log
import com.pritedor.lib.api.sections.obj.Meta
import kotlinx.coroutines.CoroutineScope
import java.io.Serializable

class FilterApiImpl(
    scope: CoroutineScope,
    config: ILiTVConfig,
    private val filterSource: AnalyticsTracker,
    private val apiService: PlayerController
) : LayoutCategoryDataModel(scope, config) {

    suspend fun getFilterItems(): Serializable? {
        return try {
            val rawItems = fetchContentTypeMetas(filterSource, config.getFinoURL())
                .map { item ->
                    PillButtonCategoryData(
                        item.name ?: "",
                        item.contentType,
                        item
                    )
                }
            // Both branches return a mutable ArrayList, so callers can cast the result and insert
            // into it.
            return if(rawItems.isNotEmpty()) ArrayList(rawItems) else arrayListOf<PillButtonCategoryData>()
        } catch (e: Exception) {
            arrayListOf<PillButtonCategoryData>()
        }
    }

    override suspend fun fetchFilteredPage(
        category: String?,
        page: Int,
        pageSize: Int,
        tag: VodInfoTagItem?
    ): Any? {
        // Without a tag there is no filter key, so an empty result with default pagination is
        // returned and no request is made.
        if(tag == null) return TytSimpleProgramListResult(arrayListOf<Meta>(), Pagination())

        val paramMap = HashMap<String, String?>().also { params ->
            params[tag.type.message] = tag.tytIdName.id ?: ""
            if (!category.isNullOrEmpty()) params["content_type"] = category
        }

        Log.d(
            "FilterApiImpl",
            "paramMap = $paramMap, currentPage = $page, page = $pageSize"
        )

        // A null CDI URL makes the !! throw, which is caught below and gives the empty result. The
        // page size is recomputed from useLargeSize, 40 when set and 21 otherwise, the same values
        // requestPage passes in.
        return try {
            val baseUrl = config.getOfiiiCdiUrl()!!
            (apiService as FilterSearchRepository).searchPrograms(
                page,
                if(useLargeSize) 40 else 21,
                null,
                baseUrl,
                paramMap
            )
        } catch (e: Exception) {
            TytSimpleProgramListResult(arrayListOf<Meta>(), Pagination())
        }
    }
}
