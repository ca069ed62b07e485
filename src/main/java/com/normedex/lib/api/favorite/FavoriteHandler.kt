package com.normedex.lib.api.favorite

/**
 * The favourites of one account, kept on the device: VOD series or channels (ITEM), newest first,
 * up to a maximum count.
 */
interface FavoriteHandler<ITEM> {
    fun addFavorite(favItem: ITEM): Boolean

    /** Like addFavorite, but at the maximum the oldest item makes room. */
    fun addFavoriteWhenMaxLimitRemoveLastItem(favItem: ITEM): Boolean

    fun hasFavorite(seriesIdOrChannelCdnCode: String): Boolean

    fun hasFavorite(favItem: ITEM): Boolean

    fun removeFavorite(favItem: ITEM): Boolean

    fun removeFavorite(seriesIdOrChannelCdnCode: String, headendId: String): Boolean

    fun getFavorites(): ArrayList<ITEM>

    fun isMax(): Boolean

    /** The account whose favourites are read and written; none until set. */
    fun setAccountId(accountId: String)
}
