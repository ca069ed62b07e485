/*
 * Builds FavoriteVodUseCaseTytLocalImpl objects for Dagger from four providers: the local
 * bookmark-and-favorite use case, the config, a ProgramListApi and a coroutine dispatcher. create
 * stores the providers. get queries all four and passes the values to newInstance, which calls the
 * constructor, so each get yields a new use case.
 */
package com.normedex.lib.domain.use_case.user.fav_vod;

import kotlinx.coroutines.CoroutineDispatcher;

import app.content.api.ProgramListApi;

import com.normedex.lib.api.ILiTVConfig;

import bookmark.LocalBookmarkAndFavUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteVodUseCaseTytLocalImpl_Factory implements Factory {
    private final Provider<LocalBookmarkAndFavUseCase> localBookmarkAndFavUseCaseProvider;

    private final Provider<ILiTVConfig> litvConfigProvider;

    /**
     * Supplies the ProgramListApi that becomes the third constructor argument.
     */
    private final Provider<ProgramListApi> ofiiiCdiContentSimpleProgramListBySeriesApiProvider;

    private final Provider<CoroutineDispatcher> dispatcherProvider;

    public FavoriteVodUseCaseTytLocalImpl_Factory(
            Provider<LocalBookmarkAndFavUseCase> localBookmarkAndFavUseCaseProvider,
            Provider<ILiTVConfig> litvConfigProvider,
            Provider<ProgramListApi> ofiiiCdiContentSimpleProgramListBySeriesApiProvider,
            Provider<CoroutineDispatcher> dispatcherProvider) {
        this.localBookmarkAndFavUseCaseProvider = localBookmarkAndFavUseCaseProvider;
        this.litvConfigProvider = litvConfigProvider;
        this.ofiiiCdiContentSimpleProgramListBySeriesApiProvider = ofiiiCdiContentSimpleProgramListBySeriesApiProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public FavoriteVodUseCaseTytLocalImpl get() {
        // Values are fetched in the same order as the constructor's parameters, once per get call,
        // with no caching.
        return newInstance(localBookmarkAndFavUseCaseProvider.get(),
                litvConfigProvider.get(), ofiiiCdiContentSimpleProgramListBySeriesApiProvider.get(), dispatcherProvider.get());
    }

    public static FavoriteVodUseCaseTytLocalImpl_Factory create(
            Provider<LocalBookmarkAndFavUseCase> localBookmarkAndFavUseCaseProvider, Provider<ILiTVConfig> litvConfigProvider, Provider<ProgramListApi> ofiiiCdiContentSimpleProgramListBySeriesApiProvider,
            Provider<CoroutineDispatcher> dispatcherProvider) {
        return new FavoriteVodUseCaseTytLocalImpl_Factory(localBookmarkAndFavUseCaseProvider, litvConfigProvider, ofiiiCdiContentSimpleProgramListBySeriesApiProvider, dispatcherProvider);
    }

    /**
     * Constructs the use case from dependencies the caller already holds and skips the providers.
     */
    public static FavoriteVodUseCaseTytLocalImpl newInstance(
            LocalBookmarkAndFavUseCase localBookmarkAndFavUseCase, ILiTVConfig litvConfig, ProgramListApi ofiiiCdiContentSimpleProgramListBySeriesApi, CoroutineDispatcher dispatcher) {
        return new FavoriteVodUseCaseTytLocalImpl(localBookmarkAndFavUseCase,
                litvConfig, ofiiiCdiContentSimpleProgramListBySeriesApi, dispatcher);
    }
}
