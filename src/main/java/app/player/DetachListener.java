/*
 * One-shot detach callbacks that tear down layout listeners registered by a PlayerLayoutHolder.
 * caseIndex chooses the view: player container, banner, info bar root, expire-date notice, or tab
 * layout for any other index. Each case first unregisters this listener from targetView, then logs
 * the listener being removed. It then removes the matching global layout listener from that view's
 * ViewTreeObserver and clears the holder's field. The banner and info bar cases also drop a layout
 * change listener.
 */
package app.player;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.databinding.ViewDataBinding;

import com.normedex.lib.utils.Log;

public final class DetachListener implements View.OnAttachStateChangeListener {
    /**
     * The view this listener is attached to; the listener removes itself from it on detach.
     */
    public final View targetView;
    public final PlayerLayoutHolder owner;
    public final int caseIndex;

    public DetachListener(View view, PlayerLayoutHolder owner, int case_index) {
        this.caseIndex = case_index;
        this.targetView = view;
        this.owner = owner;
    }

    /**
     * Attaching needs no work here.
     */
    @Override
    public final void onViewAttachedToWindow(View v) {
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        switch (this.caseIndex) {
            case 0:
                View view = this.targetView;
                // Removing itself first means a later attach and detach of the same view does not
                // repeat the teardown.
                view.removeOnAttachStateChangeListener(this);
                PlayerLayoutHolder playerVerticalContentHelper = this.owner;
                Log.error("PlayerVerticalContentHelper", "playerContainer.doOnDetach removeOnGlobalLayoutListener(" + playerVerticalContentHelper.playerContainerLayoutListener + ")");
                ViewTreeObserver viewTreeObserver = playerVerticalContentHelper.playerContainer.getViewTreeObserver();
                viewTreeObserver.removeOnGlobalLayoutListener(playerVerticalContentHelper.playerContainerLayoutListener);
                // The field is cleared only after removal, since the removal call needs the
                // registered instance still held in it.
                playerVerticalContentHelper.playerContainerLayoutListener = null;
                return;
            case 1:
                View view2 = this.targetView;
                view2.removeOnAttachStateChangeListener(this);
                PlayerLayoutHolder playerVerticalContentHelper2 = this.owner;
                Log.error("PlayerVerticalContentHelper", "acsBanner.doOnDetach removeOnGlobalLayoutListener(" + playerVerticalContentHelper2.acsBannerLayoutListener + ")");
                View view3 = playerVerticalContentHelper2.acsBanner;
                ViewTreeObserver viewTreeObserver2 = view3.getViewTreeObserver();
                viewTreeObserver2.removeOnGlobalLayoutListener(playerVerticalContentHelper2.acsBannerLayoutListener);
                // The banner also has a layout change listener, which is removed from the view
                // directly.
                view3.removeOnLayoutChangeListener(playerVerticalContentHelper2.acsBannerLayoutChangeListener);
                playerVerticalContentHelper2.acsBannerLayoutListener = null;
                return;
            case 2:
                View view4 = this.targetView;
                view4.removeOnAttachStateChangeListener(this);
                PlayerLayoutHolder playerVerticalContentHelper3 = this.owner;
                Log.error("PlayerVerticalContentHelper", "playerInfoBarBinding.root.doOnDetach removeOnGlobalLayoutListener(" + playerVerticalContentHelper3.infoBarLayoutListener + ")");
                ViewDataBinding infoBarBinding = playerVerticalContentHelper3.playerInfoBarBinding;
                ViewTreeObserver viewTreeObserver3 = infoBarBinding.getRoot().getViewTreeObserver();
                viewTreeObserver3.removeOnGlobalLayoutListener(playerVerticalContentHelper3.infoBarLayoutListener);
                infoBarBinding.getRoot().removeOnLayoutChangeListener(playerVerticalContentHelper3.infoBarLayoutChangeListener);
                playerVerticalContentHelper3.infoBarLayoutListener = null;
                return;
            case 3:
                View view5 = this.targetView;
                view5.removeOnAttachStateChangeListener(this);
                PlayerLayoutHolder playerVerticalContentHelper4 = this.owner;
                Log.error("PlayerVerticalContentHelper", "expireDateNotice.doOnDetach removeOnGlobalLayoutListener(" + playerVerticalContentHelper4.expireDateNoticeLayoutListener + ")");
                playerVerticalContentHelper4.expireDateNotice.getViewTreeObserver().removeOnGlobalLayoutListener(playerVerticalContentHelper4.expireDateNoticeLayoutListener);
                playerVerticalContentHelper4.expireDateNoticeLayoutListener = null;
                return;
            // Any index other than 0 to 3 handles the tab layout.
            default:
                View view6 = this.targetView;
                view6.removeOnAttachStateChangeListener(this);
                PlayerLayoutHolder playerVerticalContentHelper5 = this.owner;
                Log.error("PlayerVerticalContentHelper", "playerTabLayout.doOnDetach removeOnGlobalLayoutListener(" + playerVerticalContentHelper5.tabLayoutLayoutListener + ")");
                playerVerticalContentHelper5.playerTabLayout.getViewTreeObserver().removeOnGlobalLayoutListener(playerVerticalContentHelper5.tabLayoutLayoutListener);
                playerVerticalContentHelper5.tabLayoutLayoutListener = null;
                return;
        }
    }
}
