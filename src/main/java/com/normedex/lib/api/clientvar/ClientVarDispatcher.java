/*
 * Adapts three series-matching checks to one Kotlin one-argument function. The constructor fixes a
 * key and a kind, and each invoke passes that key and the cast argument to the chosen static
 * check, returning its result unchanged.
 */
package com.normedex.lib.api.clientvar;

import com.normedex.lib.api.clientvar.obj.BookmarkItemDTO;
import com.normedex.lib.api.favorite.FavoriteHandlerVodImpl;
import com.normedex.lib.api.favorite.obj.FavoriteItemDTO;
import com.normedex.lib.domain.use_case.user.fav_vod.FavoriteVodUseCaseTytLocalImpl;
import com.pritedor.lib.api.user.favorite.TytFavoriteVod;
import kotlin.jvm.functions.Function1;

// One callback shared by several callers; kind selects which series check runs.
public final class ClientVarDispatcher implements Function1<Object, Object> {
    public final int kind;

    public final String key;

    public ClientVarDispatcher(String key, int kind) {
        this.kind = kind;
        this.key = key;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        String key = this.key;
        // Kind 0 expects a BookmarkItemDTO and kind 1 a FavoriteItemDTO. Every other value,
        // negatives included, falls to the TytFavoriteVod check. An argument of the wrong type
        // throws ClassCastException at the cast.
        switch (kind) {
            case 0:
                return BookmarkHandler.isSameSeries(key, (BookmarkItemDTO) obj);
            case 1:
                return FavoriteHandlerVodImpl.matchesSeries(key, (FavoriteItemDTO) obj);
            default:
                return FavoriteVodUseCaseTytLocalImpl.isSameSeries(key, (TytFavoriteVod) obj);
        }
    }
}
