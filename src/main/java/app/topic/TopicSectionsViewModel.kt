/*
 * Loads data for the topic sections screen and hands it to the fragment through coroutines and a
 * shared flow. loadTopic starts the topic load in viewModelScope and keeps its Job in pendingJob.
 * emitSections runs a separate loader for a Sections value that is already fetched. fetchSchedule
 * matches a meta's content_id to a lineup's cdn, using lineups cached after the first non-empty
 * load, and then asks for the now-and-next schedule.
 */
package app.topic

import androidx.lifecycle.viewModelScope
import app.R
import app.usecase.EpgScheduleQuery
import app.usecase.LineupLoader2
import app.usecase.LineupQuery
import app.usecase.SectionFetcher
import app.banner.AcsBannerUseCase
import app.bookmark.BookmarkRepository
import app.menu.model.TytMobileMenuItem
import app.ui.BaseViewModel
import com.normedex.lib.api.ILiTVConfig
import com.normedex.lib.api.epg.obj.EpgLineupDTO
import com.normedex.lib.api.epg.obj.EpgScheduleDTO
import com.normedex.lib.domain.use_case.user.fav_vod.FavoriteVodUseCase
import com.normedex.lib.utils.Log
import com.pritedor.lib.api.sections.obj.Action
import com.pritedor.lib.api.sections.obj.Meta
import com.pritedor.lib.api.sections.obj.Pics
import com.pritedor.lib.api.sections.obj.Section
import com.pritedor.lib.api.sections.obj.Sections
import app.network.ErrorMapper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TopicSectionsViewModel(
    private val scheduleRepository: EpgScheduleQuery,
    private val lineupRepository: LineupLoader2,
    val adRepository: SectionFetcher,
    internal val bookmarkRepository: BookmarkRepository,
    val favoriteVodUseCase: FavoriteVodUseCase,
    private val adBannerSource: AcsBannerUseCase,
    private val appConfig: ILiTVConfig,
    errorMapper: ErrorMapper
) : BaseViewModel(errorMapper) {

    var sections: Sections? = null

    /** The running topic load, dropped before a reload (TabPositionCollector). */
    @JvmField var pendingJob: Job? = null

    /**
     * With no replay or extra buffer, emit waits until every current collector takes the value,
     * and a value emitted while nothing collects is dropped.
     */
    val sectionChannel = MutableSharedFlow<Sections>()
    val sectionFlow = sectionChannel.asSharedFlow()

    /**
     * This lineup cache is filled by loadLineups. If a load returns nothing it stays empty and is
     * fetched again on the next call.
     */
    private var lineups: List<EpgLineupDTO> = ArrayList()

    fun addShowMorePicMeta(section: Section) {
        val metas = section.metas
        // Each missing piece is logged and leaves the section unchanged, so a show-more item is
        // added only when metas, section_id and showMorePicUrl are all present.
        if (metas == null) {
            Log.error("FragmentTopicSectionsVM", "setupShowMorePicMeta fail, metas is null")
            return
        }
        val sectionId = section.section_id
        if (sectionId.isNullOrEmpty()) {
            Log.error("FragmentTopicSectionsVM", "setupShowMorePicMeta fail, sectionId isNullOrEmpty")
            return
        }
        val showMorePicUrl = section.showMorePicUrl
        if (showMorePicUrl.isNullOrEmpty()) {
            Log.error("FragmentTopicSectionsVM", "setupShowMorePicMeta fail, showMorePicUrl isNullOrEmpty")
            return
        }
        Log.info("FragmentTopicSectionsVM", "setupShowMorePicMeta(${section.title}) sectionId = $sectionId, showMorePicUrl = $showMorePicUrl")
        // The item is appended to the existing metas list, so it comes last. It links to
        // /section/<id> and uses the show-more picture for both portrait sizes.
        val metaList = metas as ArrayList<Meta>
        metaList.add(Meta().apply {
            placeHolderResId = R.drawable.shape_showmore_placeholder
            title = ""
            action = Action("/section/$sectionId")
            score = ""
            pics = Pics("", large_portrait = showMorePicUrl, s_portrait = showMorePicUrl)
        })
        section.metas = metaList
    }

    suspend fun loadLineups(): List<EpgLineupDTO> {
        // A non-empty cache is returned at once; otherwise lineups for the default headend are
        // loaded on the repository's dispatcher.
        if (this.lineups.isNotEmpty()) return this.lineups
        val headendId = appConfig.getDefaultHeadendId()
        val repository = lineupRepository
        val fetchedLineups = withContext(repository.dispatcher) {
            LineupQuery(repository, headendId).load() as List<EpgLineupDTO>
        }
        this.lineups = fetchedLineups
        return fetchedLineups
    }

    suspend fun fetchSchedule(meta: Meta): EpgScheduleDTO? {
        return try {
            // Null comes back for a missing content_id, for no lineup whose cdn equals it, for an
            // empty schedule, or for any exception, including one thrown by loadLineups.
            val contentId = meta.content_id ?: return null
            val lineups = loadLineups()
            val lineup = lineups.find { it.cdn == contentId }
            if (lineup == null) {
                return null
            }
            scheduleRepository.getNowAndNextSchedule(lineup.contentType, lineup.stationId.toString()).firstOrNull()
        } catch (e: Exception) {
            return null
        }
    }

    suspend fun loadAdBanners(adBannerType: String?): List<Any> {
        // A null type becomes -1, as does text that is not a number, while "12" becomes 12. Only 1
        // selects main_page; every other value requests large_mobile_banner.
        val typeId = adBannerType ?: "-1"
        val typeInt = try { typeId.toInt() } catch (e: Exception) { -1 }
        try {
            if (typeInt == 1) {
                return adBannerSource.loadAcsBannerElements2("main_page", typeInt, "")
            }
            return adBannerSource.loadAcsBannerElements2("large_mobile_banner", typeInt, "")
        } catch (e: Exception) {
            e.printStackTrace()
            Log.error("FragmentTopicSectionsVM", "getAdBannerList($adBannerType) exception ${e.message}")
            return ArrayList()
        }
    }

    fun loadTopic(menuItem: TytMobileMenuItem?) {
        // A null item or topicId loads nothing and leaves pendingJob unchanged.
        val topicId = menuItem?.topicId ?: return
        Log.info("FragmentTopicSectionsVM", "loadTopic($topicId)")
        pendingJob = viewModelScope.launch(scope) {
            loadTopicSections(topicId)
        }
    }

    fun emitSections(sections: Sections) {
        viewModelScope.launch(scope) {
            // Each call starts its own coroutine, so several calls can overlap.
            TopicSectionsLoader3(sections, this@TopicSectionsViewModel).load()
        }
    }

    override fun onCleared() {
        super.onCleared()
        Log.error("FragmentTopicSectionsVM", "onCleared")
    }
}
