package app.layout;

import android.view.ViewTreeObserver;

import com.normedex.tyt.player.LiTVPlayer;

/**
 * Layout pass listener of a player. Kind 4 (LiTVPlayer.applyFullSizeLayout): once the full-size
 * layout is done it removes itself and applies the player's aspect ratio again, now that the
 * player has its measured size.
 */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final LiTVPlayer player;
    public final int kind;

    public GlobalLayoutListener(LiTVPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public final void onGlobalLayout() {
        player.multiPlayer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        player.multiPlayer.setAspectRatio(player.aspectRatio.value);
    }
}
