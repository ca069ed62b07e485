package message;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.widget.PillButtonController;
import functions.Action2;

/**
 * A notice shown as a pill over a screen whose root is a ConstraintLayout (the debug panel reports
 * environment switch failures with it). The arguments and defaults mask are PillButtonController's.
 */
public final class NoticeBar {

    private NoticeBar() {
    }

    /** Attaches the pill to view (reusing one already there) and shows text on it. */
    public static void show(View view, String text, long durationMillis, String subText, int leftIconResId,
            String rightText, boolean showProgress, Action2 onRightTextClick, int defaultsMask) {
        PillButtonController pill = new PillButtonController();
        PillButtonController.attach(pill, (ConstraintLayout) view);
        PillButtonController.show(pill, text, durationMillis, subText, leftIconResId, rightText, showProgress,
                onRightTextClick, defaultsMask);
    }
}
