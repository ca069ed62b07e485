/*
 * Routes taps on pill menu items to the menu layout's onMenuClick with the tapped view. Both
 * branch values take the same path, so the branch number does not change behavior.
 */
package app.layout.filter;

import android.view.View;

import com.normedex.tyt.mobile.ui.layout.LayoutPillMenus;

public final class PillMenuClickListener implements View.OnClickListener {
    public final int branch;

    public final LayoutPillMenus obj;

    public PillMenuClickListener(final LayoutPillMenus obj, final int branch) {
        this.branch = branch;
        this.obj = obj;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.branch) {
            case 0:
                this.obj.onMenuClick(view);
                return;
            default:
                this.obj.onMenuClick(view);
        }
    }
}
