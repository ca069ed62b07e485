/*
 * Listens to the horizontal filter rows that FilterPanelLayout builds. On each scroll-state change
 * it reads the row's horizontal offset, range and extent and logs them. It then moves the row 5
 * pixels when the row sits at its start or end.
 */
package app.layout.filter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.normedex.lib.utils.Log;

/**
 * When a filter row stops scrolling, nudges it a few pixels away from whichever end it rests on.
 */
public final class FilterScrollStateListener extends RecyclerView.OnScrollListener {
    @NonNull
    public final FilterPanelLayout filterPanel;

    public FilterScrollStateListener(@NonNull FilterPanelLayout filterPanel) {
        this.filterPanel = filterPanel;
    }

    @Override
    public final void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        int offset = recyclerView.computeHorizontalScrollOffset();
        int range = recyclerView.computeHorizontalScrollRange();
        int extent = recyclerView.computeHorizontalScrollExtent();
        // range minus extent is how far the row can travel. Zero or less means all of its content
        // fits without scrolling.
        float scrollable = (range - extent);
        // A row that cannot scroll gets scrollTo(5, 0) and returns before the ratio below is
        // computed, which would otherwise divide by zero or a negative value.
        if (scrollable <= 0.0f) {
            StringBuilder message = new StringBuilder("checkRecyclerViewScrollState offset = ").append(offset)
                    .append(", range = ").append(range).append(", extent = ");
            message.append(extent);
            Log.info("LayoutFilterPanel", message.toString());
            int step = 5;
            recyclerView.scrollTo(step, 0);
            return;
        }
        // Fraction of the travel already scrolled. Example: offset 150, range 1000, extent 400
        // gives 600 scrollable and 0.25, so no nudge happens. Offset 600 gives 1.0, and the row is
        // pulled back by 5.
        float percentage = ((float) offset) / scrollable;
        StringBuilder message = new StringBuilder("checkRecyclerViewScrollState offset = ").append(offset)
                .append(", range = ").append(range).append(", extent = ");
        message.append(extent);
        message.append(", (range - extent) = ");
        message.append(scrollable);
        message.append(", percentage = ");
        message.append(percentage);
        Log.info("LayoutFilterPanel", message.toString());
        // At the very start the row is pushed 5 pixels forward. The far end (ratio at least 1) is
        // handled next and logged at error level.
        if (offset == 0) {
            int step = 5;
            recyclerView.scrollBy(step, 0);
        } else if (((double) percentage) >= 1.0) {
            // Same measurements as above, logged at error level just before the backward nudge of
            // 5 pixels.
            StringBuilder endMessage = new StringBuilder("checkRecyclerViewScrollState offset = ").append(offset)
                    .append(", range = ").append(range).append(", extent = ");
            endMessage.append(extent);
            endMessage.append(", (range - extent) = ");
            endMessage.append(scrollable);
            endMessage.append(", percentage = ");
            endMessage.append(percentage);
            Log.error("LayoutFilterPanel", endMessage.toString());
            int step = -5;
            recyclerView.scrollBy(step, 0);
        }
    }
}
