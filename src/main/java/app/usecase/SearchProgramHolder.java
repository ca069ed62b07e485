/*
 * Plain holder for a search program repository, the config and a dispatcher. It has no behaviour
 * of its own; all three are public final fields set once.
 */
package app.usecase;

import com.normedex.lib.api.ILiTVConfig;
import com.normedex.lib.api.ccc.repo.SearchProgramRepository;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SearchProgramHolder {
    public final CoroutineDispatcher dispatcher;
    public final ILiTVConfig config;
    public final SearchProgramRepository repository;

    public SearchProgramHolder(SearchProgramRepository repository,
                               ILiTVConfig config,
                               CoroutineDispatcher dispatcher) {
        this.repository = repository;
        this.config = config;
        this.dispatcher = dispatcher;
    }
}
