/*
 * Seek bar listener for the DisplaySettingsFragment whose index picks the target: 0 drives volume
 * and logs each change, and any other index passes progress to the host's setBrightness. Touch
 * start and stop are ignored, so only progress changes act.
 */
package app.legal;

import android.widget.SeekBar;

import com.normedex.lib.utils.Log;

import app.player2.VolumeController;

public final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final int index;
    public final DisplaySettingsFragment host;

    public SeekBarChangeListener(DisplaySettingsFragment host, int index) {
        this.index = index;
        this.host = host;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public final void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        int i = index;
        DisplaySettingsFragment scope = host;
        switch (i) {
            case 0: {
                Log.e(
                    "FragmentSetting",
                    "onProgressChanged(" + progress + ", " + fromUser + ")"
                );
                // Keeps the volume slider at progress and sets the volume percent. Any
                // exception is swallowed, so a failure just leaves the value unchanged.
                try {
                    // The progress value is used unchanged as the volume percent, so a bar at 40
                    // sets 40.
                    scope.binding.volumeSlider.setProgress(progress);
                    ((VolumeController) scope.brightnessLevel.getValue())
                        .setVolumePercent(progress);
                } catch (Exception e) {
                }
                return;
            }
            default: {
                // Called for user and programmatic changes alike, since fromUser is not checked.
                scope.setBrightness(progress);
                return;
            }
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar bar) {
    }
}
