/*
 * Shows, hides and auto-hides a group of views together on the main thread. showAll makes items
 * visible, lets the attached SystemBarHider hide the owner fragment's other panels, and restarts
 * the hide timer. hideAll hides the items and reports onHidden, and toggle chooses between the two
 * based on the first item's state. scheduleHide reposts hideRunnable after timeoutMs, while
 * release stops the timers, drops the listener and items, and leaves the controller paused.
 */
package view;

import app.player.PlayerFragment;
import app.player.SystemBarHider;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

public final class VisibilityController {
    public HideListener listener;
    /**
     * The default delay is four seconds before hideRunnable runs, and -1 turns the timer off.
     */
    public long timeoutMs = 4000L;
    /**
     * The handler is bound to the main looper, so posted runnables run on the UI thread whichever
     * thread schedules them.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList items = new ArrayList();
    public final androidx.constraintlayout.helper.widget.a hideRunnable = new androidx.constraintlayout.helper.widget.a(this, 14);
    /**
     * release sets this flag, and while it is true setListener stores null.
     */
    public boolean paused;

    public final void release() {
        paused = true;
        listener = null;
        handler.removeCallbacks(hideRunnable);
        // This also drops any messages posted with this controller as their token.
        handler.removeCallbacksAndMessages(this);
        items.clear();
    }

    public final void addItem(VisibleItem visibleItem) {
        // Duplicates are found with equals, which VisibleItem leaves as an identity comparison.
        if (items.indexOf(visibleItem) == -1) {
            items.add(visibleItem);
        }
    }

    public final void scheduleHide() {
        // Removing the pending runnable first keeps only one hide queued, so each call restarts
        // the countdown.
        handler.removeCallbacks(hideRunnable);
        long delay = timeoutMs;
        // -1 disables the automatic hiding
        if (delay == -1) {
            return;
        }
        handler.postDelayed(hideRunnable, delay);
    }

    public final void hideAll() {
        handler.removeCallbacks(hideRunnable);
        for (VisibleItem item : (ArrayList<VisibleItem>) items) {
            View view = item.view;
            // Only items whose view is null or visible reach handleVisibilityChange. When it
            // returns false and the view exists, the view becomes GONE.
            if (view != null && view.getVisibility() != 0 || item.handleVisibilityChange(false, view) || view == null) {
                continue;
            }
            view.setVisibility(View.GONE);
        }
        HideListener visibilityListener = listener;
        if (visibilityListener != null) {
            ((SystemBarHider) visibilityListener).onHidden();
        }
    }

    /**
     * INVISIBLE and GONE both count as hidden, and an empty list gives false.
     */
    public final boolean anyVisible() {
        Iterator it = items.iterator();
        while (it.hasNext()) {
            View view = ((VisibleItem) it.next()).view;
            if (view != null && view.getVisibility() == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * setListener only ever stores a SystemBarHider, which is the type that showAll and hideAll
     * cast the listener to.
     */
    public final void setListener(SystemBarHider panelListener) {
        if (paused) {
            listener = null;
        } else {
            listener = panelListener;
        }
    }

    public final void showAll() {
        for (VisibleItem item : (ArrayList<VisibleItem>) items) {
            View view = item.view;
            // This mirrors hideAll. Null or non-visible views go to handleVisibilityChange(true,
            // view) first and become VISIBLE only if it returns false.
            if (view != null && view.getVisibility() == 0 || item.handleVisibilityChange(true, view) || view == null) {
                continue;
            }
            view.setVisibility(View.VISIBLE);
        }
        HideListener visibilityListener = listener;
        if (visibilityListener != null) {
            SystemBarHider panelListener = (SystemBarHider) visibilityListener;
            int mode = panelListener.caseIndex;
            PlayerFragment fragment = panelListener.owner;
            // hide the panels that do not belong to this mode
            switch (mode) {
                case 0:
                    fragment.secondPanel.hideAll();
                    fragment.thirdPanel.hideAll();
                    fragment.fourthPanel.hideAll();
                    fragment.fifthPanel.hideAll();
                    fragment.basePanel.hideAll();
                    break;
                case 1:
                    fragment.firstPanel.hideAll();
                    fragment.thirdPanel.hideAll();
                    fragment.fourthPanel.hideAll();
                    fragment.fifthPanel.hideAll();
                    fragment.basePanel.hideAll();
                    PlayerFragment.resetFirstPanel(fragment);
                    break;
                case 2:
                    PlayerFragment.resetFirstPanel(fragment);
                    fragment.firstPanel.hideAll();
                    fragment.secondPanel.hideAll();
                    fragment.fourthPanel.hideAll();
                    fragment.fifthPanel.hideAll();
                    fragment.basePanel.hideAll();
                    break;
                case 3:
                    PlayerFragment.resetFirstPanel(fragment);
                    fragment.firstPanel.hideAll();
                    fragment.secondPanel.hideAll();
                    fragment.thirdPanel.hideAll();
                    fragment.fifthPanel.hideAll();
                    fragment.basePanel.hideAll();
                    break;
                default:
                    fragment.firstPanel.hideAll();
                    fragment.fourthPanel.hideAll();
                    fragment.thirdPanel.hideAll();
                    fragment.secondPanel.hideAll();
                    fragment.basePanel.hideAll();
                    PlayerFragment.resetFirstPanel(fragment);
                    break;
            }
        }
        // Showing restarts the hide countdown unless timeoutMs is -1.
        scheduleHide();
    }

    public final void toggle() {
        Iterator it = items.iterator();
        // the first item decides whether everything is shown or hidden
        if (it.hasNext()) {
            View view = ((VisibleItem) it.next()).view;
            if (view != null && view.getVisibility() == 0) {
                hideAll();
            } else {
                showAll();
            }
        }
        // This runs even when items is empty or after hideAll, so hideRunnable is posted again in
        // both cases unless timeoutMs is -1.
        scheduleHide();
    }
}
