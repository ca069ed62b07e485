/*
 * Forwards MediaPlayer seek completion to the owner's seekListener as onSeekComplete(1). The owner
 * is cast to SystemVideoPlayer when kind is 0 and to TextureVideoPlayer otherwise.
 */
package app.video2;

import android.media.MediaPlayer;

import app.player.BasePlayer;

public final class PlayerSeekListener implements MediaPlayer.OnSeekCompleteListener {

    public final int kind;
    public final BasePlayer player;

    public PlayerSeekListener(BasePlayer player, int kind) {
        this.kind = kind;
        this.player = player;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        switch (kind) {
            case 0:
                SystemVideoPlayer systemVideoPlayer = (SystemVideoPlayer) player;
                // Like the buffering adapter, this refreshes SystemVideoPlayer's stored
                // MediaPlayer from the callback, because that class never assigns the field
                // itself.
                systemVideoPlayer.mediaPlayer = mp;
                if (systemVideoPlayer.seekListener != null) {
                    systemVideoPlayer.seekListener.onSeekComplete(1);
                }
                break;
            default:
                TextureVideoPlayer textureVideoPlayer = (TextureVideoPlayer) player;
                if (textureVideoPlayer.seekListener != null) {
                    textureVideoPlayer.seekListener.onSeekComplete(1);
                }
                break;
        }
    }
}
