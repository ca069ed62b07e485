/*
 * Runs when a MediaPlayer finishes preparing. It attaches seek, info, video-size and buffering
 * adapters built with the same kind, then calls the owner's preparedListener. kind 0 treats the
 * owner as SystemVideoPlayer and first stores the callback's MediaPlayer in it. Any other kind
 * treats the owner as TextureVideoPlayer, registers the adapters on that player's own mediaPlayer
 * and starts playback, which TextureVideoPlayer.start() relies on after it calls prepare(). Each
 * preparation builds new adapters that replace those set before.
 */
package app.video2;

import android.media.MediaPlayer;

import app.player.BasePlayer;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {

    public final int kind;
    public final BasePlayer player;

    public PlayerPreparedListener(BasePlayer player, int kind) {
        this.kind = kind;
        this.player = player;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        switch (kind) {
            case 0:
                SystemVideoPlayer systemVideoPlayer = (SystemVideoPlayer) player;
                // Stored before the null checks below, so all of them test this same reference.
                systemVideoPlayer.mediaPlayer = mp;
                if (mp != null) {
                    mp.setOnSeekCompleteListener(new PlayerSeekListener(systemVideoPlayer, 0));
                }
                if (systemVideoPlayer.mediaPlayer != null) {
                    systemVideoPlayer.mediaPlayer.setOnInfoListener(new PlayerInfoListener(systemVideoPlayer, 0));
                }
                if (systemVideoPlayer.mediaPlayer != null) {
                    systemVideoPlayer.mediaPlayer.setOnVideoSizeChangedListener(new PlayerVideoSizeListener(systemVideoPlayer, 0));
                }
                if (systemVideoPlayer.mediaPlayer != null) {
                    systemVideoPlayer.mediaPlayer.setOnBufferingUpdateListener(new PlayerBufferingListener(systemVideoPlayer, 0));
                }
                // Notified last, so a callback that seeks or queries the player already has the
                // adapters in place.
                if (systemVideoPlayer.preparedListener != null) {
                    systemVideoPlayer.preparedListener.onPrepared();
                }
                break;
            default:
                TextureVideoPlayer textureVideoPlayer = (TextureVideoPlayer) player;
                int currVideoState = TextureVideoPlayer.MODE_DEFAULT;
                if (textureVideoPlayer.mediaPlayer != null) {
                    textureVideoPlayer.mediaPlayer.setOnSeekCompleteListener(new PlayerSeekListener(textureVideoPlayer, 1));
                }
                if (textureVideoPlayer.mediaPlayer != null) {
                    textureVideoPlayer.mediaPlayer.setOnInfoListener(new PlayerInfoListener(textureVideoPlayer, 1));
                }
                if (textureVideoPlayer.mediaPlayer != null) {
                    textureVideoPlayer.mediaPlayer.setOnVideoSizeChangedListener(new PlayerVideoSizeListener(textureVideoPlayer, 1));
                }
                if (textureVideoPlayer.mediaPlayer != null) {
                    textureVideoPlayer.mediaPlayer.setOnBufferingUpdateListener(new PlayerBufferingListener(textureVideoPlayer, 1));
                }
                // Playback begins here on the callback's player; TextureVideoPlayer.start() only
                // calls prepare().
                mp.start();
                if (textureVideoPlayer.preparedListener != null) {
                    textureVideoPlayer.preparedListener.onPrepared();
                }
                break;
        }
    }
}
