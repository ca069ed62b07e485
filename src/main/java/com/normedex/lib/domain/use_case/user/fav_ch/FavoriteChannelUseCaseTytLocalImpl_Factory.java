/*
 * Dagger factory that keeps four providers and, on each get, resolves them and passes the results
 * to newInstance, building a new FavoriteChannelUseCaseTytLocalImpl every time.
 */
package com.normedex.lib.domain.use_case.user.fav_ch;

import kotlinx.coroutines.CoroutineDispatcher;

import com.normedex.lib.api.ILiTVConfig;
import com.normedex.lib.api.epg.query.EpgLineupQueryDao;

import bookmark.LocalBookmarkAndFavUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteChannelUseCaseTytLocalImpl_Factory implements Factory {
    private final Provider dispatcherProvider;
    private final Provider epgLineupQueryDaoProvider;
    private final Provider litvConfigProvider;
    private final Provider localBookmarkAndFavUseCaseProvider;

    /**
     * The parameter order is lineup DAO, local bookmark-and-favourite use case, config, then
     * dispatcher, which differs from the field order. Only this order makes the casts in get
     * succeed.
     */
    public FavoriteChannelUseCaseTytLocalImpl_Factory(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        this.epgLineupQueryDaoProvider = provider;
        this.localBookmarkAndFavUseCaseProvider = provider2;
        this.litvConfigProvider = provider3;
        this.dispatcherProvider = provider4;
    }

    public static FavoriteChannelUseCaseTytLocalImpl_Factory create(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        return new FavoriteChannelUseCaseTytLocalImpl_Factory(provider, provider2, provider3, provider4);
    }

    public static FavoriteChannelUseCaseTytLocalImpl newInstance(EpgLineupQueryDao epgLineupQueryDao, LocalBookmarkAndFavUseCase localBookmarkAndFavUseCase, ILiTVConfig iLiTVConfig, CoroutineDispatcher dispatcher) {
        return new FavoriteChannelUseCaseTytLocalImpl(epgLineupQueryDao, localBookmarkAndFavUseCase, iLiTVConfig, dispatcher);
    }

    @Override
    public FavoriteChannelUseCaseTytLocalImpl get() {
        // Every provider is queried again on each call, and a wrongly typed result throws
        // ClassCastException at its cast.
        return newInstance((EpgLineupQueryDao) this.epgLineupQueryDaoProvider.get(), (LocalBookmarkAndFavUseCase) this.localBookmarkAndFavUseCaseProvider.get(), (ILiTVConfig) this.litvConfigProvider.get(), (CoroutineDispatcher) this.dispatcherProvider.get());
    }
}
