/*
 * Performs the same grid layout manager rebuild as ScheduleLayoutManagerListener once the
 * schedule's list has a nonzero width. It also logs the width on every layout pass, including
 * passes where the width is still 0. Its assignment to gridLayoutManager is also what
 * WidthReadyLayoutListener kind 0 waits for.
 */
package app.layout.filter;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ListWithEmptyViewBinding;
import app.epg.schedule.EpgScheduleAdapter;

import com.normedex.lib.utils.Log;
import com.normedex.tyt.mobile.ui.layout.LayoutDateCategorySchedule;

public final class ScheduleSpanCountListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final LayoutDateCategorySchedule schedule;

    public ScheduleSpanCountListener(LayoutDateCategorySchedule schedule) {
        this.schedule = schedule;
    }

    @Override
    public final void onGlobalLayout() {
        LayoutDateCategorySchedule schedule = this.schedule;
        ListWithEmptyViewBinding listBinding = schedule.binding;
        int width = listBinding.list.getWidth();
        Log.warn("LayoutDateCategorySchedule", "forceReloadSpanCount recyclerview width = " + width);
        // A zero width leaves the listener registered, so it retries on the next layout pass.
        if (width > 0) {
            listBinding = schedule.binding;
            // Unregisters before changing the layout manager, so the relayout that follows does
            // not rebuild it again.
            listBinding.list.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            EpgScheduleAdapter adapter = schedule.adapter;
            listBinding = schedule.binding;
            RecyclerView list = listBinding.list;
            // The schedule field and the list end up with the same manager instance.
            schedule.gridLayoutManager = adapter.createGridLayoutManager(list);
            listBinding = schedule.binding;
            listBinding.list.setLayoutManager(schedule.gridLayoutManager);
        }
    }
}
