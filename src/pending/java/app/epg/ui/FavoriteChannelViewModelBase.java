package app.epg.ui;

import data.ChannelDataRepository;
import app.player5.ChannelDataSource;
import app.network.ErrorMapper;
import app.ui.BaseViewModel;

/**
 * View model holding the channel data source.
 */
public final class FavoriteChannelViewModelBase extends BaseViewModel {
    public final ChannelDataSource dataSource;

    public FavoriteChannelViewModelBase(ChannelDataRepository repository, ErrorMapper errorMapper) {
        super(errorMapper);
        // The repository is stored in a ChannelDataSource field, so ChannelDataRepository must be
        // assignable to that type.
        this.dataSource = repository;
    }
}
