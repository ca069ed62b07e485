/*
 * Declares the favorite-VOD operations as suspend calls: listing programs (all, or filtered by a
 * topic id), listing items, adding, checking, removing one favorite or a batch of Meta entries,
 * and checking the favorites limit. Every result is typed Any?, so each caller must cast to the
 * type it expects.
 */
package com.normedex.lib.domain.use_case.user.fav_vod

import com.pritedor.lib.api.sections.obj.Meta
import com.pritedor.lib.api.user.favorite.TytFavoriteVod

import java.util.ArrayList

interface FavoriteVodUseCase {

    suspend fun getPrograms(): Any?

    suspend fun getPrograms(filterTopicId: String): Any?

    suspend fun getItems(): Any?

    suspend fun addFav(favoriteItemDTO: TytFavoriteVod): Any?

    suspend fun removeFav(seriesId: String): Any?

    suspend fun hasFavorite(seriesId: String): Any?

    suspend fun removeFav(favoriteItemDTO: TytFavoriteVod): Any?

    suspend fun removeFavorites(onRemoveList: ArrayList<Meta>): Any?

    suspend fun isMaxLimit(): Any?
}
