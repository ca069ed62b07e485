/*
 * Runs actions for LayoutCategoryLazyLoadMetaUI, chosen by kind. Kind 0 asks the layout's listener
 * for the next page. Every other kind empties the content grid and shows the progress bar,
 * readying the layout for a fresh load.
 */
package app.layout.filter;

import app.epg.schedule.SearchResultGridAdapter;
import app.subject.filter.SubjectFilterViewModel;
import app.vod.VodFragment;
import functions.Action2;
import com.normedex.tyt.mobile.ui.layout.LayoutCategoryLazyLoadMetaUI;
import kotlin.Unit;

public final class CategoryLoadAction implements Action2 {
    public final int kind;
    public final LayoutCategoryLazyLoadMetaUI layout;

    public CategoryLoadAction(LayoutCategoryLazyLoadMetaUI layout, int kind) {
        this.kind = kind;
        this.layout = layout;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                kotlin.jvm.functions.Function0<?> onLoadMoreListener = layout.onLoadMoreListener;
                // Does nothing if no load-more listener is set.
                if (onLoadMoreListener != null) {
                    onLoadMoreListener.invoke();
                }
                return unit;
            }
            case 1: {
                int defaultIndex = VodFragment.DEFAULT_INDEX;
                SearchResultGridAdapter contentAdapter = layout.contentAdapter;
                contentAdapter.metas.clear();
                // Clearing metas alone does not tell the adapter's observers; notifyDataSetChanged
                // makes the grid redraw from the now empty list before the progress bar appears.
                contentAdapter.notifyDataSetChanged();
                layout.setProgressBarVisible(true);
                return unit;
            }
            default: {
                int defaultIndex = SubjectFilterViewModel.DEFAULT_INDEX;
                // Performs the same reset as kind 1.
                SearchResultGridAdapter contentAdapter = layout.contentAdapter;
                contentAdapter.metas.clear();
                contentAdapter.notifyDataSetChanged();
                layout.setProgressBarVisible(true);
                return unit;
            }
        }
    }
}
