/*
 * Lineup fragment callback whose index selects one of five actions. Index 0 launches
 * LoadLogoContinuation to play the lineup tagged on a clicked image. Index 1 launches
 * LoadCategoryLineups for a chosen category. Index 2 plays a lineup through the parent
 * ChannelFragment. Index 3 launches LoadDateSchedule when a parent exists. Any other index shows
 * or hides the lineup in the parent by screen position. Every coroutine runs in the fragment's
 * lifecycle scope.
 */
package app.epg.ui;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import app.channel.ChannelFragment;
import app.layout.filter.ScreenPosition;

import com.normedex.lib.api.epg.obj.EpgCategoryDTO;
import com.normedex.lib.api.epg.obj.EpgLineupDTO;
import kotlin.jvm.functions.Function1;

/**
 * Handles lineup fragment events: logo clicks, category selection, CDN changes,
 * date schedules and the lineup's screen position.
 */
public final class LineupUiHandler implements Function1<Object, Object> {
    public final int index;
    public final ChannelLineupFragment fragment;

    public LineupUiHandler(ChannelLineupFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.index) {
            case 0: {
                ImageView view = (ImageView) value;
                launcher.CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), null, null, new LoadLogoContinuation(view, this.fragment, null), 3);
                return unit;
            }
            case 1: {
                EpgCategoryDTO category = (EpgCategoryDTO) value;
                launcher.CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), null, null, new LoadCategoryLineups(this.fragment, category, null), 3);
                return unit;
            }
            case 2: {
                EpgLineupDTO lineup = (EpgLineupDTO) value;
                Fragment parent = this.fragment.getParentFragment();
                if (parent instanceof ChannelFragment) {
                    // Raised only when a parent ChannelFragment will receive a play request.
                    // LineupNowScheduleCollector clears it on the next current-lineup update and
                    // skips onChannelChanged that once.
                    this.fragment.hasPendingRefresh = true;
                    ((ChannelFragment) parent).playChannel(lineup);
                }

                return unit;
            }
            case 3: {
                EpgLineupDTO lineup = (EpgLineupDTO) value;
                ChannelFragment channelFragment = this.fragment.getParentChannelFragment();
                // Without a parent ChannelFragment no schedule load is started.
                if (channelFragment != null) {
                    launcher.CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), null, null, new LoadDateSchedule(lineup, channelFragment, this.fragment, null), 3);
                }

                return unit;
            }
            default: {
                ScreenPosition position = (ScreenPosition) value;
                // Ordinal 0 calls setLineupVisible(true), ordinal 1 calls setLineupVisible(false),
                // and both are skipped when there is no parent ChannelFragment.
                int ordinal = position.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        // Every other ordinal throws, so a new ScreenPosition constant needs its
                        // own branch here.
                        throw new app.image.IllegalStateError(0);
                    }
                    ChannelFragment channelFragment = this.fragment.getParentChannelFragment();
                    if (channelFragment != null) {
                        channelFragment.setLineupVisible(false);
                    }
                } else {
                    ChannelFragment channelFragment = this.fragment.getParentChannelFragment();
                    if (channelFragment != null) {
                        channelFragment.setLineupVisible(true);
                    }
                }

                return unit;
            }
        }
    }
}
