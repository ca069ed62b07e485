/*
 * Click listener for the rows of DisplaySettingsFragment, dispatched on the index given at
 * construction. Indices 0 and 1 fill the shared option list with quality or scale choices, mark
 * the current one, attach a SettingItemSelectListener with the same index and show the panel; that
 * listener later records the pick. Any other index opens the system notification settings for this
 * app.
 */
package app.legal;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.ads.AdUtils;
import app.player4.LabeledOption;
import app.layout.filter.CheckItem;
import app.reflect.JavaTypeUtils;
import resolution.StreamInfo;

import java.util.ArrayList;

public final class SettingRowClickListener implements View.OnClickListener {
    public final int index;
    public final DisplaySettingsFragment host;

    public SettingRowClickListener(DisplaySettingsFragment host, int index) {
        this.index = index;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        int i = index;
        DisplaySettingsFragment scope = host;
        switch (i) {
            case 0: {
                int x = DisplaySettingsFragment.INITIAL_VALUE;
                ArrayList<CheckItem> dest = new ArrayList<>();
                for (StreamInfo option : (ArrayList<StreamInfo>) AdUtils.getQualityOptions()) {
                    String fakeResolutionName = option.fakeResolutionName;
                    StreamInfo current = scope.audioHelper;
                    Object curName = current != null
                        ? current.fakeResolutionName
                        : null;
                    // Names are compared null-safely. With no current selection, each option is
                    // compared against null, so only an option without a name would be marked. For
                    // options named 720p and 1080p with 1080p current, only the second is checked.
                    boolean isSelected = JavaTypeUtils
                        .equalsNullSafe(fakeResolutionName, curName);
                    dest.add(new CheckItem(fakeResolutionName, isSelected, option));
                }
                scope.binding.optionList.setDataList(dest);
                scope.binding.optionList.setOnItemClickListener(
                    new SettingItemSelectListener(scope, 0)
                );
                scope.sliderHelper.show();
                return;
            }
            case 1: {
                int x = DisplaySettingsFragment.INITIAL_VALUE;
                ArrayList<CheckItem> dest = new ArrayList<>();
                for (Object obj : scope.options) {
                    LabeledOption lOpt = (LabeledOption) obj;
                    // currentOption must already be set, or reading its value throws before the
                    // list is built.
                    boolean cmp = lOpt.value == scope.currentOption.value;
                    String label = lOpt.label;
                    dest.add(new CheckItem(label, cmp, lOpt));
                }
                scope.binding.optionList.setDataList(dest);
                scope.binding.optionList.setOnItemClickListener(
                    new SettingItemSelectListener(scope, 1)
                );
                scope.sliderHelper.show();
                return;
            }
            default: {
                int x = DisplaySettingsFragment.INITIAL_VALUE;
                try {
                    Context act = scope.requireActivity();
                    if (act != null) {
                        Context appCtx = scope.requireContext();
                        if (appCtx != null) {
                            Intent intent = new Intent();
                            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                            // The package extra tells the settings screen which app's notification
                            // page to open.
                            intent.putExtra(
                                "android.provider.extra.APP_PACKAGE",
                                appCtx.getPackageName()
                            );
                            // Any failure here, such as requireActivity throwing on a detached
                            // fragment or no activity handling the action, is swallowed, and the
                            // click does nothing.
                            act.startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                }
                return;
            }
        }
    }
}
