/*
 * Holds the favorite channel use case, an EPG schedule query and the config, and publishes
 * favorites through a shared flow that is exposed read-only. loadFavorites starts a
 * FavoritesLoadContinuation in the view model scope, which is cancelled when the view model is
 * cleared, so a load does not outlive it.
 */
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
    public final kotlinx.coroutines.flow.MutableSharedFlow favoritesFlow;
    public final kotlinx.coroutines.flow.SharedFlow favoritesFlowWrapper;

    public FavoriteChannelViewModel(FavoriteChannelUseCase favoriteUseCase, EpgScheduleQueryUseCase epgScheduleQuery, ILiTVConfig liTVConfig, ErrorMapper errorMapper) {
        super(errorMapper);
        this.favoriteUseCase = favoriteUseCase;
        this.epgScheduleQuery = epgScheduleQuery;
        this.liTVConfig = liTVConfig;
        // No replay and no buffer: favorites emitted while nothing collects are lost, and emit
        // suspends until each collector has taken the value.
        this.favoritesFlow = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        this.favoritesFlowWrapper = kotlinx.coroutines.flow.FlowKt.asSharedFlow(this.favoritesFlow);
    }

    /**
     * Starts loading the favorites in the view model scope.
     */
    public final void loadFavorites() {
        kotlinx.coroutines.CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
        // A new task is built for each call because a suspend lambda instance carries its own
        // state.
        FavoritesLoadContinuation task = new FavoritesLoadContinuation(this, null);
        launcher.CoroutineLauncher.launch(viewModelScope, null, null, task, 3);
    }
}
