/*
 * Adapts ChannelFragment callbacks that take two arguments to Kotlin's Function2, with caseIndex
 * choosing the handler. Case 0 forwards a video width and height as ints. Case 1 turns a position
 * and a duration into the bottom panel's time row. Case 2 launches a coroutine in the fragment's
 * lifecycle scope that loads a schedule title into a TextView. Every other index plays a chosen
 * schedule and marks it as current. Arguments arrive as Object and are cast per case, so a caller
 * passing other types gets a ClassCastException.
 */
package app.channel;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import app.ads.AdUtils;
import app.databinding.PlayerControlsBinding;
import launcher.CoroutineLauncher;
import app.player.AdPlayerMode;
import app.player.BottomPanelHelper;
import app.player.ChannelBackStateHolder;
import app.player.LockPlayerMode;
import app.reflect.JavaTypeUtils;
import text.StringBuilders;

import com.normedex.lib.api.epg.obj.EpgCategoryDTO;
import com.normedex.lib.api.epg.obj.EpgLineupDTO;
import com.normedex.lib.api.epg.obj.EpgScheduleDTO;
import com.normedex.lib.utils.Log;
import com.normedex.tyt.mobile.ui.layout.LayoutDateCategorySchedule;
import kotlin.jvm.functions.Function2;

public final class ChannelBiLambda implements Function2<Object, Object, Object> {
    public final int caseIndex;
    public final ChannelFragment fragment;

    public ChannelBiLambda(ChannelFragment channelFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = channelFragment;
    }

    // Each instance runs one of the fragment's two-argument callbacks, chosen by caseIndex.
    @Override
    public final Object invoke(Object first, Object second) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int index = this.caseIndex;
        ChannelFragment channelFragment = this.fragment;
        switch (index) {
            case 0: {
                // Width and height may arrive as any Number and are narrowed to int.
                int intValue = ((Number) first).intValue();
                int intValue2 = ((Number) second).intValue();
                int staticFlag = ChannelFragment.STATIC_FLAG;
                channelFragment.onVideoSizeChange2(intValue, intValue2);
                return unit;
            }
            case 1: {
                long longValue = ((Number) first).longValue();
                long longValue2 = ((Number) second).longValue();
                // While a channel is about to play, only content visibility is refreshed, and the
                // position and duration are ignored.
                boolean aboutToPlay = channelFragment.isAboutToPlay;
                BottomPanelHelper bottomPanelHelper = channelFragment.bottomPanelHelper;
                if (aboutToPlay) {
                    bottomPanelHelper.updateContentVisibility();
                } else {
                    EpgLineupDTO lineup = channelFragment.currentLineup;
                    EpgScheduleDTO schedule = channelFragment.nowScheduleDTO;
                    ChannelBackStateHolder channelBackStateHolder = bottomPanelHelper.contentType;
                    // In ad or lock player mode the time row is hidden, whatever the times are.
                    if (!(channelBackStateHolder instanceof AdPlayerMode) && !(channelBackStateHolder instanceof LockPlayerMode)) {
                        // With no current lineup, the row is also hidden.
                        if (lineup == null) {
                            PlayerControlsBinding rowBinding = bottomPanelHelper.binding;
                            if (rowBinding == null) {
                                rowBinding = null;
                            }
                            rowBinding.rowContainer.setVisibility(View.GONE);
                        } else if (JavaTypeUtils.equalsNullSafe(lineup.getContentType(), "vod-channel")) {
                            // A position past the duration, for example 70000 against 60000, hides
                            // the row and shows the placeholder. Equal values still produce a
                            // label.
                            if (longValue2 < longValue) {
                                PlayerControlsBinding rowBinding = bottomPanelHelper.binding;
                                if (rowBinding == null) {
                                    rowBinding = null;
                                }
                                rowBinding.rowContainer.setVisibility(View.GONE);
                                PlayerControlsBinding labelBinding = bottomPanelHelper.binding;
                                (labelBinding != null ? labelBinding : null).volumeLabel.setText("-- : --");
                            } else {
                                PlayerControlsBinding rowBinding = bottomPanelHelper.binding;
                                if (rowBinding == null) {
                                    rowBinding = null;
                                }
                                rowBinding.rowContainer.setVisibility(View.VISIBLE);
                                // The label is position over total. For position 30000 and
                                // duration 60000 it reads formatClock(30000, 60000), then " / ",
                                // then formatClock(60000, 60000).
                                PlayerControlsBinding labelBinding = bottomPanelHelper.binding;
                                (labelBinding != null ? labelBinding : null).volumeLabel.setText(AdUtils.formatClock(longValue, longValue2) + " / " + AdUtils.formatClock(longValue2, longValue2));
                            }
                        } else if (schedule == null) {
                            // A live lineup without a current schedule shows the row with the
                            // fixed text "Live".
                            PlayerControlsBinding rowBinding = bottomPanelHelper.binding;
                            if (rowBinding == null) {
                                rowBinding = null;
                            }
                            rowBinding.rowContainer.setVisibility(View.VISIBLE);
                            PlayerControlsBinding labelBinding = bottomPanelHelper.binding;
                            (labelBinding != null ? labelBinding : null).volumeLabel.setText("Live");
                        } else {
                            // For live channels the passed times are not used. Elapsed time runs
                            // from the schedule start to the wall clock, which only matches if the
                            // schedule times are epoch milliseconds like System.currentTimeMillis.
                            long duration = schedule.getEndTime() - schedule.getStartTime();
                            long elapsed = System.currentTimeMillis() - schedule.getStartTime();
                            // A zero or negative length, such as an end time equal to the start,
                            // shows "Live" instead of progress.
                            if (duration <= 0) {
                                PlayerControlsBinding rowBinding = bottomPanelHelper.binding;
                                if (rowBinding == null) {
                                    rowBinding = null;
                                }
                                rowBinding.rowContainer.setVisibility(View.VISIBLE);
                                PlayerControlsBinding labelBinding = bottomPanelHelper.binding;
                                (labelBinding != null ? labelBinding : null).volumeLabel.setText("Live");
                            } else {
                                long startTime = schedule.getStartTime();
                                long endTime = schedule.getEndTime();
                                String formatClock = AdUtils.formatClock(duration, duration);
                                // The log line records start, end, duration and the formatted
                                // duration; it does not change the label.
                                StringBuilder builder = StringBuilders.builderOf("nowSchedule(", startTime, "- ");
                                builder.append(endTime);
                                androidx.concurrent.futures.a.A(builder, "), scheduleDuration = ", duration, ", ");
                                builder.append(formatClock);
                                Log.d("PlayerBottomPanelHelper", builder.toString());
                                PlayerControlsBinding rowBinding = bottomPanelHelper.binding;
                                if (rowBinding == null) {
                                    rowBinding = null;
                                }
                                rowBinding.rowContainer.setVisibility(View.VISIBLE);
                                // Example: a schedule from 1000000 to 4600000 viewed at 2800000
                                // has a duration of 3600000 and an elapsed time of 1800000. That
                                // shows formatClock(1800000, 3600000) + " / " +
                                // formatClock(3600000, 3600000). Elapsed is not kept within
                                // 0..duration: viewing before the start makes it negative.
                                PlayerControlsBinding labelBinding = bottomPanelHelper.binding;
                                (labelBinding != null ? labelBinding : null).volumeLabel.setText(AdUtils.formatClock(elapsed, duration) + " / " + AdUtils.formatClock(duration, duration));
                            }
                        }
                    } else {
                        PlayerControlsBinding rowBinding = bottomPanelHelper.binding;
                        (rowBinding != null ? rowBinding : null).rowContainer.setVisibility(View.GONE);
                    }
                }
                return unit;
            }
            case 2: {
                TextView textView = (TextView) first;
                EpgLineupDTO lineup = (EpgLineupDTO) second;
                int staticFlag = ChannelFragment.STATIC_FLAG;
                // ScheduleTitleLoader gets the lineup and the TextView to fill, and it runs in the
                // fragment's lifecycle scope rather than on this call's stack.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(channelFragment), null, null, new ScheduleTitleLoader(channelFragment, lineup, textView, null), 3);
                return unit;
            }
            default: {
                EpgLineupDTO lineup = (EpgLineupDTO) first;
                EpgScheduleDTO schedule = (EpgScheduleDTO) second;
                int staticFlag = ChannelFragment.STATIC_FLAG;
                channelFragment.getClass();
                // Nothing happens unless both a lineup and a schedule are given.
                if (lineup != null && schedule != null) {
                    // Playback starts under the all-channels category. Then the schedule layout,
                    // if present, and the fragment are both told the new current schedule.
                    channelFragment.getChannelPlayer().playSchedule(EpgCategoryDTO.Companion.createCategoryAll(), lineup, schedule);
                    LayoutDateCategorySchedule layoutDateCategorySchedule = channelFragment.layoutCategorySchedule;
                    if (layoutDateCategorySchedule != null) {
                        layoutDateCategorySchedule.setNowSchedule(schedule);
                    }
                    channelFragment.onScheduleSelected(schedule);
                }
                return unit;
            }
        }
    }
}
