/*
 * Minimal view model that passes the error mapper to BaseViewModel and keeps the channel data
 * source given at construction.
 */
package app.epg.ui;

import app.player5.ChannelDataSource;
import app.network.ErrorMapper;
import app.ui.BaseViewModel;

/**
 * View model holding the channel data source.
 */
public final class FavoriteChannelViewModelBase extends BaseViewModel {
    public final ChannelDataSource dataSource;

    public FavoriteChannelViewModelBase(ChannelDataSource repository, ErrorMapper errorMapper) {
        super(errorMapper);
        this.dataSource = repository;
    }
}
