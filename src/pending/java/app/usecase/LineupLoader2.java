package app.usecase;

import kotlinx.coroutines.CoroutineDispatcher;
import com.normedex.lib.api.epg.query.EpgLineupQueryDao;
import com.normedex.lib.api.epg.query.EpgLineupQueryDaoImpl;
import kotlin.coroutines.Continuation;
import launcher.CoroutineLauncher;

/**
 * Runs EPG lineup DAO queries on the coroutine dispatcher rather than the caller's context.
 */
public final class LineupLoader2 {
    public final EpgLineupQueryDao lineupDao;
    public final CoroutineDispatcher dispatcher;

    public LineupLoader2(CoroutineDispatcher coroutineScopeProvider, EpgLineupQueryDaoImpl epgLineupQueryDaoImpl) {
        this.dispatcher = coroutineScopeProvider;
        this.lineupDao = epgLineupQueryDaoImpl;
    }

    /**
     * Both strings go to LineupListQuery unchanged, and the result comes back through the
     * continuation.
     */
    public final Object loadLineup(String str, String str2, Continuation<? super java.util.List<com.normedex.lib.api.epg.obj.EpgLineupDTO>> continuation) {
        return CoroutineLauncher.runOn(new LineupListQuery(this, str, str2, null), this.dispatcher, continuation);
    }
}
