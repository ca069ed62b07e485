package com.normedex.lib.api.favorite.obj

import com.pritedor.lib.api.user.favorite.TytFavoriteVod

/**
 * A favourite VOD series as the favourite handler stores it: the fields of TytFavoriteVod.
 */
class FavoriteItemDTO : TytFavoriteVod() {
    /** True for the same series; an empty seriesId matches nothing. */
    fun isSameSeries(other: FavoriteItemDTO): Boolean {
        return seriesId.isNotEmpty() && seriesId == other.seriesId
    }
}
