package app.usecase;

import kotlinx.coroutines.CoroutineDispatcher;
import com.normedex.lib.api.epg.query.EpgLineupQueryDao;
import com.normedex.lib.api.epg.query.EpgLineupQueryDaoImpl;
import kotlin.coroutines.Continuation;
import com.normedex.lib.api.epg.obj.EpgLineupDTO;
import java.util.List;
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
    public final Object loadLineup(String str, String str2, Continuation<? super List<EpgLineupDTO>> continuation) {
        return CoroutineLauncher.runIn((scope, cont) -> new LineupListQuery(this, str, str2).load(cont), this.dispatcher, (Continuation) continuation);
    }

    /**
     * The lineup entries of the headend whose CDN codes are in cdnCodes; empty when the query fails.
     */
    public final Object queryLineups(String headendId, List<String> cdnCodes, Continuation<? super List<EpgLineupDTO>> continuation) {
        return CoroutineLauncher.runIn((scope, cont) -> new LineupsByIdsQuery(this, headendId, cdnCodes).load(cont), this.dispatcher, (Continuation) continuation);
    }

    /**
     * All lineup entries of the headend; empty when the query fails.
     */
    public final Object loadLineups(String headendId, Continuation<? super List<EpgLineupDTO>> continuation) {
        return CoroutineLauncher.runIn((scope, cont) -> new LineupQuery(this, headendId).load(cont), this.dispatcher, (Continuation) continuation);
    }

    /**
     * The lineup entries of the headend whose channel name matches; empty when the query fails.
     */
    public final Object search(String channelName, String headendId, Continuation<? super List<EpgLineupDTO>> continuation) {
        return CoroutineLauncher.runIn((scope, cont) -> new LineupSearchQuery(this, channelName, headendId).load(cont), this.dispatcher, (Continuation) continuation);
    }
}
