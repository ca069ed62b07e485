/*
 * Forwards a click on the sort header's badge or footer to its adapter, which flips the list
 * order; onCreateViewHolder builds one with action 0 for the badge and one with action 1 for the
 * footer.
 */
package app.epg.schedule;

import android.view.View;

/**
 * Click listener of the sort option row: toggles the adapter's sort order.
 */
public final class EpgItemClickListener implements View.OnClickListener {
    public final int action;
    public final EpgScheduleAdapter adapter;

    public EpgItemClickListener(final EpgScheduleAdapter adapter, int action) {
        this.action = action;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(final View view) {
        int action = this.action;

        EpgScheduleAdapter adapter = this.adapter;

        // Action 0, action 1 and any other value through default all call toggleSortOrder, so the
        // action number does not change the outcome.
        switch (action) {
            default:
            case 0:
                {
                    adapter.toggleSortOrder();
                    return;
                }

            case 1:
                {
                    adapter.toggleSortOrder();
                    return;
                }
        }
    }
}
