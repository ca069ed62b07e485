package androidx.browser.trusted;

import android.widget.ScrollView;
import android.widget.TextView;

/**
 * The app's posted tasks with two captured values that the minifier merged into one class under
 * this library package name. The case index picks the task.
 */
public final class c_2 implements Runnable {
    public final int caseIndex;
    public final Object first;
    public final Object second;

    public c_2(int caseIndex, Object first, Object second) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 28:
                // Scrolls the log to its end; the scroll view keeps the position within range.
                ((ScrollView) second).scrollTo(0, ((TextView) first).getBottom());
                break;
            default:
                throw new IllegalArgumentException("task case " + caseIndex + " is not written yet");
        }
    }
}
