/*
 * Builds FavoriteVodUseCaseLiTVImpl objects for Dagger, keeping one Provider for each constructor
 * argument: the account holder, the config, the bulk program API, the favorite handler for
 * FavoriteItemDTO and the coroutine dispatcher. create only stores the five providers. get pulls a
 * value from every provider on each call and hands them to newInstance, which calls the
 * constructor directly. Whether two calls share dependencies depends on what each provider
 * returns, not on this class.
 */
package com.normedex.lib.domain.use_case.user.fav_vod;

import kotlinx.coroutines.CoroutineDispatcher;

import com.normedex.lib.api.ILiTVConfig;
import com.normedex.lib.api.ccc.GetBulkSimpleProgramApi;
import com.normedex.lib.api.favorite.FavoriteHandler;
import com.normedex.lib.api.favorite.obj.FavoriteItemDTO;
import com.normedex.lib.domain.account.LiTVAccountHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteVodUseCaseLiTVImpl_Factory implements Factory {
    private final Provider<LiTVAccountHolder> liTVAccountHolderProvider;

    private final Provider<ILiTVConfig> litvConfigProvider;

    private final Provider<GetBulkSimpleProgramApi> getBulkSimpleProgramApiProvider;

    private final Provider<FavoriteHandler<FavoriteItemDTO>> vodFavoriteHandlerProvider;

    private final Provider<CoroutineDispatcher> dispatcherProvider;

    public FavoriteVodUseCaseLiTVImpl_Factory(Provider<LiTVAccountHolder> liTVAccountHolderProvider,
                                              Provider<ILiTVConfig> litvConfigProvider,
                                              Provider<GetBulkSimpleProgramApi> getBulkSimpleProgramApiProvider,
                                              Provider<FavoriteHandler<FavoriteItemDTO>> vodFavoriteHandlerProvider,
                                              Provider<CoroutineDispatcher> dispatcherProvider) {
        this.liTVAccountHolderProvider = liTVAccountHolderProvider;
        this.litvConfigProvider = litvConfigProvider;
        this.getBulkSimpleProgramApiProvider = getBulkSimpleProgramApiProvider;
        this.vodFavoriteHandlerProvider = vodFavoriteHandlerProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public FavoriteVodUseCaseLiTVImpl get() {
        // Nothing is cached here, so each get call builds a new use-case object from freshly
        // requested dependencies.
        return newInstance(liTVAccountHolderProvider.get(), litvConfigProvider.get(), getBulkSimpleProgramApiProvider.get(), vodFavoriteHandlerProvider.get(), dispatcherProvider.get());
    }

    /**
     * No provider is queried at this point; values are fetched only when get runs.
     */
    public static FavoriteVodUseCaseLiTVImpl_Factory create(
            Provider<LiTVAccountHolder> liTVAccountHolderProvider, Provider<ILiTVConfig> litvConfigProvider, Provider<GetBulkSimpleProgramApi> getBulkSimpleProgramApiProvider, Provider<FavoriteHandler<FavoriteItemDTO>> vodFavoriteHandlerProvider,
            Provider<CoroutineDispatcher> dispatcherProvider) {
        return new FavoriteVodUseCaseLiTVImpl_Factory(liTVAccountHolderProvider, litvConfigProvider, getBulkSimpleProgramApiProvider, vodFavoriteHandlerProvider, dispatcherProvider);
    }

    /**
     * Lets code that already holds the five dependencies build the use case without going through
     * providers.
     */
    public static FavoriteVodUseCaseLiTVImpl newInstance(LiTVAccountHolder liTVAccountHolder,
                                                         ILiTVConfig litvConfig, GetBulkSimpleProgramApi getBulkSimpleProgramApi, FavoriteHandler<FavoriteItemDTO> vodFavoriteHandler, CoroutineDispatcher dispatcher) {
        return new FavoriteVodUseCaseLiTVImpl(liTVAccountHolder, litvConfig, getBulkSimpleProgramApi, vodFavoriteHandler, dispatcher);
    }
}
