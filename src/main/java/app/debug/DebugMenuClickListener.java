/*
 * Click handler for the sleep-time debug screen that switches on an action code fixed at
 * construction. Action 0 parses three hour, minute and second field groups from the fragment
 * binding into milliseconds. It stores the detail refresh time and the channel and VOD sleep times
 * in a freshly loaded DebugConfig, shows a toast summary and refreshes the fragment. Any other
 * action only refreshes the fragment.
 */
package app.debug;

import android.content.Context;
import android.view.View;
import annotations.CommonUtils;
import app.reflect.JavaTypeUtils;
import app.databinding.AbstractFormBinding;
import com.normedex.lib.utils.Log;
import com.normedex.tyt.debug.DebugConfig;

public final class DebugMenuClickListener implements View.OnClickListener {
    public final int action;
    public final SleepTimeSettingsFragment fragment;

    public DebugMenuClickListener(SleepTimeSettingsFragment outer, int action) {
        this.action = action;
        this.fragment = outer;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        SleepTimeSettingsFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                AbstractFormBinding binding = fragment.binding;
                if (binding == null) {
                    binding = null;
                }
                long detailRefreshDuration = fragment.parseDurationMillis(binding.refreshHours, binding.refreshMinutes, binding.refreshSeconds);
                Log.e("DebugMode", "DetailAutoRefreshTime = " + detailRefreshDuration + ", DebugMode.debugConfig = " + CommonUtils.debugConfig);
                // A negative parse result skips saving the refresh time. Values under 10000 ms are
                // raised to that floor, so 5000 is stored as 10000 while 15000 is stored
                // unchanged.
                if (detailRefreshDuration >= 0) {
                    long validatedRefresh;
                    if (detailRefreshDuration < 10000) {
                        validatedRefresh = 10000;
                    } else {
                        validatedRefresh = detailRefreshDuration;
                    }
                    // The config is reloaded and assigned to the shared CommonUtils.debugConfig
                    // before it is changed, so the static copy matches what is saved; a null load
                    // saves nothing.
                    DebugConfig config = CommonUtils.loadDebugConfig();
                    CommonUtils.debugConfig = config;
                    if (config != null) {
                        config.setDetailStupidAutoRefreshTime(validatedRefresh);
                        CommonUtils.saveDebugConfig(config);
                    }
                }
                // The same floor is applied to the value shown in the toast, even when the parse
                // was negative, so the toast shows at least 10000 ms for refresh.
                if (detailRefreshDuration < 10000) {
                    detailRefreshDuration = 10000;
                }
                binding = fragment.binding;
                if (binding == null) {
                    binding = null;
                }
                long channelSleep = fragment.parseDurationMillis(binding.channelHours, binding.channelMinutes, binding.channelSeconds);
                // A channel or VOD result of -1 or lower ends the handler with no sleep-time save,
                // toast or refresh, although the refresh time may already have been saved above.
                if (channelSleep > -1) {
                    binding = fragment.binding;
                    if (binding == null) {
                        binding = null;
                    }
                    long vodSleep = fragment.parseDurationMillis(binding.vodHours, binding.vodMinutes, binding.vodSeconds);
                    if (vodSleep > -1) {
                        if (channelSleep >= 0 && vodSleep >= 0) {
                            // Channel and VOD times are written together in one load and save, so
                            // one is never stored without the other.
                            DebugConfig config = CommonUtils.loadDebugConfig();
                            CommonUtils.debugConfig = config;
                            if (config != null) {
                                config.setSleepTimeForChannel(channelSleep);
                                config.setSleepTimeForVod(vodSleep);
                                CommonUtils.saveDebugConfig(config);
                            }
                        }
                        Context context = fragment.requireContext();
                        // The toast shows the clamped refresh value but the channel and VOD values
                        // exactly as parsed.
                        String channelText = fragment.formatDuration(channelSleep);
                        String vodText = fragment.formatDuration(vodSleep);
                        String refreshText = fragment.formatDuration(detailRefreshDuration);
                        JavaTypeUtils.showToast(context,
                                "channel 休眠時間 = " + channelText + "\nvod 休眠時間 = " + vodText + "\n 影片詳細頁 refresh 時間 = " + refreshText, 
                                1);
                        fragment.refresh();
                    }
                }
                return;
            }
            default:
                int defaultValue = SleepTimeSettingsFragment.DEFAULT_VALUE;
                fragment.refresh();
                return;
        }
    }
}
