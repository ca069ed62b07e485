/*
 * Shared click handler for the buttons of a DownloadPanel, where the action index passed at
 * construction picks the behaviour. Ten actions set a progress value from 0 to 9, one submits the
 * digit input, and four reset the panel and then call an optional callback the panel holds.
 */
package app.channel;

import android.view.View;

import app.bean.DownloadPanel;
import choice.Choice;
import kotlinx.coroutines.Job;
import functions.Action2;
import callback.AdCallback;
import app.keypad.DigitInput;

public final class ClickActionListener implements View.OnClickListener {
    public final int action;
    public final DownloadPanel target;

    public ClickActionListener(DownloadPanel target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        DownloadPanel panel = target;
        // Mapping: action 0 sets 0, actions 6 to 13 set 1 to 8, and any other unlisted action,
        // such as 14, sets 9.
        switch (action) {
            case 0: panel.setProgress(0); return;
            case 1: {
                DigitInput state = (DigitInput) panel.digitInput;
                Job job = state.job;
                // Any job still running on the input is cancelled before the submit, and the panel
                // is reset after it.
                if (job != null) job.cancel(null);
                state.submit();
                panel.reset();
                return;
            }
            case 2: {
                // In actions 2 to 5 the reset runs before the callback, so the callback sees the
                // panel already reset; a null callback leaves only the reset.
                panel.reset();
                Action2 callback = (Action2) panel.storageHelper;
                if (callback != null) callback.invoke();
                return;
            }
            case 3: {
                panel.reset();
                Action2 callback = (Action2) panel.taskQueue;
                if (callback != null) callback.invoke();
                return;
            }
            case 4: {
                panel.reset();
                AdCallback callback = (AdCallback) panel.extra;
                // Actions 4 and 5 differ only in the answer: 4 sends NO and 5 sends YES.
                if (callback != null) callback.invoke(Choice.NO);
                return;
            }
            case 5: {
                panel.reset();
                AdCallback callback = (AdCallback) panel.extra;
                if (callback != null) callback.invoke(Choice.YES);
                return;
            }
            case 6: panel.setProgress(1); return;
            case 7: panel.setProgress(2); return;
            case 8: panel.setProgress(3); return;
            case 9: panel.setProgress(4); return;
            case 10: panel.setProgress(5); return;
            case 11: panel.setProgress(6); return;
            case 12: panel.setProgress(7); return;
            case 13: panel.setProgress(8); return;
            default: panel.setProgress(9); return;
        }
    }
}
