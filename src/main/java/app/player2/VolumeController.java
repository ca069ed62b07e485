/*
 * Reads and sets the music stream volume as a 0–100 percentage, scaling against the stream's
 * maximum level fetched once at construction.
 */
package app.player2;

import android.content.Context;
import android.media.AudioManager;

public final class VolumeController {
    public final AudioManager audioManager;
    public final int maxVolume;
    public final int streamType;

    public VolumeController(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        streamType = AudioManager.STREAM_MUSIC;
        maxVolume = audioManager.getStreamMaxVolume(streamType);
    }

    public final int getVolumePercent() {
        // Example: level 7 of max 15 gives 700/15 = 46.67, which rounds to 47; the clamp keeps
        // results within 0–100.
        int round = Math.round((audioManager.getStreamVolume(streamType) * 100.0f) / maxVolume);
        if (round < 0) {
            return 0;
        }
        if (round > 100) {
            return 100;
        }
        return round;
    }

    public final void setVolumePercent(int percent) {
        // Percentages outside 0–100 are ignored. Ceil rounds up, so 50% of max 15 sets level 8
        // rather than 7.
        if (percent >= 0 && percent <= 100) {
            int ceil = (int) Math.ceil(maxVolume * (percent / 100.0f));
            audioManager.setStreamVolume(streamType, ceil, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
        }
    }
}
