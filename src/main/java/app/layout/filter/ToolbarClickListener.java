/*
 * Dispatches clicks on six toolbar controls to the listener fields of LayoutToolbar, choosing one
 * by the id given at construction. The field is read on each click, not stored here, so a listener
 * assigned after this object is built still takes effect, and a null field makes the click do
 * nothing. Ids 0 to 3 call no-argument actions, while id 4 and any other id pass the clicked view
 * on.
 */
package app.layout.filter;

import android.view.View;

import functions.Action2;
import callback.AdCallback;

import com.normedex.tyt.mobile.ui.layout.LayoutToolbar;

public final class ToolbarClickListener implements View.OnClickListener {
    public ToolbarClickListener(LayoutToolbar toolbar, int actionId) {
        this.actionId = actionId;
        this.toolbar = toolbar;
    }

    @Override
    public final void onClick(View it) {
        switch (this.actionId) {
            case 0: {
                // Id 0 calls the back-navigation action. Ids 1 to 3 below do the same for the edit
                // icon, left text and right text.
                Action2 listener = this.toolbar.navBackClickListener;
                if (listener != null) {
                    listener.invoke();
                }

                return;
            }
            case 1: {
                Action2 listener = this.toolbar.editIconClickListener;
                if (listener != null) {
                    listener.invoke();
                }

                return;
            }
            case 2: {
                Action2 listener = this.toolbar.leftTextClickListener;
                if (listener != null) {
                    listener.invoke();
                }

                return;
            }
            case 3: {
                Action2 listener = this.toolbar.rightTextClickListener;
                if (listener != null) {
                    listener.invoke();
                }

                return;
            }
            case 4: {
                // The search listener receives the clicked view, not just the event.
                AdCallback searchListener = this.toolbar.searchIconClickListener;
                if (searchListener != null) {
                    searchListener.invoke(it);
                }

                return;
            }
            default: {
                // The default case covers id 5 and any id not listed above, all routed to the
                // library icon listener.
                AdCallback libraryListener = this.toolbar.libraryIconClickListener;
                if (libraryListener != null) {
                    libraryListener.invoke(it);
                }

                return;
            }
        }
    }

    public final int actionId;
    public final LayoutToolbar toolbar;
}
