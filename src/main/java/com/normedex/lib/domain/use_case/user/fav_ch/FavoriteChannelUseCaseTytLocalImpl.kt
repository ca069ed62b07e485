/*
 * Keeps the user's favourite channels as one JSON string in shared preferences and offers add,
 * remove, lookup and lineup queries over it. Each operation reads the whole list through getItems,
 * which decodes the stored ClientVarDecodedResult wrapper. Each change builds a new list and
 * writes it back whole through save, so the stored order is the list order. Reads and writes run
 * on the injected dispatcher. Lineups are fetched from the EPG DAO by the favourites' CDN codes
 * and can be mapped to Meta objects for display.
 */
package com.normedex.lib.domain.use_case.user.fav_ch

import bookmark.FavoriteAction
import bookmark.ErrorResult
import bookmark.FavoriteResult
import bookmark.LocalBookmarkAndFavUseCase
import bookmark.LocalBookmarkAndFavUseCaseImpl

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.normedex.lib.api.ILiTVConfig
import com.normedex.lib.api.epg.obj.EpgLineupDTO
import com.normedex.lib.api.epg.query.EpgLineupQueryDao
import com.normedex.lib.error.LiTVError
import com.pritedor.lib.api.sections.obj.Meta
import com.pritedor.lib.api.user.ClientVarDecodedResult
import com.pritedor.lib.api.user.favorite.TytFavoriteChannel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import mapper.EpgLineupMapper

class FavoriteChannelUseCaseTytLocalImpl(
    private val epgLineupQueryDao: EpgLineupQueryDao,
    private val localBookmarkAndFavUseCase: LocalBookmarkAndFavUseCase,
    val litvConfig: ILiTVConfig,
    private val dispatcher: CoroutineDispatcher
) : FavoriteChannelUseCase {
    companion object {
        const val TAG = "FavChLocalImpl"
        /**
         * Caps used by isMaxLimit; MAX_LIMIT_FOR_MOBILE replaces MAX_LIMIT when the IS_TYT_MOBILE
         * check passes.
         */
        const val MAX_LIMIT = 35
        const val MAX_LIMIT_FOR_MOBILE = 100

        /** Whether the favourite is that channel (CDN code) of that headend. */
        @JvmStatic
        fun isSameHeadendAndCdn(headendId: String, cdnCode: String, channel: TytFavoriteChannel): Boolean =
            channel.headendId == headendId && channel.channelCdnCode == cdnCode

        /** Whether two favourites are the same channel entry (as removeFav matches them). */
        @JvmStatic
        fun isSameChannel(channel: TytFavoriteChannel, other: TytFavoriteChannel): Boolean = channel == other
    }

    private val gson = Gson()
    /**
     * A getter, so the cast to LocalBookmarkAndFavUseCaseImpl runs on each access; favourites
     * share that object's shared preferences under their own key.
     */
    private val preferences get() = (localBookmarkAndFavUseCase as LocalBookmarkAndFavUseCaseImpl).sharedPreferences

    /**
     * Removes the first entry equal to the given favourite by equals; an empty list or no match
     * returns ErrorResult and nothing is written.
     */
    override suspend fun removeFav(favoriteItemDTO: TytFavoriteChannel): FavoriteResult {
        return getItems()?.let {
            if (it.isEmpty()) {
                ErrorResult()
            } else {
                val newList = ArrayList(it)
                if (newList.remove(favoriteItemDTO)) {
                    save(newList)
                } else {
                    ErrorResult()
                }
            }
        } ?: ErrorResult()
    }

    override suspend fun removeFav(headendId: String, cdnCode: String): FavoriteResult {
        return getItems()?.let {
            if (it.isEmpty()) {
                ErrorResult()
            } else {
                // 使用高階函數，移除headendId和channelCdnCode都相同的
                val newList = ArrayList(it)
                // removeAll returns true only if at least one entry was dropped, and only then is
                // the shorter list saved.
                if (newList.removeAll { channel ->
                        channel.headendId == headendId &&
                                channel.channelCdnCode == cdnCode
                    }) {
                    save(newList)
                } else {
                    ErrorResult()
                }
            }
        } ?: ErrorResult()
    }

    private fun parse(favChJsonStr: String): ArrayList<TytFavoriteChannel> {
        try {
            Log.w(
                TAG, "parse : $favChJsonStr, " +
                        "TytFavoriteChannel = ${TytFavoriteChannel::class.simpleName}, " +
                        "ClientVarDecodedResult = ${ClientVarDecodedResult::class.simpleName}"
            )
            // The anonymous TypeToken subclass keeps the generic argument, so Gson builds
            // TytFavoriteChannel elements instead of untyped maps.
            val typeToken = object :
                TypeToken<ClientVarDecodedResult<TytFavoriteChannel>>() {}.type
            val dto: ClientVarDecodedResult<TytFavoriteChannel> = gson.fromJson(favChJsonStr, typeToken)
            return ArrayList(dto.data_list)
        } catch (e: Exception) {
            e.printStackTrace()
            println("gson parser exception : ${e.message}")
        }
        return arrayListOf()
    }

    private suspend fun save(favoriteList: List<TytFavoriteChannel>): FavoriteResult {
        return withContext(dispatcher) {
            try {
                val saveFormatJson = toSaveFormatJson(favoriteList)
                Log.e(TAG, "save $saveFormatJson")
                // commit writes synchronously and reports success, which is why save runs on the
                // dispatcher; a false result maps to error code 9999.
                if (!preferences.edit().putString("com.normedex.tyt.pref.user.favorite_channel", saveFormatJson).commit()) {
                    ErrorResult(LiTVError(9999, "shared pref save error"))
                } else {
                    FavoriteAction.SUCCESS
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ErrorResult(LiTVError(9999, e.message.toString()))
            }
        }
    }

    /**
     * Wraps the list in the same ClientVarDecodedResult shape that parse reads, so a saved list
     * reads back in the same order.
     */
    private fun toSaveFormatJson(favoriteList: List<TytFavoriteChannel>): String {
        val withDirtyData = ClientVarDecodedResult<TytFavoriteChannel>()
        withDirtyData.data_list = favoriteList
        return gson.toJson(withDirtyData)
    }

    override suspend fun addFav(favoriteItemDTO: TytFavoriteChannel): FavoriteResult {
        return getItems()?.let {
            val newList = ArrayList(it)
            // Drops any entry with the same CDN code whatever its headend, then puts the new one
            // first; e.g. [x(cdn 1), y(cdn 2)] plus z(cdn 1) saves [z, y]. No limit is checked
            // here.
            val removeSuccess = newList.removeAll { channel-> channel.channelCdnCode == favoriteItemDTO.channelCdnCode }
            com.normedex.lib.utils.Log.e(TAG, "removeSuccess = $removeSuccess, cdn = ${favoriteItemDTO.channelCdnCode}")
            newList.add(0, favoriteItemDTO)
            save(newList)
        } ?: ErrorResult()
    }

    override suspend fun getItems(): List<TytFavoriteChannel>? {
        return withContext(dispatcher) {
            // A missing key reads as an empty string, which parse turns into an empty list.
            val jsonStr = preferences.getString("com.normedex.tyt.pref.user.favorite_channel", "") ?: ""
            Log.e(TAG, "get $jsonStr")
            parse(jsonStr)
        }
    }

    override suspend fun getLineups(headendId: String): List<EpgLineupDTO>? {
        return withContext(dispatcher) {
            try {
                // Queries lineups for the given headend using every favourite's CDN code, ignoring
                // the headend stored on each favourite; any exception from the DAO gives null.
                getItems()?.let {
                    epgLineupQueryDao.getLineups(headendId, it.map { item -> item.channelCdnCode })
                }
            } catch (e: Exception) {
                Log.e(TAG, "getLineups exception : ${e.message}")
                null
            }
        }
    }

    override suspend fun getMetasForMobile(headendId: String): List<Meta>? {
        try {
            val lineups = getLineups(headendId) ?: return null
            val mapper = epgLineupToMetaMapper
            val mutableList = mutableListOf<Meta>()
            lineups.forEach {
                // Mapper output is then overwritten with the lineup name as title and channelId as
                // the text channel number.
                val meta = mapper.toMeta(it).also { meta ->
                    meta.title = it.name
                    meta.channelNumber = it.channelId.toString()
                }
                mutableList.add(meta)
            }
            // No lineups gives null rather than an empty list.
            return if (mutableList.isEmpty()) null else mutableList
        } catch (e: Exception) {
            Log.e(TAG, "getLineups exception : ${e.message}")
            return null
        }
    }

    override suspend fun hasFavorite(favItem: TytFavoriteChannel): Boolean {
        return withContext(dispatcher) {
            try {
                // Matches on both CDN code and headend, stricter than addFav's duplicate check on
                // CDN code alone.
                getItems()?.any {
                    it.channelCdnCode == favItem.channelCdnCode && it.headendId == favItem.headendId
                } ?: false
            } catch (e: Exception) {
                Log.e(TAG, "hasFavorite exception : ${e.message}")
                false
            }
        }
    }

    override suspend fun isMaxLimit(): Boolean {
        // When the IS_TYT_MOBILE check passes the cap is 100, else 35; e.g. with 35 stored
        // favourites only the second case counts as full.
        val limit = if (kotlin.jvm.internal.r_2.n("IS_TYT_MOBILE")) MAX_LIMIT_FOR_MOBILE else MAX_LIMIT
        return (getItems()?.size ?: 0) >= limit
    }

    /**
     * Built on first use, by getMetasForMobile.
     */
    private val epgLineupToMetaMapper by lazy { EpgLineupMapper(litvConfig) }

    override suspend fun removeFavorites(onRemoveList: ArrayList<Meta>): FavoriteResult {
        return getItems()?.let {
            if (it.isEmpty()) {
                ErrorResult()
            } else {
                val newList = ArrayList<TytFavoriteChannel>()
                // Keeps each favourite whose CDN code matches no Meta content_id, ignoring
                // headend. The list is saved even when nothing was removed, so the result is
                // whatever save reports.
                it.forEach { channel ->
                    if (onRemoveList.none { removeMeta -> removeMeta.content_id == channel.channelCdnCode }) {
                        newList.add(channel)
                    }
                }
                save(newList)
            }
        } ?: ErrorResult()
    }
}
