/*
 * Keeps one account's channel favourites as a newest-first list stored through FavoritePrefHelper,
 * with the account id as the storage key. Every change reads the whole list with getFavorites,
 * edits that copy and writes the full list back with saveFavoriteDataToLocal, so the stored list
 * is the only shared state. setAccountId has to be called first: while the id is empty, every add
 * and remove returns false without touching storage. Adding and the item-based remove match
 * entries by channelCdnCode, while the item-based hasFavorite and the string-based remove also
 * compare headendId.
 */
package com.normedex.lib.api.favorite

import com.normedex.lib.api.favorite.obj.FavoriteChannelItemDTO
import com.normedex.lib.utils.Log

/**
 * 負責處理頻道相關的收藏
 */
class FavoriteHandlerChannelImpl(
    private val favoritePrefHelper: FavoritePrefHelper<FavoriteChannelItemDTO>
) : FavoriteHandler<FavoriteChannelItemDTO> {

    /**
     * Storage key for this account's list. It is empty until setAccountId is called, and the add
     * and remove methods treat empty as no account.
     */
    private var accountId: String = ""

    override fun addFavorite(favItem: FavoriteChannelItemDTO): Boolean {
        if (accountId.isNotEmpty()) {
            val favItems = getFavorites()
            // The match is by channelCdnCode only, so the same code under another headend counts
            // as already favourited.
            val existSeries = favItems.find {
                it.channelCdnCode == favItem.channelCdnCode
            }
            if (existSeries != null) {
                // 對已收藏項目重新收藏時,
                // 先移除已收藏的同一項目,再移到第 0(最前面)
                val success = favItems.remove(existSeries)
                if (success) {
                    // Re-adding an existing channel removes the old entry and puts the new object
                    // at index 0. The size is unchanged, so the 35 cap is not checked. Example:
                    // with 35 entries and the channel at index 20, the list stays at 35 with it
                    // first.
                    favItems.add(0, favItem)
                    Log.debug(TAG, "addFavorite, move existSeries to first, existSeries = $existSeries")
                    return favoritePrefHelper.saveFavoriteDataToLocal(accountId, favItems)
                }
            }
            // 收藏上限
            if (favItems.size >= 35) {
                // A new channel is refused at 35 entries and storage is left unchanged.
                Log.error(TAG, " addFavorite, max limit, ignore")
                return false
            }
            Log.info(TAG, "addFavorite, favItem = $favItem")
            favItems.add(0, favItem)
            return favoritePrefHelper.saveFavoriteDataToLocal(accountId, favItems)
        }
        return false
    }

    /**
     * Behaves like addFavorite except when the list is full. Example: with 35 entries and a new
     * channel, index 34 is removed and the new item is inserted at 0, so the saved list is still
     * 35 long.
     */
    override fun addFavoriteWhenMaxLimitRemoveLastItem(favItem: FavoriteChannelItemDTO): Boolean {
        if (accountId.isNotEmpty()) {
            val favItems = getFavorites()
            val existSeries = favItems.find {
                it.channelCdnCode == favItem.channelCdnCode
            }
            if (existSeries != null) {
                // 對已收藏項目重新收藏時,
                // 先移除已收藏的同一項目,再移到第 0(最前面)
                val success = favItems.remove(existSeries)
                if (success) {
                    favItems.add(0, favItem)
                    Log.debug(TAG, "addFavoriteWithRemoveLastItem, move existSeries to first, existSeries = $existSeries")
                    return favoritePrefHelper.saveFavoriteDataToLocal(accountId, favItems)
                }
            }
            // 收藏上限
            if (favItems.size >= 35) {
                // 超過上限,移除最後一個
                favItems.removeAt(favItems.size - 1)
                // 將新的加到第一個位置
                favItems.add(0, favItem)
                Log.debug(TAG, "addFavoriteWithRemoveLastItem, max limit, remove last item and add favItem to first pos, favItem = $favItem")
                return favoritePrefHelper.saveFavoriteDataToLocal(accountId, favItems)
            }
            Log.info(TAG, "addFavoriteWithRemoveLastItem, favItem = $favItem")
            favItems.add(0, favItem)
            return favoritePrefHelper.saveFavoriteDataToLocal(accountId, favItems)
        }
        return false
    }

    /**
     * Checks channelCdnCode only, unlike the item overload, which also requires the same
     * headendId.
     */
    override fun hasFavorite(seriesIdOrChannelCdnCode: String): Boolean {
        val findedFavItem = getFavorites().find {
            it.channelCdnCode == seriesIdOrChannelCdnCode
        }
        return (findedFavItem != null)
    }

    /**
     * Returns false when no account is set or the channel code is not in the list.
     */
    override fun removeFavorite(favItem: FavoriteChannelItemDTO): Boolean {
        if (accountId.isNotEmpty()) {
            val favItems = getFavorites()
            val existSeries = favItems.find {
                it.channelCdnCode == favItem.channelCdnCode
            } ?: return false
            Log.info(TAG, "removeFavorite existSeries = $existSeries")
            val success = favItems.remove(existSeries)
            if (success) {
                favoritePrefHelper.saveFavoriteDataToLocal(accountId, favItems)
                return true
            }
            return false
        }
        return false
    }

    override fun hasFavorite(favItem: FavoriteChannelItemDTO): Boolean {
        val favItems = getFavorites()
        val findedFavItem = favItems.find { target ->
            Log.info(TAG, "scan $target, \n" +
                    "target $favItem")
            target.channelCdnCode == favItem.channelCdnCode &&
                    target.headendId == favItem.headendId
        }
        Log.error(TAG, "hasFavorite $findedFavItem, favItems = $favItems")
        return (findedFavItem != null)
    }

    override fun removeFavorite(
        seriesIdOrChannelCdnCode: String,
        headendId: String
    ): Boolean {
        if (accountId.isNotEmpty()) {
            val favItems = getFavorites()
            // removeAll drops every entry with this code and headend at once. When nothing
            // matched, storage is not written and false is returned.
            val success = favItems.removeAll { dto ->
                dto.channelCdnCode == seriesIdOrChannelCdnCode && dto.headendId == headendId
            }
            return if (success) {
                favoritePrefHelper.saveFavoriteDataToLocal(accountId, favItems)
            } else {
                success
            }
        }
        return false
    }

    override fun getFavorites(): ArrayList<FavoriteChannelItemDTO> {
        // Does not check accountId. A missing, empty or unreadable stored list comes back as a new
        // empty list, so callers can add to it directly.
        val favItems = favoritePrefHelper.getLocalFavoriteData(accountId)
        return favItems ?: arrayListOf()
    }

    override fun isMax(): Boolean {
        val favItems = getFavorites()
        // True at 35 or more, the bound at which addFavorite refuses.
        return (favItems.size >= 35)
    }

    override fun setAccountId(accountId: String) {
        this.accountId = accountId
    }

    companion object {
        const val TAG = "FavoriteHandlerChannelImpl"

        /** Whether the favourite item is that channel (CDN code) of that headend. */
        @JvmStatic
        fun matchesChannel(channelCdnCode: String, headendId: String, item: FavoriteChannelItemDTO): Boolean =
            item.channelCdnCode == channelCdnCode && item.headendId == headendId
    }

}
