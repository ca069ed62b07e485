/*
 * Runs program loading and bookmark saving on its own main-thread coroutine scope, and holds the
 * stores, config, service and error mapper that those tasks use. requestPlayUrl checks the asset
 * id synchronously, then runs the URL lookup in a coroutine. Uncaught exceptions from that
 * coroutine go through PlayerErrorHandler to the same callback the lookup was given.
 */
package app.player4;

import app.bookmark.BookmarkRepository;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineScope;
import app.usecase.MultiArgFetcher;
import app.usecase.SettingStore;
import app.usecase.TytPrefUtils;
import app.network.ErrorMapper;
import mobile.MobileProgramInfo;
import callback.AdCallback;
import kotlin.jvm.functions.Function2;

import com.normedex.lib.api.ApiException;
import com.normedex.lib.api.ILiTVConfig;

import launcher.CoroutineLauncher;

public final class ProgramRepository implements ProgramSource {
    public final BookmarkRepository cacheStore;
    public final ILiTVConfig config;
    public final CoroutineScope coroutineScope;
    public final TytPrefUtils localStore;
    public final SettingStore requestCache;
    public final ErrorMapper errorCodes;
    public final MultiArgFetcher dataSource;

    public ProgramRepository(SettingStore updatePriceZoneMapState, ILiTVConfig liTVConfig, BookmarkRepository cacheStore, MultiArgFetcher vodService, ErrorMapper errorCodes, TytPrefUtils localStore) {
        this.dataSource = vodService;
        this.config = liTVConfig;
        this.errorCodes = errorCodes;
        this.requestCache = updatePriceZoneMapState;
        this.cacheStore = cacheStore;
        this.localStore = localStore;

        // MainScope runs on the main dispatcher with a supervisor job, so one failed task does not
        // cancel the others in this scope.
        this.coroutineScope = CoroutineScopeKt.MainScope();
    }

    public final void requestPlayUrl(MobileProgramInfo program, Function2 loadProgramAsync) throws ApiException {
        String assetId = program.getAssetId();
        // A missing or empty asset id fails at once with error 5021, thrown to the caller instead
        // of being sent to the callback.
        if (assetId == null || assetId.length() == 0) {
            throw new ApiException(this.errorCodes.buildError(5021, ""));
        }

        // Failures in the launched task reach loadProgramAsync as (null, error), so the same
        // callback also receives errors.
        PlayerErrorHandler vodPlayerErrorHandler = new PlayerErrorHandler(loadProgramAsync, this);
        LoadServiceUrlTask task = new LoadServiceUrlTask(this, program, assetId, loadProgramAsync);
        CoroutineLauncher.launch(this.coroutineScope, vodPlayerErrorHandler, null, task, 2);
    }

    /**
     * Saves the bookmark of the program at position (at 0 when fromStart, once it was played to
     * the end); onComplete gets the result.
     */
    public final void saveBookmark(long position, MobileProgramInfo program, boolean fromStart, long duration, AdCallback onComplete) {
        CoroutineLauncher.launch(this.coroutineScope, null, null, new AddBookmarkTask(fromStart, position, program, duration, onComplete, this), 3);
    }
}
