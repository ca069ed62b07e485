/*
 * A LiTVPlayer that returns itself as its view and logs under a separate ad-player tag.
 */
package app.player4;

import android.content.Context;
import android.view.View;

import com.normedex.tyt.player.LiTVPlayer;

public final class AdPlayer extends LiTVPlayer {
    @Override
    public View getView() {
        return this;
    }

    public AdPlayer(Context context, int i) {
        super(context, null, 0);
        setLogcatTag("TYT_ADPlayer");
    }
}
