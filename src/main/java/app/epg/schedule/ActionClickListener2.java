/*
 * Relays a click to the callback the adapter holds at click time and hands it the clicked view; if
 * the adapter has no callback, the click does nothing.
 */
package app.epg.schedule;

import kotlin.jvm.functions.Function1;

import android.view.View;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int position;
    public final FavoriteEditAdapter listener;

    @Override
    public final void onClick(View v) {
        int mode = this.position;
        FavoriteEditAdapter adapter;
        Function1 callback;
        switch (mode) {
            case 0:
                adapter = this.listener;
                // The callback is read from the adapter on each click rather than stored at
                // construction, so a callback assigned to the adapter later is still used.
                callback = adapter.itemCallback;
                if (callback != null) {
                    callback.invoke(v);
                    return;
                }

                return;
            default:
                adapter = this.listener;
                callback = adapter.itemCallback;
                if (callback != null) {
                    callback.invoke(v);
                    return;
                }

        }
    }

    public ActionClickListener2(FavoriteEditAdapter listener, int position) {
        super();
        this.position = position;
        this.listener = listener;
    }

}
