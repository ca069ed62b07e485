/*
 * Passes MediaPlayer errors to the owner's errorListener by calling its onInfo(1, what, extra),
 * with kind 0 selecting SystemVideoPlayer and any other value TextureVideoPlayer.
 */
package app.video2;

import android.media.MediaPlayer;

import app.player.BasePlayer;

public final class PlayerErrorListener implements MediaPlayer.OnErrorListener {

    public final int kind;
    public final BasePlayer player;

    public PlayerErrorListener(BasePlayer player, int kind) {
        this.kind = kind;
        this.player = player;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        switch (kind) {
            case 0:
                SystemVideoPlayer systemVideoPlayer = (SystemVideoPlayer) player;
                // Returning false, as happens with no listener, tells MediaPlayer the error was
                // not handled, so it goes on to call its OnCompletionListener.
                return systemVideoPlayer.errorListener != null && systemVideoPlayer.errorListener.onInfo(1, what, extra);
            default:
                TextureVideoPlayer textureVideoPlayer = (TextureVideoPlayer) player;
                return textureVideoPlayer.errorListener != null && textureVideoPlayer.errorListener.onInfo(1, what, extra);
        }
    }
}
