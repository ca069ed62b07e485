/*
 * Reports new video dimensions to the owner's sizeChangedListener, choosing SystemVideoPlayer for
 * kind 0 and TextureVideoPlayer for any other kind.
 */
package app.video2;

import android.media.MediaPlayer;

import app.player.BasePlayer;

public final class PlayerVideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {

    public final int kind;
    public final BasePlayer player;

    public PlayerVideoSizeListener(BasePlayer player, int kind) {
        this.kind = kind;
        this.player = player;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        switch (kind) {
            case 0:
                SystemVideoPlayer systemVideoPlayer = (SystemVideoPlayer) player;
                if (systemVideoPlayer.sizeChangedListener != null) {
                    // The MediaPlayer callback carries only width and height, so the last two
                    // arguments are passed as 0; a 1920x1080 video arrives as (1, 1920, 1080, 0,
                    // 0).
                    systemVideoPlayer.sizeChangedListener.onVideoSizeChanged(1, width, height, 0, 0);
                }
                break;
            default:
                TextureVideoPlayer textureVideoPlayer = (TextureVideoPlayer) player;
                if (textureVideoPlayer.sizeChangedListener != null) {
                    textureVideoPlayer.sizeChangedListener.onVideoSizeChanged(1, width, height, 0, 0);
                }
                break;
        }
    }
}
