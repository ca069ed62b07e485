/*
 * Click listener for the lineup bottom bar: action 0 sends YES to the helper's onDismiss and any
 * other action sends NO. onDismiss is read at click time, so a callback set later still applies,
 * and null means the click does nothing.
 */
package app.channel;

import android.view.View;

import choice.Choice;
import callback.AdCallback;

public final class ScheduleClickListener implements View.OnClickListener {
    public final int action;
    public final LineupLayoutHelper owner;

    public ScheduleClickListener(LineupLayoutHelper owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        LineupLayoutHelper helper = owner;
        switch (action) {
            case 0: {
                AdCallback cb = helper.onDismiss;
                if (cb != null) cb.invoke(Choice.YES);
                return;
            }
            default: {
                AdCallback cb = helper.onDismiss;
                if (cb != null) cb.invoke(Choice.NO);
                return;
            }
        }
    }
}
