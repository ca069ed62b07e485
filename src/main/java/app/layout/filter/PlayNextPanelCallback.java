/*
 * Reacts to events from a player's play-next panel, with branch choosing the event: branch 0
 * records the first bound card as the panel's selected item, and any other branch handles a tap on
 * a card.
 */
package app.layout.filter;

import android.view.View;

import kotlin.Unit;
import callback.AdCallback;
import kotlin.jvm.functions.Function2;
import app.ui.widget2.WidgetCardView;

import com.normedex.lib.utils.Log;
import com.normedex.tyt.mobile.ui.layout.LayoutPlayerPlayNextPanel;
import com.pritedor.lib.api.sections.obj.Meta;

public final class PlayNextPanelCallback implements AdCallback {
    public final int branch;

    public final LayoutPlayerPlayNextPanel obj;

    public PlayNextPanelCallback(final LayoutPlayerPlayNextPanel obj, final int branch) {
        this.branch = branch;
        this.obj = obj;
    }

    @Override
    public final Object invoke(final Object o) {
        final Unit unit = Unit.INSTANCE;
        switch (this.branch) {
            case 0: {
                final WidgetCardView cardView = (WidgetCardView) o;
                Log.info("LayoutPlayerPlayNextPanel", "setOnFirstViewBindingListener " + cardView);
                this.obj.selectedItem = cardView;
                return unit;
            }
            default: {
                final View view = (View) o;
                final Object tag = view.getTag();
                final Meta meta = tag instanceof Meta ? (Meta) tag : null;
                // Taps on views without a Meta tag leave the timer running.
                if (meta != null) {
                    // Stopping the pending timeout and the countdown first keeps the automatic
                    // path from firing after the user's choice; the listener then gets TRUE with
                    // the tapped Meta.
                    this.obj.handler.removeCallbacks(this.obj.timeoutRunnable);
                    this.obj.countdownTimer.cancel();
                    final Function2 onPlayNext = this.obj.onPlayNextItemClickListener;
                    if (onPlayNext != null) {
                        onPlayNext.invoke(Boolean.TRUE, meta);
                    }
                }
                return unit;
            }
        }
    }
}
