/*
 * Adapts two channel-matching checks to one Kotlin one-argument function. The constructor fixes a
 * key, a sub-key and a kind, and each invoke forwards both strings and the cast argument to the
 * chosen static check.
 */
package com.normedex.lib.api.favorite;

import com.normedex.lib.api.favorite.obj.FavoriteChannelItemDTO;
import com.normedex.lib.domain.use_case.user.fav_ch.FavoriteChannelUseCaseTytLocalImpl;
import com.pritedor.lib.api.user.favorite.TytFavoriteChannel;
import kotlin.jvm.functions.Function1;

// One callback shared by several callers; kind selects which channel check runs.
public final class FavoriteChannelDispatcher implements Function1<Object, Object> {
    public final int kind;

    public final String key;

    public final String subKey;

    public FavoriteChannelDispatcher(String key, String subKey, int kind) {
        this.kind = kind;
        this.key = key;
        this.subKey = subKey;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        String key = this.key;
        String subKey = this.subKey;
        // Kind 0 casts to FavoriteChannelItemDTO, and every other value casts to
        // TytFavoriteChannel. A mismatched argument throws ClassCastException, and a null argument
        // passes the cast.
        switch (kind) {
            case 0:
                return FavoriteHandlerChannelImpl.matchesChannel(key, subKey, (FavoriteChannelItemDTO) obj);
            default:
                return FavoriteChannelUseCaseTytLocalImpl.isSameHeadendAndCdn(key, subKey, (TytFavoriteChannel) obj);
        }
    }
}
