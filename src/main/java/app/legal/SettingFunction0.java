/*
 * Zero-argument function for DisplaySettingsFragment whose index selects the work. Index 0 pops
 * back to the main screen and returns Unit; any other index returns a new VolumeController.
 */
package app.legal;

import app.player2.VolumeController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingFunction0 implements Function0 {
    public final int index;
    public final DisplaySettingsFragment host;

    public SettingFunction0(DisplaySettingsFragment host, int index) {
        this.index = index;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        int i = index;
        DisplaySettingsFragment scope = host;
        switch (i) {
            case 0: {
                int x = DisplaySettingsFragment.INITIAL_VALUE;
                scope.popToMain();
                return Unit.INSTANCE;
            }
            default: {
                int x = DisplaySettingsFragment.INITIAL_VALUE;
                // Each call builds a fresh controller on the application context, which outlives
                // the fragment's activity.
                return new VolumeController(scope.requireContext().getApplicationContext());
            }
        }
    }
}
