/*
 * Callback for DisplaySettingsFragment whose index picks what the value means: 0 a loaded quality
 * option, 1 a scale option, 2 the stored switch state, and any other index a switch change to
 * save. Cases 0 to 2 update row text, tags or the switch. Case 2 also installs a new instance with
 * index 3 as the switch listener, which then launches a view model coroutine for each change.
 */
package app.legal;

import androidx.lifecycle.ViewModelKt;

import launcher.CoroutineLauncher;
import app.player4.LabeledOption;
import resolution.StreamInfo;

import kotlin.Unit;
import callback.AdCallback;

public final class SettingStateObserver implements AdCallback {
    public final int index;
    public final DisplaySettingsFragment host;

    public SettingStateObserver(DisplaySettingsFragment host, int index) {
        this.index = index;
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = index;
        DisplaySettingsFragment scope = host;
        switch (i) {
            case 0: {
                StreamInfo info = (StreamInfo) obj;
                int x = DisplaySettingsFragment.INITIAL_VALUE;
                // A null quality leaves the row and audioHelper unchanged.
                if (info != null) {
                    scope.audioHelper = info;
                    scope.binding.resolutionRow.setRightSubText(info.fakeResolutionName);
                    scope.binding.resolutionRow.setTag(info);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                LabeledOption opt = (LabeledOption) obj;
                int x = DisplaySettingsFragment.INITIAL_VALUE;
                scope.currentOption = opt;
                scope.binding.scaleRow.setRightSubText(opt.label);
                scope.binding.scaleRow.setTag(opt);
                return Unit.INSTANCE;
            }
            case 2: {
                boolean enabled = ((Boolean) obj).booleanValue();
                // On the first call no listener is attached yet, so applying the loaded value here
                // cannot reach case 3.
                scope.binding.switchRow.setSwitchIconChecked(enabled);
                scope.binding.switchRow.setOnSwitchIconChangeListener(
                    new SettingStateObserver(scope, 3)
                );
                return Unit.INSTANCE;
            }
            default: {
                // The value must be a non-null Boolean; unboxing null throws.
                boolean flag = ((Boolean) obj).booleanValue();
                int x = DisplaySettingsFragment.INITIAL_VALUE;
                SettingViewModel vm = scope.getViewModel();
                vm.getClass();
                CoroutineLauncher.launch(
                    ViewModelKt.getViewModelScope(vm),
                    null, null,
                    new MidrollRollType(flag, vm, null),
                    3
                );
                return Unit.INSTANCE;
            }
        }
    }
}
