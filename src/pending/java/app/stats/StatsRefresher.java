/*
 * A Handler bound to the main looper, so each refresh writes the table's rows on the UI thread.
 * Each MSG_REFRESH that arrives reads the duration and video size from the table's player and
 * queues the next refresh. One message sent to it therefore starts a loop that ends once the
 * table's player is null.
 */
package app.stats;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.video.StatsTable;
import com.normedex.tyt.mobile.R;
import player.texture.VideoPlayerInterface;

/**
 * Refreshes a StatsTable from its player: each MSG_REFRESH writes the rows again and queues the
 * next refresh REFRESH_INTERVAL_MS later, until no player is set.
 */
public final class StatsRefresher extends Handler {
    public static final int MSG_REFRESH = 1;
    public static final long REFRESH_INTERVAL_MS = 500L;

    public final StatsTable table;

    public StatsRefresher(StatsTable table) {
        super(Looper.getMainLooper());
        this.table = table;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != MSG_REFRESH) {
            return;
        }
        VideoPlayerInterface player = table.player;
        if (player == null) {
            return;
        }
        StatsTable.setRowValue(table, R.string.app_player_mediainfo_duration, StatsTable.formatDuration(player.getDuration()));
        // Shows as, for example, "1280 x 720" for a stream 1280 wide and 720 high.
        StatsTable.setRowValue(table, R.string.app_player_mediainfo_stream_codec_resolution,
                player.getVideoWidth() + " x " + player.getVideoHeight());
        // Clearing queued refreshes first leaves a single refresh pending, even when another
        // MSG_REFRESH was also sent from outside.
        removeMessages(MSG_REFRESH);
        sendEmptyMessageDelayed(MSG_REFRESH, REFRESH_INTERVAL_MS);
    }
}
