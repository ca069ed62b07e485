package app.usecase;

import app.coroutine.ApiClient;
import com.normedex.lib.api.epg.query.EpgLineupQueryDao;
import com.normedex.lib.api.epg.query.EpgLineupQueryDaoImpl;
import kotlin.coroutines.Continuation;
import launcher.CoroutineLauncher;
import scheduler.CoroutineScopeProvider;

/**
 * Runs EPG lineup DAO queries on the coroutine dispatcher rather than the caller's context.
 */
public final class LineupLoader2 {
    public final EpgLineupQueryDao lineupDao;
    public final ApiClient dispatcher;

    public LineupLoader2(CoroutineScopeProvider coroutineScopeProvider, EpgLineupQueryDaoImpl epgLineupQueryDaoImpl) {
        this.dispatcher = coroutineScopeProvider;
        this.lineupDao = epgLineupQueryDaoImpl;
    }

    /**
     * Both strings go to LineupListQuery unchanged, and the result comes back through the
     * continuation.
     */
    public final Object loadLineup(String str, String str2, Continuation continuation) {
        return CoroutineLauncher.withContext(new LineupListQuery(this, str, str2, null), this.dispatcher, continuation);
    }
}
