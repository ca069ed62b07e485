/*
 * Declares suspending operations on favorite channels: listing them, looking them up by headend,
 * checking the limit and whether a channel is a favorite, and adding or removing channels. Most
 * results are typed Any, so callers must cast them.
 */
package com.normedex.lib.domain.use_case.user.fav_ch

import com.pritedor.lib.api.sections.obj.Meta
import com.pritedor.lib.api.user.favorite.TytFavoriteChannel
import java.util.ArrayList

interface FavoriteChannelUseCase {
    suspend fun getItems(): Any?
    suspend fun getMetasForMobile(headendId: String): Any?
    suspend fun isMaxLimit(): Any
    suspend fun hasFavorite(favItem: TytFavoriteChannel): Any
    suspend fun getLineups(headendId: String): Any?
    suspend fun removeFav(headendId: String, cdnCode: String): Any
    suspend fun removeFav(favoriteItemDTO: TytFavoriteChannel): Any
    suspend fun addFav(favoriteItemDTO: TytFavoriteChannel): Any
    /**
     * Bulk removal takes Meta items, not TytFavoriteChannel.
     */
    suspend fun removeFavorites(onRemoveList: ArrayList<Meta>): Any

}
