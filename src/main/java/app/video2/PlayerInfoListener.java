/*
 * Passes MediaPlayer info events to the owner's infoListener by calling its onError(1, what,
 * extra); kind 0 selects SystemVideoPlayer and any other value selects TextureVideoPlayer.
 */
package app.video2;

import android.media.MediaPlayer;

import app.player.BasePlayer;

public final class PlayerInfoListener implements MediaPlayer.OnInfoListener {

    public final int kind;
    public final BasePlayer player;

    public PlayerInfoListener(BasePlayer player, int kind) {
        this.kind = kind;
        this.player = player;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        switch (kind) {
            case 0:
                SystemVideoPlayer systemVideoPlayer = (SystemVideoPlayer) player;
                // With no infoListener, the event is reported as not handled by returning false.
                return systemVideoPlayer.infoListener != null && systemVideoPlayer.infoListener.onError(1, what, extra);
            default:
                TextureVideoPlayer textureVideoPlayer = (TextureVideoPlayer) player;
                return textureVideoPlayer.infoListener != null && textureVideoPlayer.infoListener.onError(1, what, extra);
        }
    }
}
