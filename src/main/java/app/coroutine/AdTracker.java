package app.coroutine;

import app.exo.AdStartedEvent;
import player.texture.SurfaceTextureMediaPlayer;
import player.texture.VideoPlayerInterface;

/**
 * Static helpers.
 */
public final class AdTracker {
    private AdTracker() {
    }

    /** The low 16 bits of a value, as an unsigned number (a zip entry's raw DOS time word). */
    public static long toUnsignedShort(long value) {
        return value & 0xFFFFL;
    }

    /**
     * Index in the player's track info of its selected track of the type (1 video, 2 audio), or -1
     * when the player does not tell.
     */
    public static int getSelectedTrack(VideoPlayerInterface player, int trackType) {
        if (player instanceof SurfaceTextureMediaPlayer) {
            return getSelectedTrack(((SurfaceTextureMediaPlayer) player).player, trackType);
        }
        if (player instanceof AdStartedEvent) {
            return ((AdStartedEvent) player).getSelectedTrack(trackType);
        }
        return -1;
    }
}
