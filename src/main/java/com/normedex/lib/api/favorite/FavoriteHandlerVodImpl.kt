/*
 * Keeps one account's VOD series favourites as a newest-first list stored through
 * FavoritePrefHelper under the account id. Each change loads the list with getFavorites, edits
 * that copy and saves the whole list back, so nothing but the stored list carries over between
 * calls. setAccountId must run first: with an empty id, adds and removes return false and
 * getFavorites returns an empty list without reading storage. Adding and the item-based remove
 * match entries with isSameSeries, while both lookups and the id-based remove compare seriesId.
 */
package com.normedex.lib.api.favorite

import com.normedex.lib.api.favorite.obj.FavoriteItemDTO
import com.normedex.lib.utils.Log

/**
 * 負責處理 VOD 相關的收藏
 */
class FavoriteHandlerVodImpl(
    private val favoritePrefHelper: FavoritePrefHelper<FavoriteItemDTO>
) : FavoriteHandler<FavoriteItemDTO> {

    /**
     * Storage key. Every read and write is guarded by a non-empty check, either here or inside
     * getFavorites.
     */
    private var accountId: String = ""

    override fun addFavorite(favItem: FavoriteItemDTO): Boolean {
        if (accountId.isNotEmpty()) {
            val favItems = getFavorites()
            val existSeries = favItems.find {
                // An existing entry that isSameSeries accepts is replaced rather than duplicated.
                it.isSameSeries(favItem)
            }
            if (existSeries != null) {
                // 對已收藏項目重新收藏時,
                // 先移除已收藏的同一項目,再移到第 0(最前面)
                val success = favItems.remove(existSeries)
                if (success) {
                    // The new object takes index 0 and the size stays the same, so a re-add
                    // succeeds even when the list already holds 35 entries.
                    favItems.add(0, favItem)
                    Log.debug(TAG, "addFavorite, move existSeries to first, existSeries = $existSeries, \naccountId = $accountId")
                    return favoritePrefHelper.saveFavoriteDataToLocal(accountId, favItems)
                }
            }
            // 收藏上限
            if (favItems.size >= 35) {
                // At 35 entries a new series is refused, and the stored list is left as it was.
                Log.error(TAG, " addFavorite, max limit, ignore, \n" +
                        "accountId = $accountId")
                return false
            }
            Log.info(TAG, "addFavorite, favItem = $favItem, \naccountId = $accountId")
            favItems.add(0, favItem)
            return favoritePrefHelper.saveFavoriteDataToLocal(accountId, favItems)
        }
        Log.error(TAG, " addFavorite fail, accountId = $accountId")
        return false
    }

    /**
     * Differs from addFavorite only when the list is full. With 35 entries, the last entry is
     * removed and the new item is inserted at 0, so the saved list stays at 35. The last entry is
     * the one least recently added or re-added.
     */
    override fun addFavoriteWhenMaxLimitRemoveLastItem(favItem: FavoriteItemDTO): Boolean {
        if (accountId.isNotEmpty()) {
            val favItems = getFavorites()
            val existSeries = favItems.find {
                it.isSameSeries(favItem)
            }
            if (existSeries != null) {
                // 對已收藏項目重新收藏時,
                // 先移除已收藏的同一項目,再移到第 0(最前面)
                val success = favItems.remove(existSeries)
                if (success) {
                    favItems.add(0, favItem)
                    Log.debug(TAG, "addFavoriteWithRemoveLastItem, move existSeries to first, existSeries = $existSeries, \n" +
                            "accountId = $accountId")
                    return favoritePrefHelper.saveFavoriteDataToLocal(accountId, favItems)
                }
            }
            // 收藏上限
            if (favItems.size >= 35) {
                // 超過上限,移除最後一個
                favItems.removeAt(favItems.size - 1)
                // 將新的加到第一個位置
                favItems.add(0, favItem)
                Log.debug(TAG, "addFavoriteWithRemoveLastItem, max limit, remove last item and add favItem to first pos, " +
                        "favItem = $favItem, \n" +
                        "accountId = $accountId")
                return favoritePrefHelper.saveFavoriteDataToLocal(accountId, favItems)
            }
            Log.info(TAG, "addFavoriteWithRemoveLastItem, favItem = $favItem, \n" +
                    "accountId = $accountId")
            favItems.add(0, favItem)
            return favoritePrefHelper.saveFavoriteDataToLocal(accountId, favItems)
        }
        Log.error(TAG, " addFavoriteWhenMaxLimitRemoveLastItem fail, accountId = $accountId")
        return false
    }

    override fun hasFavorite(seriesIdOrChannelCdnCode: String): Boolean {
        // Linear scan comparing seriesId with the given string. An empty list from getFavorites,
        // as with no account set, gives false.
        val findedFavItem = getFavorites().find { dto ->
            Log.error(TAG, " scan ${dto.seriesId}, target = $seriesIdOrChannelCdnCode")
            dto.seriesId == seriesIdOrChannelCdnCode
        }
        Log.warn(TAG, "hasFavorite findedFavItem = ${findedFavItem}, seriesIdOrChannelCdnCode = $seriesIdOrChannelCdnCode")
        return (findedFavItem != null)
    }

    /**
     * Returns false when no account is set or no entry matches. Otherwise it returns the result of
     * saving the shortened list.
     */
    override fun removeFavorite(favItem: FavoriteItemDTO): Boolean {
        if (accountId.isNotEmpty()) {
            val favItems = getFavorites()
            val existSeries = favItems.find {
                it.isSameSeries(favItem)
            } ?: return false
            favItems.remove(existSeries)
            return favoritePrefHelper.saveFavoriteDataToLocal(accountId, favItems)
        }
        Log.error(TAG, " removeFavorite fail, accountId = $accountId")
        return false
    }

    override fun removeFavorite(seriesIdOrChannelCdnCode: String, headendId: String): Boolean {
        if (accountId.isNotEmpty()) {
            val favItems = getFavorites()
            // Every entry with this seriesId is removed in one pass. If none matched, storage is
            // not written and false is returned.
            val success = favItems.removeAll { dto ->
                dto.seriesId == seriesIdOrChannelCdnCode
            }
            return if (success) {
                favoritePrefHelper.saveFavoriteDataToLocal(accountId, favItems)
            } else {
                success
            }
        }
        Log.error(TAG, " removeFavorite fail, accountId = $accountId")
        return false
    }

    override fun hasFavorite(favItem: FavoriteItemDTO): Boolean {
        // Delegates by seriesId, so any two items with the same seriesId count as the same
        // favourite here.
        return hasFavorite(favItem.seriesId)
    }

    override fun getFavorites(): ArrayList<FavoriteItemDTO> {
        // Unlike the channel handler, an empty id goes straight to a new empty list instead of
        // reading storage.
        if (accountId.isNotEmpty()) {
            val favItems = favoritePrefHelper.getLocalFavoriteData(accountId)
            return favItems ?: arrayListOf()
        }
        Log.error(TAG, " getFavorites return empty, accountId = $accountId")
        return arrayListOf()
    }

    override fun isMax(): Boolean {
        val favItems = getFavorites()
        // True from 35 entries up, the same bound at which addFavorite refuses.
        return (favItems.size >= 35)
    }

    override fun setAccountId(accountId: String) {
        this.accountId = accountId
        Log.warn(TAG, " setAccountId ${accountId}")
    }

    companion object {
        const val TAG = "FavoriteHandlerVodImpl"

        /** Whether the favourite item belongs to the series. */
        @JvmStatic
        fun matchesSeries(seriesId: String, item: FavoriteItemDTO): Boolean = item.seriesId == seriesId
    }

}
