/*
 * Adapts one four-argument binding callback to six kinds of owner, chosen by branch, with obj
 * holding the owner. Branches 0, 4 and above forward title view, subtitle view, Meta and selected
 * flag to the owner's own optional listener; branches 1 and 3 start a coroutine in the owner
 * fragment's lifecycle scope to fill the two text views. Branch 2 reads the arguments as a lineup
 * and schedules and updates a channel fragment's current lineup. Every branch returns
 * Unit.INSTANCE.
 */
package app.layout.filter;

import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import app.channel.ChannelFragment;
import kotlin.Unit;
import launcher.CoroutineLauncher;
import app.epg.schedule.SectionsAdapter;
import functions.QuadArgAction;
import app.library.favorite.BindScheduleCoroutine;
import app.library.favorite.FavoriteChannelFragment;
import app.section.MetaTextUpdater;
import app.section.SectionFragment;
import app.section.SectionViewHelper;

import com.normedex.lib.api.epg.obj.EpgLineupDTO;
import com.normedex.lib.api.epg.obj.EpgScheduleDTO;
import com.normedex.tyt.mobile.ui.layout.LayoutRow;
import com.pritedor.lib.api.sections.obj.Meta;

public final class RowBindingCallback implements QuadArgAction {
    public final int branch;

    public final Object obj;

    public RowBindingCallback(final Object obj, final int branch) {
        this.branch = branch;
        this.obj = obj;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3, final Object o4) {
        final Unit unit = Unit.INSTANCE;
        switch (this.branch) {
            case 0: {
                final LayoutRow row = (LayoutRow) this.obj;
                final TextView titleView = (TextView) o;
                final TextView subtitleView = (TextView) o2;
                final Meta meta = (Meta) o3;
                // Unboxing the fourth argument throws if it is null, so callers must always pass a
                // Boolean.
                final boolean selected = (Boolean) o4;
                // The listener is read at call time, so one set or cleared after this callback was
                // made still takes effect.
                final QuadArgAction onBindMeta = row.bindScheduleListener;
                if (onBindMeta != null) {
                    onBindMeta.invoke(titleView, subtitleView, meta, selected);
                }
                return unit;
            }
            case 1: {
                final FavoriteChannelFragment fragment = (FavoriteChannelFragment) this.obj;
                final TextView titleView = (TextView) o;
                final TextView subtitleView = (TextView) o2;
                final Meta meta = (Meta) o3;
                final boolean selected = (Boolean) o4;
                // Tying the coroutine to the fragment's lifecycle scope cancels it when that
                // lifecycle is destroyed, so late results cannot reach views of a dead fragment.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, null,
                        new BindScheduleCoroutine(fragment, meta, titleView, subtitleView, selected, null), 3);
                return unit;
            }
            case 2: {
                // Here the four arguments have other types than in the other branches; passing
                // views or a Meta fails at these casts.
                final ChannelFragment fragment = (ChannelFragment) this.obj;
                final EpgLineupDTO lineup = (EpgLineupDTO) o;
                final EpgScheduleDTO schedule = (EpgScheduleDTO) o2;
                final String label = (String) o3;
                final EpgScheduleDTO nextSchedule = (EpgScheduleDTO) o4;
                // The lineup is updated before nowScheduleDTO is set, so any code reached from
                // updateCurrentLineup that reads nowScheduleDTO still sees the previous schedule.
                fragment.updateCurrentLineup(lineup);
                fragment.nowScheduleDTO = schedule;
                return unit;
            }
            case 3: {
                final SectionFragment fragment = (SectionFragment) this.obj;
                final TextView titleView = (TextView) o;
                final TextView subtitleView = (TextView) o2;
                final Meta meta = (Meta) o3;
                final boolean selected = (Boolean) o4;
                // Same pattern as branch 1 with a different coroutine body, scoped to the section
                // fragment's lifecycle.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, null,
                        new MetaTextUpdater(fragment, titleView, subtitleView, meta, selected, null), 3);
                return unit;
            }
            case 4: {
                final SectionViewHelper helper = (SectionViewHelper) this.obj;
                final TextView titleView = (TextView) o;
                final TextView subtitleView = (TextView) o2;
                final Meta meta = (Meta) o3;
                final boolean selected = (Boolean) o4;
                // Like branch 0, but forwarding to the helper's onBindMeta; a null hook makes the
                // bind a no-op.
                final QuadArgAction onBindMeta = helper.onBindMeta;
                if (onBindMeta != null) {
                    onBindMeta.invoke(titleView, subtitleView, meta, selected);
                }
                return unit;
            }
            // Any branch above 4 treats obj as a SectionsAdapter and forwards to its scheduleListener
            // hook.
            default: {
                final SectionsAdapter adapter = (SectionsAdapter) this.obj;
                final TextView titleView = (TextView) o;
                final TextView subtitleView = (TextView) o2;
                final Meta meta = (Meta) o3;
                final boolean selected = (Boolean) o4;
                final QuadArgAction onBindMeta = adapter.scheduleListener;
                if (onBindMeta != null) {
                    onBindMeta.invoke(titleView, subtitleView, meta, selected);
                }
                return unit;
            }
        }
    }
}
