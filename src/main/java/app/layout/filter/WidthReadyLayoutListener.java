/*
 * Global layout listener shared by several screens, where kind picks how view and target are cast
 * and which setup runs. Kinds 1, 2, 3 and every other value wait for the RecyclerView to have a
 * nonzero width. They then detach and pass the list to the matching adapter's width method. Kind 0
 * waits instead for the schedule to have a grid layout manager, then applies the given
 * EpgScheduleDTO with setNowSchedule. Until its condition holds, each kind stays registered and is
 * checked again on every layout pass.
 */
package app.layout.filter;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ListWithEmptyViewBinding;
import app.epg.schedule.FavoriteEditAdapter;
import app.epg.schedule.FilterContentAdapter;
import app.epg.schedule.SearchResultAdapter2;
import app.epg.schedule.SearchResultGridAdapter;

import com.normedex.lib.api.epg.obj.EpgScheduleDTO;
import com.normedex.lib.utils.Log;
import com.normedex.tyt.mobile.ui.layout.LayoutDateCategorySchedule;

/**
 * Waits until {@code view} has been laid out, then runs the setup selected by {@code kind}
 * on {@code target}.
 */
public final class WidthReadyLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * 0 schedule, 1 FavoriteEditAdapter, 2 FilterContentAdapter, 3 SearchResultAdapter2, any other
     * value SearchResultGridAdapter.
     */
    public final int kind;
    /**
     * A LayoutDateCategorySchedule for kind 0, a RecyclerView for every other kind.
     */
    public final ViewGroup view;
    /**
     * The EpgScheduleDTO to apply for kind 0, otherwise the adapter whose width update runs.
     */
    public final Object target;

    public WidthReadyLayoutListener(@NonNull ViewGroup view, int kind, @NonNull Object target) {
        this.kind = kind;
        this.view = view;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        int kind = this.kind;
        ViewGroup view = this.view;
        Object target = this.target;
        switch (kind) {
            case 0: {
                LayoutDateCategorySchedule schedule = (LayoutDateCategorySchedule) view;
                // gridLayoutManager is assigned by ScheduleLayoutManagerListener or
                // ScheduleSpanCountListener, so this waits until one of them has run before
                // setNowSchedule.
                if (schedule.gridLayoutManager != null) {
                    ListWithEmptyViewBinding binding = schedule.binding;
                    // Detaches from the list's tree observer before applying the schedule, so
                    // later layout passes do not apply it again.
                    binding.list.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    schedule.setNowSchedule((EpgScheduleDTO) target);
                }
                break;
            }
            case 1: {
                RecyclerView list = (RecyclerView) view;
                // Width is 0 before measurement; the adapter is given the list only once it has a
                // real width.
                if (list.getWidth() > 0) {
                    list.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    FavoriteEditAdapter adapter = (FavoriteEditAdapter) target;
                    adapter.updateGridWidth(list);
                }
                break;
            }
            case 2: {
                RecyclerView list = (RecyclerView) view;
                if (list.getWidth() > 0) {
                    list.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    FilterContentAdapter adapter = (FilterContentAdapter) target;
                    adapter.updateContentWidth(list);
                }
                break;
            }
            case 3: {
                RecyclerView list = (RecyclerView) view;
                if (list.getWidth() > 0) {
                    list.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    SearchResultAdapter2 adapter = (SearchResultAdapter2) target;
                    adapter.updateItemWidth(list);
                }
                break;
            }
            default: {
                RecyclerView list = (RecyclerView) view;
                // Each pass with zero width logs an error and leaves the listener in place to try
                // again.
                if (list.getWidth() > 0) {
                    list.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    SearchResultGridAdapter adapter = (SearchResultGridAdapter) target;
                    adapter.updateParentWidth(list);
                } else {
                    Log.error("RVSearchResultGridAdapter", "detect parent width fail");
                }
                break;
            }
        }
    }
}
