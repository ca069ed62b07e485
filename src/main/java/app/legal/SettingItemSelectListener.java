/*
 * Item-selection callback for the option list on DisplaySettingsFragment: index 0 handles quality
 * choices, and any other index handles scale choices. Each branch hides the panel, records the
 * tagged option on the fragment and updates the matching row's text and tag. It then starts a
 * coroutine in the view model's scope to act on the choice.
 */
package app.legal;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import launcher.CoroutineLauncher;
import app.player4.LabeledOption;
import app.layout.filter.CheckItem;
import resolution.StreamInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingItemSelectListener implements Function2 {
    public final int index;
    public final DisplaySettingsFragment host;

    public SettingItemSelectListener(DisplaySettingsFragment host, int index) {
        this.index = index;
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        int i = index;
        DisplaySettingsFragment scope = host;
        switch (i) {
            case 0: {
                View v = (View) obj1;
                CheckItem item = (CheckItem) obj2;
                // The panel is hidden before the null check, so even a null item closes it.
                scope.sliderHelper.hide();
                if (item != null) {
                    Object tag = item.tag;
                    // The item's tag must be a StreamInfo or null. A null tag clears audioHelper
                    // and skips the row update, but it is still passed to the coroutine.
                    StreamInfo opt = (StreamInfo) tag;
                    scope.audioHelper = opt;
                    if (opt != null) {
                        scope.audioHelper = opt;
                        scope.binding.resolutionRow.setRightSubText(opt.fakeResolutionName);
                        scope.binding.resolutionRow.setTag(opt);
                    }
                    SettingViewModel vm = scope.getViewModel();
                    // getClass throws NullPointerException when the view model is null, before any
                    // coroutine is launched.
                    vm.getClass();
                    CoroutineLauncher.launch(
                        ViewModelKt.getViewModelScope(vm),
                        null, null,
                        new AddFavoriteContinuation(vm, opt, null),
                        3
                    );
                }
                return Unit.INSTANCE;
            }
            default: {
                View v = (View) obj1;
                CheckItem item = (CheckItem) obj2;
                scope.sliderHelper.hide();
                if (item != null) {
                    Object tag = item.tag;
                    // Unlike the quality branch, there is no null check here: the tag must be a
                    // non-null LabeledOption, or reading its label throws.
                    LabeledOption opt = (LabeledOption) tag;
                    scope.currentOption = opt;
                    scope.binding.scaleRow.setRightSubText(opt.label);
                    scope.binding.scaleRow.setTag(opt);
                    SettingViewModel vm = scope.getViewModel();
                    vm.getClass();
                    CoroutineLauncher.launch(
                        ViewModelKt.getViewModelScope(vm),
                        null, null,
                        new AdPendingChangeEvent(vm, opt, null),
                        3
                    );
                }
                return Unit.INSTANCE;
            }
        }
    }
}
