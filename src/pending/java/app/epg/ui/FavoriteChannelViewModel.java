package app.epg.ui;

import androidx.lifecycle.ViewModelKt;

import com.normedex.lib.api.ILiTVConfig;
import com.normedex.lib.domain.use_case.user.fav_ch.FavoriteChannelUseCase;

import app.network.ErrorMapper;
import app.ui.BaseViewModel;
import app.usecase.EpgScheduleQuery;
import app.usecase.EpgScheduleQueryUseCase;

/**
 * View model holding the favorite channel use case and the shared flow of favorites.
 */
public final class FavoriteChannelViewModel extends BaseViewModel {
    public final FavoriteChannelUseCase favoriteUseCase;
    public final EpgScheduleQuery epgScheduleQuery;
    public final ILiTVConfig liTVConfig;
    public final T4.F_2 favoritesFlow;
    public final T4.z_2 favoritesFlowWrapper;

    public FavoriteChannelViewModel(FavoriteChannelUseCase favoriteUseCase, EpgScheduleQueryUseCase epgScheduleQuery, ILiTVConfig liTVConfig, ErrorMapper errorMapper) {
        super(errorMapper);
        this.favoriteUseCase = favoriteUseCase;
        this.epgScheduleQuery = epgScheduleQuery;
        this.liTVConfig = liTVConfig;
        // The wrapper on the next line is built from this flow, so this flow must be created
        // first.
        this.favoritesFlow = T4.G_2.a(0, null, 7);
        this.favoritesFlowWrapper = new T4.z_2(this.favoritesFlow);
    }

    /**
     * Starts loading the favorites in the view model scope.
     */
    public final void loadFavorites() {
        kotlinx.coroutines.CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
        FavoritesLoadContinuation task = new FavoritesLoadContinuation(this, null);
        v2.r_2.p(viewModelScope, launchContext, null, task, 2);
    }
}
