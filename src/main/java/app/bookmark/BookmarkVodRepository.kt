/*
 * Keeps a user's series bookmarks in one of two places: on the client-variable service when the
 * account has both an id and a token, or otherwise as a JSON string in local preferences. Each
 * public lookup or add first checks the account and falls back to the local store when either
 * value is missing. getBookmarks first merges any local bookmarks into the server and clears the
 * local copy, then fetches the bookmarked programs and maps them to Meta entries. When a channel
 * cdn is stored and matches a lineup of the default headend, a channel entry is put in front of
 * that list.
 */
package app.bookmark

import app.usecase.LineupLoader2
import app.usecase.LineupQuery
import app.usecase.ServiceFactory
import app.usecase.TytPrefUtils
import launcher.CoroutineLauncher.runOn
import bookmark.ErrorResult
import bookmark.FavoriteAction
import bookmark.LocalBookmarkAndFavUseCaseImpl
import converter.ItemMapper
import mapper.ListMapper
import mapper.ProgramMapper
import com.google.gson.reflect.TypeToken
import com.normedex.lib.api.ApiUrlGetter
import com.normedex.lib.api.ILiTVConfig
import com.normedex.lib.api.ccc.obj.ProgramDTO as Program
import com.normedex.lib.api.clientvar.obj.BookmarkItemDTO
import com.normedex.lib.api.clientvar.BookmarkHandler
import com.normedex.lib.api.epg.obj.EpgLineupDTO
import com.normedex.lib.domain.account.LiTVAccountHolderImpl
import com.normedex.lib.error.LiTVError
import com.normedex.lib.utils.Log
import com.pritedor.lib.api.sections.obj.Action
import com.pritedor.lib.api.sections.obj.Meta
import com.pritedor.lib.api.sections.obj.Pics
import com.pritedor.lib.api.user.ClientVarDecodedResult
import com.pritedor.lib.api.user.bookmark.TytBookmark
import org.json.JSONException

internal class BookmarkVodRepository(
    private val accountHolder: LiTVAccountHolderImpl,
    private val epgSource: LineupLoader2,
    private val channelIdProvider: TytPrefUtils,
    private val config: ILiTVConfig,
    private val prefStore: LocalBookmarkAndFavUseCaseImpl,
    private val bookmarkHandler: BookmarkHandler,
) : BookmarkRepository {

    companion object {
        private const val TAG = "BookmarkVod"
    }

    /**
     * The Gson instance is created on first use and shared by the local save and load paths.
     */
    private val gsonLazy = lazy { ServiceFactory.getDefaultGson() }
    /**
     * Converts the bookmarked Program list into Meta entries for getBookmarks.
     */
    private val metaConverter = ListMapper(ProgramMapper(config, "p", false, true))
    private val bookmarkMapper = ItemMapper()
    private val itemConverter = ListMapper(bookmarkMapper)
    /**
     * The CCC URL is read from config each time the handler asks for it, so program lookups follow
     * the current config.
     */
    private val cccUrlGetter = object : ApiUrlGetter {
        override suspend fun getApiURL() = config.getCCCServiceURL()
    }
    /**
     * Returns the first bookmark whose seriesId matches, taken from the server or the local store
     * as getBookmarkItems decides; a null or empty id returns null without any lookup.
     */
    override suspend fun findBookmark(seriesId: String?): TytBookmark? {
        if (seriesId.isNullOrEmpty()) {
            Log.error(TAG, "find bookmark fail, series id is null or empty")
            return null
        }

        val items = getBookmarkItems()
        val item = items.firstOrNull { it.seriesId == seriesId }
        return item
    }

    @Throws(JSONException::class)
    override suspend fun getBookmarkLimit(): Int {
        val clientVarUrl = config.getClientVarURL()
        // A missing device id is sent as an empty string, here and in the other service calls.
        val deviceId = config.getDeviceId() ?: ""
        return bookmarkHandler.getBookmarkAmount(clientVarUrl, deviceId)
    }

    /**
     * Both ids must match on the same item, so a bookmark for the same series but a different
     * contentId gives null.
     */
    override suspend fun findFavorite(seriesId: String?, contentId: String?): TytBookmark? {
        if (seriesId.isNullOrEmpty()) {
            Log.error(TAG, "find bookmark fail, series id is null or empty")
            return null
        }

        if (contentId.isNullOrEmpty()) {
            Log.error(TAG, "find bookmark fail, contentId is null or empty")
            return null
        }

        val items = getBookmarkItems()
        return items.firstOrNull {
            (it.seriesId == seriesId
                    && it.contentId == contentId)
        }
    }

    /**
     * Removing bookmarks by their metas is not handled by this repository, so the result is always an error.
     */
    override suspend fun removeBookmarks(metaList: ArrayList<Meta>): FavoriteAction {
        return ErrorResult(error = LiTVError(9999, "不支援 meta"))
    }

    /**
     * Without an account, or with an empty id or token, the item goes to the local store;
     * otherwise it is reversed to a DTO and sent together with the configured bookmark amount.
     */
    override suspend fun addBookmark(item: TytBookmark): FavoriteAction {
        val account = accountHolder.getAccount()
        if (account == null) {
            Log.error(TAG, "addBookmark fail, account is null -> addLocalBookmark()")
            return addLocalBookmark(item)
        }

        val accountId = account.accountId
        val token = account.token
        if (accountId.isNullOrEmpty()
            || token.isNullOrEmpty()
        ) {
            // The token appears in the log only when it is null or empty; any real value is shown
            // as "***".
            Log.error(
                TAG,
                "addBookmark fail, accountId($accountId) or token(${if (token.isNullOrEmpty()) token else "***"}) is null or empty -> addLocalBookmark()"
            )
            return addLocalBookmark(item)
        }

        val clientVarUrl = config.getClientVarURL()
        val deviceId = config.getDeviceId() ?: ""
        val bookmarkAmount = config.getBookmarkAmount()
        val result = bookmarkHandler.addBookmark(
            clientVarUrl, accountId, token, deviceId, bookmarkAmount, bookmarkMapper.reverse(item) as BookmarkItemDTO
        )

        // A false reply from the handler becomes an ErrorResult with no further detail.
        return if (result) FavoriteAction.SUCCESS else ErrorResult()
    }

    override suspend fun getBookmarks(): List<Meta> {
        val items = getLiTVBookmarkPrograms()
        // A null or empty program list still goes through addChannelMeta, so the result may hold
        // only the channel entry.
        val metas = if (items.isNullOrEmpty()) ArrayList()
        else ArrayList(metaConverter.forwardAll(items) as List<Meta>)
        return addChannelMeta(metas)
    }

    /**
     * The new item is put at index 0, then a list of two or more is re-sorted with
     * BookmarkComparator, so the stored order is the comparator's. An item already present is
     * added again as a second entry.
     */
    private suspend fun addLocalBookmark(item: TytBookmark): FavoriteAction {
        val items = getLocalBookmarkItems()
        items.add(0, item)
        if (items.size > 1) {
            items.sortWith(BookmarkComparator())
        }

        Log.debug(TAG, "addLocalBookmark $item, list = $items")

        try {
            // Wrapping the list in ClientVarDecodedResult gives the JSON the same shape that
            // getLocalBookmarkItems parses back.
            val rsp = ClientVarDecodedResult<TytBookmark>().apply {
                data_list = items
            }
            val json = gsonLazy.value.toJson(rsp)
            Log.warn(TAG, "saveBookmarkToLocal $json")
            val result = prefStore.setBookmarksJsonStr(json)
            return if (result) FavoriteAction.SUCCESS
            else {
                Log.error(
                    TAG,
                    "saveBookmarkToLocal setBookmarksJsonStr error \$"
                )
                ErrorResult(error = LiTVError(9999, "shared pref save error"))
            }
        } catch (e: Exception) {
            Log.error(TAG, "saveBookmarkToLocal exception ${e.message}")
            e.printStackTrace()
            return ErrorResult(error = LiTVError(9999, "${e.message}"))
        }
    }

    /**
     * Builds one Meta from the matched lineup and puts it at index 0, ahead of the bookmarks; e.g.
     * cdn "abc" and headend "h1" give the action "/channel/watch/abc/h1". The lineup itself is
     * kept in tag.
     */
    private suspend fun addChannelMeta(metas: ArrayList<Meta>): List<Meta> {
        val lineup = findChannelLineup()
        if (lineup == null) {
            return metas
        }

        val meta = Meta()
        val pics = Pics()
        pics.thumbnail = config.getPicsURL(lineup.logoTV)
        meta.pics = pics
        meta.title = lineup.noAndTitle
        meta.action = Action("/channel/watch/${lineup.cdn}/${lineup.headendId}")
        meta.tag = lineup
        metas.add(0, meta)
        return metas
    }

    /**
     * Uses the same account check as addBookmark; server DTOs are mapped forward to TytBookmark.
     */
    private suspend fun getBookmarkItems(): List<TytBookmark> {
        val account = accountHolder.getAccount()
        if (account == null) {
            Log.error(TAG, "LiTV Account not found -> getLocalBookmarkItems()")
            return getLocalBookmarkItems()
        }

        val accountId = account.accountId
        val token = account.token
        if (accountId.isNullOrEmpty()
            || token.isNullOrEmpty()
        ) {
            Log.error(
                TAG,
                "LiTV Account ($accountId, ${if (token.isNullOrEmpty()) token else "***"}) not found -> getLocalBookmarkItems()"
            )
            return getLocalBookmarkItems()
        }

        val clientVarUrl = config.getClientVarURL()
        val items = bookmarkHandler.getBookmarkItems(clientVarUrl, accountId, token)
        return itemConverter.forwardAll(items) as List<TytBookmark>
    }

    /**
     * May return null when the handler does; getBookmarks treats that like an empty list.
     */
    private suspend fun getLiTVBookmarkPrograms(): List<Program>? {
        val account = accountHolder.getAccount()
        if (account == null) {
            Log.error(
                TAG,
                "getLiTVBookmarkPrograms account not found, load local programs"
            )
            return getLocalBookmarkPrograms()
        }

        val accountId = account.accountId
        val token = account.token
        if (accountId.isNullOrEmpty()
            || token.isNullOrEmpty()
        ) {
            Log.error(
                TAG,
                "getLiTVBookmarkPrograms() accountId($accountId) or token(${if (token.isNullOrEmpty()) token else "***"}) not found, load local programs"
            )
            return getLocalBookmarkPrograms()
        }

        //檢查本機端是否有書籤，如果有就合併到伺服器
        syncLocalBookmarks(accountId, token)
        val clientVarUrl = config.getClientVarURL()

        return bookmarkHandler.getBookmarkPrograms(clientVarUrl, cccUrlGetter, accountId, token)
    }

    //存在本機端的追看資訊
    private fun getLocalBookmarkItems(): ArrayList<TytBookmark> {
        // A missing preference counts as an empty string and yields an empty list without parsing.
        val bigJsonString = prefStore.getBookmarksJsonStr() ?: ""
        Log.debug(TAG, "getLocalBookmarkItems = $bigJsonString")

        if (bigJsonString.isEmpty()) {
            return ArrayList()
        }

        return try {
            val typeToken = object : TypeToken<ClientVarDecodedResult<TytBookmark>>() {}
            val result = gsonLazy.value.fromJson<ClientVarDecodedResult<TytBookmark>>(bigJsonString, typeToken.type)
            // The result is copied into an ArrayList because addLocalBookmark inserts into and
            // sorts the list. A parse failure returns an empty list, so the next local save
            // overwrites the unreadable data.
            ArrayList(result.data_list)
        } catch (e: Exception) {
            println("gson parser exception ${e.message}")
            ArrayList()
        }
    }

    //依書籤的 contentId 取得收藏的節目
    private suspend fun getLocalBookmarkPrograms(): List<Program> {
        // Only reached when there is no usable account, so getBookmarkItems returns the local
        // items here.
        val items = getBookmarkItems()
        val contentIds = items.map { it.contentId }

        // No ids means no request to the service.
        if (contentIds.isEmpty()) {
            return emptyList()
        }

        return bookmarkHandler.getBookmarkProgramsByContentIdList(cccUrlGetter, ArrayList(contentIds))
    }

    /**
     * Local items are reversed to DTOs and merged with the server copy; afterwards the local store
     * is set to an empty string so later loads skip the merge. The handler's result isn't checked
     * before clearing.
     */
    private suspend fun syncLocalBookmarks(accountId: String, token: String) {
        val localItems = getLocalBookmarkItems()
        if (localItems.isEmpty()) {
            return
        }

        if (localItems.isEmpty()) {
            prefStore.setBookmarksJsonStr("")
            return
        }

        val clientVarUrl = config.getClientVarURL()
        val deviceId = config.getDeviceId() ?: ""
        val items = ArrayList(itemConverter.reverseAll(localItems) as List<BookmarkItemDTO>)
        bookmarkHandler.mergeWithServerBookmark(clientVarUrl, accountId, token, deviceId, items)
        prefStore.setBookmarksJsonStr("")
    }

    private suspend fun findChannelLineup(): EpgLineupDTO? {
        // An empty cdn means no channel entry, and the lineups are not loaded.
        val channelCdn = channelIdProvider.cdn
        if (channelCdn.isEmpty()) {
            return null
        }

        val headendId = config.getDefaultHeadendId()
        // Takes the first lineup of the default headend whose cdn equals the stored one; returns
        // null when none matches.
        val lineups = epgSource.loadLineups(headendId)
        return lineups.firstOrNull { it.cdn == channelCdn }
    }
}
