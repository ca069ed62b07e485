package app.channel

import com.normedex.lib.api.ILiTVConfig
import com.normedex.lib.api.epg.obj.EpgLineupDTO
import com.normedex.lib.api.epg.obj.EpgScheduleDTO
import com.normedex.lib.domain.use_case.user.fav_ch.FavoriteChannelUseCase
import app.usecase.CategoryQuery
import app.usecase.EpgScheduleQuery
import app.usecase.LineupLoader2
import app.usecase.TytPrefUtils
import app.banner.AcsBannerUseCase as AcsBannerSource
import app.banner.AcsBannerUseCase
import app.player5.ChannelDataSource
import app.player5.ProgramInfoSource
import app.ui.BaseViewModel
import app.network.ErrorMapper
import bookmark.ErrorResult
import bookmark.FavoriteResult
import com.pritedor.lib.api.user.favorite.TytFavoriteChannel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * 频道相关的数据仓库，负责处理频道列表、节目单等数据的获取
 * 
 * 该类继承自BaseViewModel
 */
class ChannelViewModel(
    val config: ILiTVConfig,
    errorMapper: ErrorMapper,
    val settings: TytPrefUtils,
    val localSource: CategoryQuery,
    api: EpgScheduleQuery,
    val lineupSource: LineupLoader2,
    val favoriteChannels: FavoriteChannelUseCase,
    descriptionStore: ChannelDataSource,
    mapper: AcsBannerUseCase
) : BaseViewModel(errorMapper) {
    /**
     * The schedule queries on the downloaded EPG database.
     */
    val api: EpgScheduleQuery = api

    /**
     * The constructor takes a ChannelDataSource but exposes it as ProgramInfoSource. Callers only
     * see ProgramInfoSource members, such as getProgramInfo.
     */
    val descriptionStore: ProgramInfoSource = descriptionStore

    /**
     * The constructor takes an AcsBannerUseCase but exposes it as AcsBannerSource.
     */
    val mapper: AcsBannerSource = mapper

    // 获取默认的频道列表ID
    val defaultHeadendId: String get() = config.getDefaultHeadendId()

    // 频道共享流
    val lineupFlow: MutableSharedFlow<EpgLineupDTO?> = MutableSharedFlow()
    
    // 提供只读的频道流，用于对外接口
    val lineupFlowReadOnly: SharedFlow<EpgLineupDTO?> = lineupFlow.asSharedFlow()

    /** Back key presses of the channel page (true: pressed down). */
    val backKeyState = MutableSharedFlow<Boolean>()

    /** Calls onBackKey for each back key state while the view model lives. */
    fun collectBackKeyState(onBackKey: (Boolean) -> Unit) {
        viewModelScope.launch { backKeyState.collect { onBackKey(it) } }
    }

    /** The large mobile banners of the channel page, once loadBanner has them. */
    val largeMobileBanners = MutableSharedFlow<List<java.io.Serializable>>()

    /**
     * 获取频道节目单数据，按日期分组
     * 
     * @param headedId 频道列表ID
     * @param lineupId 频道ID
     * @return 以日期为键、节目单列表为值的Map，失败时返回空Map
     */
    suspend fun fetchChannelMap(headedId: String, lineupId: String): LinkedHashMap<String, ArrayList<EpgScheduleDTO>> {
        return try {
            api.groupScheduleByDate(headedId, lineupId)
        } catch (e: Exception) {
            // Any exception gives an empty map, so callers cannot tell a failed fetch from a
            // channel with no schedule.
            LinkedHashMap()
        }
    }

    /**
     * 获取当前和下一个节目单数据
     * 
     * @param epgLineupDTO 频道节目单数据
     * @return 当前和下一个节目单数据，失败时返回null
     */
    suspend fun fetchSchedule(epgLineupDTO: EpgLineupDTO): EpgScheduleDTO? {
        return try {
            api.getNowAndNextSchedule(epgLineupDTO.contentType, epgLineupDTO.stationId.toString()).firstOrNull()
        } catch (e: Exception) {
            // Null covers both a failed call and a missing schedule.
            null
        }
    }

    /**
     * 获取频道列表中的节目单列表
     * 
     * @param headedId 频道列表ID
     * @param lineupId 频道ID
     * @return 节目单列表，失败时返回空列表
     */
    suspend fun fetchChannelList(headedId: String, lineupId: String): List<EpgScheduleDTO> {
        return try {
            api.getScheduleList(headedId, lineupId).orEmpty()
        } catch (e: Exception) {
            // A failure gives an empty list, indistinguishable from an empty schedule.
            listOf()
        }
    }

    /**
     * Whether the lineup's channel is a favourite; false without a lineup.
     */
    suspend fun hasFavorite(lineup: EpgLineupDTO?): Boolean =
        lineup != null && favoriteChannels.hasFavorite(TytFavoriteChannel().apply { set(lineup) }) == true

    /**
     * Adds the lineup's channel to the favourites; without a lineup the result is an error.
     */
    suspend fun addFavorite(lineup: EpgLineupDTO?): FavoriteResult =
        if (lineup == null) ErrorResult()
        // a full list takes no more: the page tells the limit
        else if (favoriteChannels.isMaxLimit() == true) bookmark.FavoriteAction.LIMIT_REACHED
        else favoriteChannels.addFav(TytFavoriteChannel().apply { set(lineup) }) as FavoriteResult

    /**
     * Removes the lineup's channel from the favourites; without a lineup the result is an error.
     */
    suspend fun removeFavorite(lineup: EpgLineupDTO?): FavoriteResult =
        if (lineup == null) ErrorResult() else favoriteChannels.removeFav(TytFavoriteChannel().apply { set(lineup) }) as FavoriteResult
}
