/*
 * Refreshes a MultiPlayer's traffic display whenever the mode is not 0. It writes download and
 * upload figures into the traffic text view, then hides the speed-test view, skipping each view
 * that is null.
 */
package app.player2;

import android.view.View;
import android.widget.TextView;

public final class SpeedTextUpdater implements Runnable {
    public final int mode;
    public final BufferingCallback owner;

    public SpeedTextUpdater(BufferingCallback owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Mode 0 does nothing.
                break;
            default:
                // The owner's target must be a MultiPlayer, or this cast throws.
                MultiPlayer target = (MultiPlayer) owner.target;
                TextView textView = target.trafficTextView;
                if (textView != null) {
                    // Shows noticeText under the download label and unsupportedMessage under the
                    // upload label, each followed by "/s", on two lines.
                    textView.setText("下載：" + target.noticeText + "/s\n上傳：" + target.unsupportedMessage + "/s");
                }
                View progressBar = target.speedTestTextView;
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                break;
        }
    }
}
