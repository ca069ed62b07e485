/*
 * Forwards MediaPlayer playback completion to the owner's completionListener as onProgress(1),
 * choosing the owner's class by kind: 0 for SystemVideoPlayer and anything else for
 * TextureVideoPlayer, whose cast fails if the player is of the other class.
 */
package app.video2;

import android.media.MediaPlayer;

import app.player.BasePlayer;

public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {

    public final int kind;
    public final BasePlayer player;

    public PlayerCompletionListener(BasePlayer player, int kind) {
        this.kind = kind;
        this.player = player;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // With no listener set, the completion is dropped silently.
        switch (kind) {
            case 0:
                SystemVideoPlayer systemVideoPlayer = (SystemVideoPlayer) player;
                if (systemVideoPlayer.completionListener != null) {
                    systemVideoPlayer.completionListener.onProgress(1);
                }
                break;
            default:
                TextureVideoPlayer textureVideoPlayer = (TextureVideoPlayer) player;
                if (textureVideoPlayer.completionListener != null) {
                    textureVideoPlayer.completionListener.onProgress(1);
                }
                break;
        }

    }
}
