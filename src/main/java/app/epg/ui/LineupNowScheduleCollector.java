/*
 * Flow collector for the lineup fragment with four behaviours chosen by index. Index 0 sets an
 * EpgScheduleDTO as the view's current schedule. Index 1 reacts to the parent's tab selection.
 * Index 2 treats any number as a tick and refreshes the visible items. Any other index sets the
 * current lineup and calls onChannelChanged unless hasPendingRefresh is set. LineupUiHandler
 * raises that flag before asking the parent to play a lineup, and this collector lowers it.
 */
package app.epg.ui;

import app.channel.ChannelFragment;
import app.databinding.ChannelLineupBinding2;
import app.player.ChannelTab;
import app.player.ChannelTabItem;

import com.normedex.lib.api.epg.obj.EpgLineupDTO;
import com.normedex.lib.api.epg.obj.EpgScheduleDTO;
import com.normedex.lib.utils.Log;
import kotlin.jvm.internal.Intrinsics;

/**
 * Updates the now-playing schedule, the selected parent tab, schedule refreshes
 * and the highlighted lineup of the lineup fragment.
 */
public final class LineupNowScheduleCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final int index;
    public final ChannelLineupFragment fragment;

    public LineupNowScheduleCollector(ChannelLineupFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        ChannelLineupBinding2 missingBinding = null;
        switch (this.index) {
            case 0: {
                EpgScheduleDTO schedule = (EpgScheduleDTO) value;
                Log.info("FragmentChannelLineup", "updateNowSchedule(" + schedule + ")");
                ChannelLineupBinding2 binding = this.fragment.binding;
                if (binding == null) {
                    binding = missingBinding;
                }

                binding.lineup.setCurrentSchedule(schedule);
                return unit;
            }
            case 1: {
                ChannelTabItem tab = (ChannelTabItem) value;
                Log.warn("FragmentChannelLineup", "onParentTabSelected (" + tab + ")");
                // areEqual accepts null, so a null tab takes the else branch; only the
                // channel-list tab calls onChannelChanged, and every other tab hides the lineup in
                // a parent ChannelFragment when one exists.
                if (Intrinsics.areEqual(tab, ChannelTab.channelList)) {
                    ChannelLineupBinding2 binding = this.fragment.binding;
                    if (binding == null) {
                        binding = missingBinding;
                    }

                    binding.lineup.onChannelChanged();
                } else {
                    // Without a parent ChannelFragment the tab change has no effect.
                    ChannelFragment mainFragment = this.fragment.getParentChannelFragment();
                    if (mainFragment != null) {
                        mainFragment.setLineupVisible(false);
                    }
                }

                return unit;
            }
            case 2: {
                ((Number) value).longValue();
                ChannelLineupBinding2 binding = this.fragment.binding;
                if (binding == null) {
                    binding = missingBinding;
                }

                binding.lineup.refreshVisibleItems();
                return unit;
            }
            default: {
                EpgLineupDTO currentLineup = (EpgLineupDTO) value;
                Log.info("FragmentChannelLineup", "updateNowLineup " + currentLineup);
                ChannelLineupBinding2 binding = this.fragment.binding;
                (binding != null ? binding : null).lineup.setCurrentLineup(currentLineup);
                // One-shot: LineupUiHandler index 2 sets it when a click starts playback, so the
                // update that click causes clears it and skips onChannelChanged. Updates from any
                // other source call onChannelChanged.
                if (this.fragment.hasPendingRefresh) {
                    this.fragment.hasPendingRefresh = false;
                } else {
                    ChannelLineupBinding2 scrollBinding = this.fragment.binding;
                    if (scrollBinding == null) {
                        scrollBinding = missingBinding;
                    }

                    scrollBinding.lineup.onChannelChanged();
                }

                return unit;
            }
        }
    }
}
