/*
 * Global layout listener that waits until the schedule's list has a nonzero width. It then
 * unregisters itself and installs a grid layout manager that the schedule's adapter builds from
 * that list. The same manager is stored in the schedule's gridLayoutManager, which
 * WidthReadyLayoutListener kind 0 waits for.
 */
package app.layout.filter;

import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ListWithEmptyViewBinding;
import app.epg.schedule.EpgScheduleAdapter;

import com.normedex.tyt.mobile.ui.layout.LayoutDateCategorySchedule;

public final class ScheduleLayoutManagerListener implements ViewTreeObserver.OnGlobalLayoutListener {
    @NonNull
    public final LayoutDateCategorySchedule schedule;

    public ScheduleLayoutManagerListener(@NonNull LayoutDateCategorySchedule schedule) {
        this.schedule = schedule;
    }

    @Override
    public final void onGlobalLayout() {
        LayoutDateCategorySchedule schedule = this.schedule;
        ListWithEmptyViewBinding binding = schedule.binding;
        // Width stays 0 until the list is measured, so the listener keeps firing on later layout
        // passes until then.
        if (binding.list.getWidth() > 0) {
            binding = schedule.binding;
            // Removing first means the layout caused by setting a new layout manager does not run
            // this setup again.
            binding.list.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            EpgScheduleAdapter adapter = schedule.adapter;
            binding = schedule.binding;
            RecyclerView list = binding.list;
            schedule.gridLayoutManager = adapter.createGridLayoutManager(list);
            binding = schedule.binding;
            binding.list.setLayoutManager(schedule.gridLayoutManager);
        }
    }
}
