/*
 * Forwards MediaPlayer buffering percentages to the BufferingListener held by the owning player,
 * picking the player's class by kind: 0 means SystemVideoPlayer and any other value means
 * TextureVideoPlayer. kind must match the player's real class, or the cast throws
 * ClassCastException.
 */
package app.video2;

import android.media.MediaPlayer;


import app.player.BasePlayer;

public final class PlayerBufferingListener implements MediaPlayer.OnBufferingUpdateListener {

    public final int kind;
    public final BasePlayer player;

    public PlayerBufferingListener(BasePlayer player, int kind) {
        this.kind = kind;
        this.player = player;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        switch (kind) {
            case 0:
                SystemVideoPlayer systemVideoPlayer = (SystemVideoPlayer) player;
                // Keeps the callback's MediaPlayer so that SystemVideoPlayer's volume, display and
                // speed calls, which act only on that field, can reach it.
                systemVideoPlayer.mediaPlayer = mp;
                // The first argument is always 1.
                if (systemVideoPlayer.bufferingListener != null) {
                    systemVideoPlayer.bufferingListener.onBufferingUpdate(1, percent);
                }
                break;
            default:
                TextureVideoPlayer textureVideoPlayer = (TextureVideoPlayer) player;
                if (textureVideoPlayer.bufferingListener != null) {
                    textureVideoPlayer.bufferingListener.onBufferingUpdate(1, percent);
                }
                break;
        }
    }
}
