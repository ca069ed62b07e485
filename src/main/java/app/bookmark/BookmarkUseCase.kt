package app.bookmark

import annotations.fetchProgramsBySeries
import app.content.api.ProgramListApi
import app.usecase.LineupLoader2
import app.usecase.TytPrefUtils
import app.network.AppResources as BookmarkStorage
import bookmark.ErrorResult
import bookmark.FavoriteAction
import bookmark.FavoriteResult
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.normedex.lib.api.ILiTVConfig
import com.normedex.lib.api.epg.obj.EpgLineupDTO
import com.normedex.lib.error.LiTVError
import com.normedex.lib.utils.Log
import com.pritedor.lib.api.ccc.obj.TytBulkSimpleProgramWithSeriesParam
import com.pritedor.lib.api.sections.obj.Action
import com.pritedor.lib.api.sections.obj.Meta
import com.pritedor.lib.api.sections.obj.Pics
import com.pritedor.lib.api.user.ClientVarDecodedResult
import com.pritedor.lib.api.user.bookmark.TytBookmark

/**
 * Core implementation of [BookmarkRepository] encapsulating business logic for saving, removing,
 * and retrieving user bookmarks.
 *
 * This UseCase combines data from Local Storage ([BookmarkStorage]), remote CDI APIs
 * ([ProgramListApi]), headend lineup services ([LineupLoader2]), and session preferences
 * ([TytPrefUtils]) to deliver [Meta] models.
 *
 * @property storage The SharedPreferences-backed storage layer for bookmark data.
 * @property remoteSource The remote API source that queries the channel headend lineup.
 * @property session Preferences and session utilities tracking playback states (e.g. CDN session).
 * @property config The application configuration providing URLs and device contexts.
 * @property cdiService API client for querying CDI program lists.
 */
class BookmarkUseCase(
    private val storage: BookmarkStorage,
    private val remoteSource: LineupLoader2,
    private val session: TytPrefUtils,
    private val config: ILiTVConfig,
    private val cdiService: ProgramListApi
) : BookmarkRepository {

    /**
     * One Gson instance serves both reading and writing, so the stored format is the JSON of a
     * ClientVarDecodedResult holding the list in data_list.
     */
    private val gson = Gson()

    /**
     * Matches on seriesId alone and returns the first hit; because addBookmark keeps at most one
     * entry per series, there is at most one match.
     */
    override suspend fun findBookmark(seriesId: String?): TytBookmark? {
        if (seriesId.isNullOrEmpty()) {
            Log.error("BookmarkUseCase", "find bookmark fail, series id is null or empty")
            return null
        }

        val bookmarkItems = loadBookmarkItems()
        return bookmarkItems.find { it.seriesId == seriesId }
    }

    /**
     * Fixed cap on how many entries addBookmark keeps; it is read twice there, once to test the
     * size and once to cut the list.
     */
    override suspend fun getBookmarkLimit(): Int = 100

    /**
     * Both ids must be present; an entry counts only when series and content both match, so a
     * stored bookmark for a different episode of the same series gives null.
     */
    override suspend fun findFavorite(seriesId: String?, contentId: String?): TytBookmark? {
        if (seriesId.isNullOrEmpty()) {
            Log.error("BookmarkUseCase", "find bookmark fail, series id is null or empty")
            return null
        }
        if (contentId.isNullOrEmpty()) {
            Log.error("BookmarkUseCase", "find bookmark fail, contentId is null or empty")
            return null
        }

        val bookmarkItems = loadBookmarkItems()
        return bookmarkItems.find { it.seriesId == seriesId && it.contentId == contentId }
    }

    override suspend fun removeBookmarks(
        metaList: ArrayList<Meta>
    ): FavoriteResult {
        val localItems = loadBookmarkItems()
        Log.info("BookmarkUseCase", "removeBookmarks localItems.size = ${localItems.size}")

        // Drops every stored entry whose seriesId equals any meta's series_id, so one Meta removes
        // its whole series, and metas with no matching entry change nothing.
        val finalList = localItems.filter { bookmarkItem ->
            metaList.none { it.series_id == bookmarkItem.seriesId }
        }

        // Only the first non-VOD meta in the list is checked; the saved CDN is cleared only when
        // that meta has a non-empty content_id, which is what addChannelBookmark later reads to
        // rebuild the channel entry.
        if (metaList.firstOrNull { !it.isVod }?.let { it.content_id.isNullOrEmpty().not() } == true) {
            // 當是刪除直播的 bookmark 時，才清除 cdn。
            session.setCdn("")
        }

        Log.info("BookmarkUseCase", "removeBookmarks finalList.size = ${localItems.size}, finalList.size = ${finalList.size}")
        // The filtered list is written back in full, replacing the stored list.
        return saveBookmarks(ArrayList(finalList))
    }

    override suspend fun addBookmark(
        bookmark: TytBookmark
    ): FavoriteResult {
        val seriesId: String? = bookmark.seriesId
        val season: String? = bookmark.season
        val episode: String? = bookmark.episode
        val contentId: String? = bookmark.contentId
        Log.info("BookmarkUseCase", "addBookmark series_id = $seriesId, season = $season, episode = $episode, $contentId")

        // Each required field is checked in turn and the first failure returns the same error, so
        // nothing is loaded or saved for an invalid bookmark.
        if (seriesId.isNullOrEmpty()) {
            Log.error("UserDataValidator", "isLegal = false, seriesId is null or empty")
            return ErrorResult(LiTVError(9999, "bookmark item is invalidate"))
        }

        if (contentId.isNullOrEmpty()) {
            Log.error("UserDataValidator", "isLegal = false, contentId is null or empty")
            return ErrorResult(LiTVError(9999, "bookmark item is invalidate"))
        }

        if (season.isNullOrEmpty()) {
            Log.error("UserDataValidator", "isLegal = false, season is null or empty")
            return ErrorResult(LiTVError(9999, "bookmark item is invalidate"))
        }

        if (episode.isNullOrEmpty()) {
            Log.error("UserDataValidator", "isLegal = false, episode is null or empty")
            return ErrorResult(LiTVError(9999, "bookmark item is invalidate"))
        }

        val videoType: String = bookmark.videoType ?: ""
        if (videoType.isEmpty()) {
            Log.error("UserDataValidator", "isLegal = false, videoType is null or empty")
            return ErrorResult(LiTVError(9999, "bookmark item is invalidate"))
        }

        // Only video types starting with "F" pass; any other prefix is rejected before storage is
        // touched.
        if (!videoType.startsWith("F")) {
            println("video_type = $videoType, ignore save bookmark")
            Log.error("UserDataValidator", "isLegal = false, videoType = F")
            return ErrorResult(LiTVError(9999, "bookmark item is invalidate"))
        }

        if (bookmark.contentType.isNullOrEmpty()) {
            Log.error("UserDataValidator", "isLegal = false, contentType is null or empty")
            return ErrorResult(LiTVError(9999, "bookmark item is invalidate"))
        }

        // A time of zero is accepted here; only negative times fail.
        if (bookmark.time < 0) {
            Log.error("UserDataValidator", "isLegal = false, time <= 0")
            return ErrorResult(LiTVError(9999, "bookmark item is invalidate"))
        }

        val bookmarkItems = ArrayList(loadBookmarkItems())
        val beforeAdd = ArrayList(bookmarkItems).map { it.seriesId }

        Log.info("BookmarkUseCase", "addBookmark (${bookmark.seriesId}) beforeAdd = $beforeAdd")

        // Remove if already present
        val existBookmark = bookmarkItems.find { it.seriesId == bookmark.seriesId }
        // Removing any existing entry for the same series before inserting keeps one entry per
        // series and moves a re-added series to the front.
        val isRemoved = existBookmark?.let { bookmarkItems.remove(it) } ?: false

        // Add to front
        bookmarkItems.add(0, bookmark)

        // Newest entries are at the front, so cutting to the first getBookmarkLimit() items drops
        // the oldest. Example: 100 stored series plus a new one gives 101, and subList(0, 100)
        // drops the last; re-adding a stored series gives 99 + 1 = 100, which takes the cut branch
        // but keeps all 100.
        val resultList =
                if (bookmarkItems.size < getBookmarkLimit()) {
                    bookmarkItems
                } else {
                    // Keep only the newest entries, up to the limit.
                    ArrayList(bookmarkItems.subList(0, getBookmarkLimit()))
                }

        val afterAdd = ArrayList(bookmarkItems).map { it.seriesId }
        Log.warn("BookmarkUseCase", "addBookmark ($seriesId) existBookmark = $existBookmark, isRemoved = $isRemoved, \nafterAdd = $afterAdd")

        return saveBookmarks(resultList)
    }

    /**
     * dataIndex is set after fillMetaList has prepended any channel entry, so that entry gets
     * index 0 and VOD items start at 1.
     */
    override suspend fun getBookmarks(): List<Meta> {
        val result = fillMetaList(loadBookmarkItems())
        for ((dataIndex, meta) in result.withIndex()) {
            meta.dataIndex = dataIndex
        }

        return result
    }

    /**
     * Rebuilds a live-channel entry from the CDN saved in session; with no saved CDN, or no lineup
     * with that CDN under the default headend, the list is returned unchanged.
     */
    private suspend fun addChannelBookmark(metaList: ArrayList<Meta>): ArrayList<Meta> {
        val cdn: String = session.getCdn()
        if (cdn.isEmpty()) return metaList

        val mOttInfoDTO: EpgLineupDTO = remoteSource.loadLineups(config.getDefaultHeadendId())
                .firstOrNull { it.cdn == cdn } ?: return metaList

        // Unlike VOD items, this Meta's tag holds the EpgLineupDTO rather than a TytBookmark, and
        // isChannelBookmark marks it.
        val meta = Meta().apply {
            this.pics = Pics(
                    thumbnail = config.getPicsURL(mOttInfoDTO.logoTV)
            )

            this.isVod = false
            this.isChannelBookmark = true


            this.title = mOttInfoDTO.noAndTitle
            this.content_id = mOttInfoDTO.cdn
            this.action = Action("/channel/watch/${mOttInfoDTO.cdn}/${mOttInfoDTO.headendId}")

            this.tag = mOttInfoDTO
        }

        // Inserted at index 0 so the channel entry comes before every VOD item.
        metaList.add(0, meta)

        return metaList
    }

    /**
     * Reads the JSON string stored under the bookmark key; a missing or empty value means no
     * bookmarks.
     */
    private suspend fun loadBookmarkItems(): ArrayList<TytBookmark> {
        val bookmarkItemsString: String = storage.getPreferences().getString(
                "com.normedex.tyt.pref.user.bookmark", "") ?: ""
        if (bookmarkItemsString.isEmpty()) {
            return ArrayList()
        }

        Log.info("BookmarkUseCase", "getBookmarkItems = $bookmarkItemsString")
        var bookmarkList: ArrayList<TytBookmark>

        // Any parse failure, including a null data_list hitting the !! below, yields an empty
        // list, so unreadable stored data reads as no bookmarks and the next save overwrites it.
        try {
            val type = object : TypeToken<ClientVarDecodedResult<TytBookmark>>() {}.type
            val deserResult: ClientVarDecodedResult<TytBookmark> =
                    gson.fromJson(bookmarkItemsString, type)

            bookmarkList = ArrayList(deserResult.data_list!!)

        } catch (e: Exception) {
            println("gson parser exception ${e.message}")
            return ArrayList()
        }

        return bookmarkList
    }

    /**
     * With no stored bookmarks or no CDI URL, only the channel entry, if any, is returned.
     */
    private suspend fun fillMetaList(bookmarkItems: List<TytBookmark>): List<Meta> {
        if (bookmarkItems.isEmpty()) {
            return addChannelBookmark(ArrayList())
        }

        val cdiUrl: String? = config.getOfiiiCdiUrl()
        if (cdiUrl.isNullOrEmpty()) {
            return addChannelBookmark(ArrayList())
        }

        val metaList = loadMetaWithProgress(bookmarkItems)

        // An empty result returns an empty list directly, so the channel entry is not added on
        // this path.
        if (metaList.isEmpty()) return emptyList()


        // Every returned item, placeholders included, is marked as VOD with forced episode.
        for (item in metaList) {
            item.isVod = true
            item.is_force_episode = true

            var clickThrough: String? = item.action?.click_through
            // Appends the flag only once and picks the separator from the existing query. Example:
            // "/vod/a" becomes "/vod/a?is_force_episode=true", and "/vod/a?x=1" becomes
            // "/vod/a?x=1&is_force_episode=true"; the contains check is case-sensitive.
            if (clickThrough?.isNotEmpty() == true && clickThrough.contains("is_force_episode", false).not()) {
                val separator = if (clickThrough.contains("?")) "&" else "?"
                item.action?.click_through = "$clickThrough${separator}is_force_episode=true"
            }
        }
 
        Log.warn("BookmarkUseCase", "metaList = $metaList")


        // Each bookmark's tag is set on the meta whose series and content ids both match; a meta
        // with no match keeps its existing tag.
        for (bookmarkItem in bookmarkItems) {
            var find: Meta? = null

            for (scan in metaList) {
                Log.warn("BookmarkTest", " bookmarkItem.contentId = ${bookmarkItem.contentId}, scan content_id = ${scan.content_id}")
                if (scan.series_id == bookmarkItem.seriesId && scan.content_id == bookmarkItem.contentId) {
                    find = scan
                    break
                }
            }

            Log.warn("BookmarkTest", " find program = $find")

            if (find != null) {
                find.tag = bookmarkItem
            }
        }

        return addChannelBookmark(metaList)
    }

    /**
     * Fetches program metadata for all bookmarks in one call, fills gaps for series the service no
     * longer returns, then copies saved playback progress onto the metas.
     */
    private suspend fun loadMetaWithProgress(bookmarkItems: List<TytBookmark>): ArrayList<Meta> {
        val contentLabelProde: MutableList<TytBulkSimpleProgramWithSeriesParam> = ArrayList(bookmarkItems.size)
        for (item in bookmarkItems) {
            contentLabelProde.add(
                    TytBulkSimpleProgramWithSeriesParam(
                            content_id = item.contentId,
                            series_id = item.seriesId
                    )
            )
        }

        val programsBySeries = ArrayList(contentLabelProde)

        if (programsBySeries.isEmpty()) {
            return ArrayList()
        }

        Log.info(
            "OfiiiCdiTracking",
            "ofiiiCdiContentSimpleProgramListBySeriesApi.execute from BookmarkUseCase"
        )
        // Each program is requested by series_id, falling back to content_id when series_id is
        // empty.
        val metas: java.util.ArrayList<Meta> = cdiService.fetchProgramsBySeries(
            config.getOfiiiCdiUrl(),
            ArrayList(programsBySeries.map { it.series_id.ifEmpty { it.content_id } }),
            config.getDeviceType()
        ).metas

        // When the counts differ, each bookmark whose series is absent from the response gets a
        // placeholder inserted at the bookmark's own index. Example: bookmarks [A, B, C] and
        // response [A, C] give [A, B*, C], with B* flagged as removed.
        if (metas.size != bookmarkItems.size) {
            for (i in bookmarkItems.indices) {
                var bookmar: TytBookmark = bookmarkItems.get(i)

                var isInMetas = false
                for (scan in metas) {
                    if (scan.series_id == bookmar.seriesId) {
                        // 列表中存在
                        isInMetas = true
                        break
                    }
                }

                if (isInMetas == false) {
                    var meta = com.pritedor.lib.api.sections.obj.Meta()
                    meta.content_id = bookmar.contentId
                    meta.series_id = bookmar.seriesId
                    meta.title = bookmar.title
                    meta.isVideoRemovedForBookmark = true

                    metas.add(i, meta)
                    Log.warn("BookmarkUseCase", "detect 已下架 (${bookmar.title})")
                }
            }
        }

        // 計算 Meta 上的播放進度
        for (index in metas.indices) {
            // Metas and bookmarks are paired by position, so a meta gets the progress of the
            // bookmark at the same index; metas beyond the bookmark count are skipped.
            var meta: Meta = metas.get(index)
            if (index >= bookmarkItems.size) {
                continue
            }

            val bookmarkItem = bookmarkItems[index]

            // Progress is copied only when the bookmark has a non-negative time, a positive
            // duration, and the meta is not a removed placeholder.
            if (bookmarkItem.time >= 0 && bookmarkItem.duration > 0 && !meta.isVideoRemovedForBookmark) {
                meta.position = bookmarkItem.time

                meta.duration = bookmarkItem.duration
                Log.info("BookmarkUseCase", "meta ${meta.title} bookmark position = ${meta.position}, duration = ${bookmarkItem.duration}")
            }
        }



        return metas
    }

    /**
     * commit() writes synchronously and reports success, so a false return becomes an error
     * result, and a thrown exception becomes an error carrying its message.
     */
    private fun saveBookmarks(data_list: ArrayList<TytBookmark>): FavoriteResult {
        return try {
            val resultForSerileze = ClientVarDecodedResult<TytBookmark>()
            resultForSerileze.data_list = data_list

            val matrixJsonString = gson.toJson(resultForSerileze)

            if (storage.getPreferences().edit()
                    .putString("com.normedex.tyt.pref.user.bookmark", matrixJsonString)
                    .commit()) {
                FavoriteAction.SUCCESS
            } else {
                ErrorResult(LiTVError(9999, "shared pref save error"))
            }

        } catch (e: java.lang.Exception) {
            e.printStackTrace()

            ErrorResult(LiTVError(9999, e.message.toString()))
        }
    }
}
