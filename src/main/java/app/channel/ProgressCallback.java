/*
 * Callback for a lineup value control on a DownloadPanel, with two behaviours chosen by the action
 * index. Action 0 enables the action button, shows the number, for example 7 as "7", and forwards
 * it to the panel's requestCache callback; any other action clears the text, disables the button
 * and forwards the number to the storage callback. A null panel callback only skips the
 * forwarding.
 */
package app.channel;

import app.bean.DownloadPanel;
import app.databinding.ChannelLineupBinding;
import callback.AdCallback;
import kotlin.Unit;

public final class ProgressCallback implements AdCallback {
    public final int action;
    public final ChannelLineupBinding view;
    public final DownloadPanel owner;

    public ProgressCallback(ChannelLineupBinding view, DownloadPanel owner, int action) {
        this.action = action;
        this.view = view;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        int action = this.action;
        DownloadPanel owner = this.owner;
        ChannelLineupBinding view = this.view;
        switch (action) {
            case 0: {
                int progress = (Integer) arg;
                view.actionButton.setEnabled(true);
                view.valueText.setText(String.valueOf(progress));
                AdCallback callback = (AdCallback) owner.requestCache;
                if (callback != null) callback.invoke(progress);
                return unit;
            }
            default: {
                int progress = (Integer) arg;
                view.valueText.setText("");
                view.actionButton.setEnabled(false);
                AdCallback callback = (AdCallback) owner.storage;
                if (callback != null) callback.invoke(progress);
                return unit;
            }
        }
    }
}
