/*
 * Keeps the user's favourite VOD series as one JSON string in the shared preferences of
 * LocalBookmarkAndFavUseCaseImpl, and turns that list into display Meta items through a remote
 * program-list call. Each change reads the whole list with getItems, edits a copy and writes the
 * full list back through save, so every write is a read-modify-write with no locking between
 * calls. Missing or unparsable JSON reads as an empty list. getPrograms fetches metas for the
 * stored series, fills gaps for series the server no longer returns, then numbers the items and
 * forces episode mode on them.
 */
package com.normedex.lib.domain.use_case.user.fav_vod

import bookmark.ErrorResult
import bookmark.FavoriteAction
import bookmark.LocalBookmarkAndFavUseCase
import bookmark.LocalBookmarkAndFavUseCaseImpl

import app.reflect.JavaTypeUtils.equalsNullSafe

import annotations.fetchProgramsBySeries
import app.content.api.ProgramListApi

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.normedex.lib.api.ILiTVConfig
import com.normedex.lib.error.LiTVError
import com.normedex.lib.utils.Log
import com.pritedor.lib.api.ccc.obj.TytBulkSimpleProgramWithSeriesParam
import com.pritedor.lib.api.sections.obj.Meta
import com.pritedor.lib.api.user.ClientVarDecodedResult
import com.pritedor.lib.api.user.favorite.TytFavoriteVod

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * 使用local端儲存的版本
 */
internal class FavoriteVodUseCaseTytLocalImpl constructor(
    val localBookmarkAndFavUseCase: LocalBookmarkAndFavUseCase,
    val litvConfig: ILiTVConfig,
    val ofiiiCdiContentSimpleProgramListBySeriesApi: ProgramListApi,
    private val dispatcher: CoroutineDispatcher,
) : FavoriteVodUseCase {

    /**
     * A null list is never full. The limit is inclusive, so 100 stored items already count as
     * full.
     */
    private fun isMaxLimit(items: List<TytFavoriteVod>?): Boolean {
        if (items == null) return false
        return items.size >= HARD_CODE_BOOKMARK_AMOUNT
    }

    override suspend fun isMaxLimit(): Boolean {
        val items = getItems() ?: return false
        return isMaxLimit(items)
    }

    /**
     * The limit check runs before the duplicate check, so re-adding a stored series while 100 are
     * stored returns LIMIT_REACHED instead of moving it. Otherwise the entry goes to the front:
     * with [A,B,C] stored, adding B saves [B,A,C].
     */
    override suspend fun addFav(favoriteItemDTO: TytFavoriteVod): Any? {
        val items = getItems() ?: return ErrorResult()
        if (isMaxLimit(items)) {
            return FavoriteAction.LIMIT_REACHED
        }
        val newItems = ArrayList(items)
        // Only the first entry with a matching seriesId is dropped, so an earlier duplicate is
        // replaced rather than kept twice.
        newItems.find {
            it.seriesId.equalsNullSafe(favoriteItemDTO.seriesId)
        }?.let {
            newItems.remove(it)
        }
        newItems.add(0, favoriteItemDTO)
        return save(newItems)
    }

    /**
     * Returns ErrorResult when the list is empty or no entry shares the seriesId. Only the first
     * match is removed.
     */
    override suspend fun removeFav(favoriteItemDTO: TytFavoriteVod): Any? {
        val items = getItems() ?: return ErrorResult()
        Log.warn(TAG, "removeFav items = $items")
        if (items.isEmpty()) {
            return ErrorResult()

        }
        val newItems: MutableList<TytFavoriteVod> = mutableListOf<TytFavoriteVod>().apply {
            addAll(items)
        }
        val removeItem: TytFavoriteVod? = newItems.find {
            favoriteItemDTO.seriesId.equalsNullSafe(it.seriesId)
        }
        if (removeItem == null || newItems.remove(removeItem).not()) {
            Log.warn(TAG, "removeFav items = $items")
            return ErrorResult()
        }
        return save(newItems)
    }

    /**
     * removeAll drops every entry with this seriesId, duplicates included. It returns false when
     * nothing matched, which yields ErrorResult and no write.
     */
    override suspend fun removeFav(seriesId: String): Any? {
        val items = getItems() ?: return ErrorResult()
        Log.warn(TAG, "removeFav items = $items")
        if (items.isEmpty()) {
            return ErrorResult()
        }
        val newItems = mutableListOf<TytFavoriteVod>().apply {
            addAll(items)
        }
        return if (newItems.removeAll { favItem ->
                favItem.seriesId.equalsNullSafe(seriesId)
            }) {
            Log.warn(TAG, "removeFav items = $items")
            save(newItems)
        } else {
            ErrorResult()
        }
    }

    /**
     * Keeps the stored items whose seriesId is absent from onRemoveList, in their stored order,
     * and saves them even when nothing matched. With [A,B,C] stored and B listed, it saves [A,C].
     */
    override suspend fun removeFavorites(onRemoveList: ArrayList<Meta>): Any? {
        val items = getItems() ?: return ErrorResult()
        if (items.isEmpty()) return ErrorResult()
        val unfavoriteList = mutableListOf<TytFavoriteVod>()
        items.forEach { localBookmark ->
            onRemoveList.find {
                it.series_id.equalsNullSafe(localBookmark.seriesId)
            } ?: unfavoriteList.add(localBookmark)
        }
        return save(unfavoriteList)
    }

    /**
     * Writes under the same key that getItems reads, wrapped in the ClientVarDecodedResult shape
     * that parse expects. commit writes synchronously and reports success as a Boolean, which is
     * why this runs on the dispatcher. A false result or any exception becomes ErrorResult with
     * code 9999.
     */
    private suspend fun save(favoriteList: List<TytFavoriteVod>): Any? {
        return withContext(dispatcher) {
            try {
                val json = toSaveFormatJson(favoriteList)
                Log.error(TAG, "save $json")
                if ((localBookmarkAndFavUseCase as LocalBookmarkAndFavUseCaseImpl).sharedPreferences.edit()
                        .putString("com.normedex.tyt.pref.user.favorite_vod", json).commit()
                ) {
                    FavoriteAction.SUCCESS
                } else {
                    ErrorResult(LiTVError(9999, "shared pref save error"))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ErrorResult(LiTVError(9999, e.message.toString()))
            }
        }
    }

    /**
     * filterTopicId is ignored. The helper switches to the dispatcher itself.
     */
    override suspend fun getPrograms(filterTopicId: String): Any? {
        return getMetaListFromBulkSimpleProgramApi()
    }

    override suspend fun getPrograms(): Any? {
        return withContext(dispatcher) {
            getMetaListFromBulkSimpleProgramApi()
        }
    }

    /**
     * A missing key reads as an empty string, which parse turns into an empty list.
     */
    override suspend fun getItems(): MutableList<TytFavoriteVod>? {
        return withContext(dispatcher) {
            val rawFavList = (localBookmarkAndFavUseCase as LocalBookmarkAndFavUseCaseImpl).sharedPreferences
                .getString("com.normedex.tyt.pref.user.favorite_vod", "") ?: ""
            Log.error(TAG, "get $rawFavList")
            parse(rawFavList)
        }
    }

    override suspend fun hasFavorite(seriesId: String): Any? {
        val items = getItems()
        val find = items?.find {
            it.seriesId.equalsNullSafe(seriesId)
        }
        return null != find
    }

    /**
     * Null, empty or malformed JSON all give an empty mutable list, so corrupt storage reads as no
     * favourites and the next save overwrites it.
     */
    private fun parse(favJsonStr: String?): MutableList<TytFavoriteVod> {
        return try {
            Log.warn(TAG, "parse : $favJsonStr, this = ${FavoriteVodUseCaseTytLocalImpl::class.simpleName}")
            if (favJsonStr.isNullOrEmpty()) {
                return mutableListOf()
            }
            // The anonymous TypeToken subclass keeps the generic argument, so Gson builds
            // TytFavoriteVod elements instead of plain maps.
            val type = object : TypeToken<ClientVarDecodedResult<TytFavoriteVod>>() {}.type
            Log.error(TAG, "parse typeToken = $type, ")
            val result = gson.fromJson<ClientVarDecodedResult<TytFavoriteVod>>(favJsonStr, type)
            return result.data_list.toMutableList()
        } catch (e: Exception) {
            e.printStackTrace()
            println("FavVodLocal, gson parser exception ${e.message}")
            mutableListOf()
        }
    }

    private fun toSaveFormatJson(favoriteList: List<TytFavoriteVod>): String {
        val result = ClientVarDecodedResult<TytFavoriteVod>().apply {
            data_list = favoriteList
        }
        return gson.toJson(result)
    }

    private val gson = Gson()

    private suspend fun getMetaListFromBulkSimpleProgramApi(): Any {
        return withContext(dispatcher) {
            val favItemList: List<TytFavoriteVod> = getItems() ?: return@withContext emptyList<Meta>()
            val metaList: ArrayList<Meta> = getBulkSimpleProgramWithSeries(favItemList) as ArrayList<Meta>
            // 有可能影片被下架(或上架有更動)，所以回來可能少
            if (metaList.size != favItemList.size) {
                for (i in 0 until favItemList.size) {
                    val favItem = favItemList[i]
                    val meta = metaList.find {
                        it.series_id.equalsNullSafe(favItem.seriesId)
                    }
                    if (null != meta) continue
                    val emptyMeta = Meta().apply {
                        content_id = favItem.contentId
                        series_id = favItem.seriesId
                        title = favItem.title
                        isVideoRemovedForBookmark = true
                    }
                    metaList.add(i, emptyMeta)
                    Log.warn(TAG, "detect 已下架 (${favItem.title})")
                }
            }
            // dataIndex
            for (i in 0 until metaList.size) {
                // dataIndex records each item's final position, so it must be set after
                // placeholders are inserted.
                val meta = metaList[i]
                meta.dataIndex = i
                meta.is_force_episode = true
                val clickThrough = meta.action?.click_through
                if (clickThrough.isNullOrEmpty()) continue
                // This skip stops a repeated call from appending the flag twice.
                if (clickThrough.contains("is_force_episode")) continue
                val separator = if (clickThrough.contains("?")) "&" else "?"
                meta.action?.click_through = "$clickThrough${separator}is_force_episode=true"
            }
            metaList
        }
    }

    private suspend fun getBulkSimpleProgramWithSeries(bookmarks: List<TytFavoriteVod>): MutableList<Meta> {
        val requestBodyList = ArrayList(bookmarks.map {
            TytBulkSimpleProgramWithSeriesParam(it.contentId, it.seriesId)
        })
        // An empty favourite list returns without a network call.
        if (requestBodyList.isEmpty()) {
            return mutableListOf()
        }
        Log.info("OfiiiCdiTracking", "ofiiiCdiContentSimpleProgramListBySeriesApi.execute from FavoriteVodUseCase")
        // Each request id is the series id, or the content id when the series id is empty: series
        // "" with content "c1" sends "c1".
        val execute = ofiiiCdiContentSimpleProgramListBySeriesApi.fetchProgramsBySeries(litvConfig.getOfiiiCdiUrl(), ArrayList(requestBodyList.map { it.series_id.ifEmpty { it.content_id } }), litvConfig.getDeviceType()).metas
        return execute
    }

    companion object {
        private const val TAG = "FavVodLocal"

        /**
         * isMaxLimit compares the stored count against this value with >=.
         */
        const val HARD_CODE_BOOKMARK_AMOUNT = 100
        const val HARD_CODE_BOOKMARK_AMOUNT_FOR_MOBILE = 100

        /** Whether the favourite belongs to the series. */
        @JvmStatic
        fun isSameSeries(seriesId: String, item: TytFavoriteVod): Boolean = item.seriesId.equalsNullSafe(seriesId)
    }
}
