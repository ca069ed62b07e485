/*
 * Dagger factory that stores five providers and, on each get, resolves them all and passes the
 * results to newInstance, building a new FavoriteChannelUseCaseImpl every time.
 */
package com.normedex.lib.domain.use_case.user.fav_ch;

import kotlinx.coroutines.CoroutineDispatcher;

import com.normedex.lib.api.ILiTVConfig;
import com.normedex.lib.api.epg.query.EpgLineupQueryDao;
import com.normedex.lib.api.favorite.FavoriteHandler;
import com.normedex.lib.api.favorite.obj.FavoriteChannelItemDTO;
import com.normedex.lib.domain.account.LiTVAccountHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteChannelUseCaseImpl_Factory implements Factory {
    private final Provider dispatcherProvider;
    private final Provider epgLineupQueryDaoProvider;
    private final Provider favoriteHandlerProvider;
    private final Provider liTVAccountHolderProvider;
    private final Provider litvConfigProvider;

    /**
     * The parameter order is account holder, lineup DAO, favorite handler, config, then
     * dispatcher, matching newInstance rather than the field order. Providers passed in a
     * different order compile but fail at get.
     */
    public FavoriteChannelUseCaseImpl_Factory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        this.liTVAccountHolderProvider = provider;
        this.epgLineupQueryDaoProvider = provider2;
        this.favoriteHandlerProvider = provider3;
        this.litvConfigProvider = provider4;
        this.dispatcherProvider = provider5;
    }

    public static FavoriteChannelUseCaseImpl_Factory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        return new FavoriteChannelUseCaseImpl_Factory(provider, provider2, provider3, provider4, provider5);
    }

    public static FavoriteChannelUseCaseImpl newInstance(LiTVAccountHolder liTVAccountHolder, EpgLineupQueryDao epgLineupQueryDao, FavoriteHandler<FavoriteChannelItemDTO> favoriteHandler, ILiTVConfig iLiTVConfig, CoroutineDispatcher dispatcher) {
        return new FavoriteChannelUseCaseImpl(liTVAccountHolder, epgLineupQueryDao, favoriteHandler, iLiTVConfig, dispatcher);
    }

    @Override
    public FavoriteChannelUseCaseImpl get() {
        // The raw casts are unchecked. A provider returning the wrong type throws
        // ClassCastException here, and the FavoriteHandler cast drops its FavoriteChannelItemDTO
        // type argument.
        return newInstance((LiTVAccountHolder) this.liTVAccountHolderProvider.get(), (EpgLineupQueryDao) this.epgLineupQueryDaoProvider.get(), (FavoriteHandler) this.favoriteHandlerProvider.get(), (ILiTVConfig) this.litvConfigProvider.get(), (CoroutineDispatcher) this.dispatcherProvider.get());
    }
}
