/*
 * Click handler for a row layout, where branch picks which extra row listener is told. Both paths
 * first notify the row's general onViewClick hook, then branch 0 notifies the title listener and
 * any other branch the more-button listener.
 */
package app.layout.filter;

import android.view.View;

import callback.AdCallback;

import com.normedex.tyt.mobile.ui.layout.LayoutRow;

public final class RowClickListener implements View.OnClickListener {
    public final int branch;

    public final LayoutRow obj;

    public RowClickListener(final LayoutRow obj, final int branch) {
        this.branch = branch;
        this.obj = obj;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.branch) {
            case 0: {
                // Each hook is read at click time and skipped when null, so either may be absent
                // on its own.
                final AdCallback onViewClick = this.obj.onViewClick;
                if (onViewClick != null) {
                    onViewClick.invoke(view);
                }
                final AdCallback onTitleClick = this.obj.rowTitleClickListener;
                if (onTitleClick != null) {
                    onTitleClick.invoke(view);
                }
                return;
            }
            default: {
                final AdCallback onViewClick = this.obj.onViewClick;
                if (onViewClick != null) {
                    onViewClick.invoke(view);
                }
                final AdCallback onMoreClick = this.obj.rowMoreBtnClickListener;
                if (onMoreClick != null) {
                    onMoreClick.invoke(view);
                }
            }
        }
    }
}
