/*
 * Draws text labels over an activity's content frame, with the branch chosen by mode. Mode 0 shows
 * a small translucent debug label, with fixed text when built by the two-argument constructor.
 * Mode 1 blanks production environment names and posts a new mode 2 task through runOnUiThread.
 * Any other mode shows a larger staging label unless the text is empty. Both label paths first
 * look for a TextView already holding their id and only update its text; otherwise they build a
 * new TextView and add it to the frame.
 */
package app.ui;

import android.util.TypedValue;
import app.R;
import kotlin.text.StringsKt;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.normedex.lib.utils.Log;

public final class EnvironmentLabelTask implements Runnable {
    /**
     * Chooses the branch in run: 0 is the debug label, 1 is the environment filter, and any other
     * value draws the staging label.
     */
    public final int mode;
    /**
     * Only passed on to the task that mode 1 posts; run does not read it otherwise.
     */
    public final BaseActivity owner;
    public final String text;
    public final BaseActivity activity;

    public EnvironmentLabelTask(BaseActivity activity, BaseActivity owner) {
        this.mode = 0;
        this.activity = activity;
        // Fixed text for the debug label built by this constructor, which always uses mode 0.
        this.text = "工程模式已啟動";
        this.owner = owner;
    }

    public EnvironmentLabelTask(String text, BaseActivity activity, BaseActivity owner, int mode) {
        this.mode = mode;
        this.text = text;
        this.activity = activity;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        BaseActivity activity = this.activity;
        String text = this.text;
        switch (mode) {
            case 0:
                // The activity's root content frame; the cast assumes it is a FrameLayout.
                FrameLayout viewGroup = (FrameLayout) activity.findViewById(android.R.id.content);
                if (viewGroup != null) {
                    try {
                        View debugTextView = viewGroup.findViewById(R.id.id_debug_text);
                        // A view that holds the id but is not a TextView is removed, so the new
                        // label can take the id without a clash.
                        if (debugTextView == null || !(debugTextView instanceof TextView)) {
                            viewGroup.removeView(debugTextView);
                        } else {
                            ((TextView) debugTextView).setText(text);
                            // Returning here keeps a second debug label from being added on
                            // repeated runs.
                            return;
                        }
                    } catch (Exception ignored) {
                    }
                    TextView newDebugTextView = new TextView(activity);
                    newDebugTextView.setId(R.id.id_debug_text);
                    newDebugTextView.setAlpha(0.5f);
                    newDebugTextView.setTextColor(-1);
                    newDebugTextView.setBackgroundColor(Color.parseColor("#aaf32b2b"));
                    // In sp, so the size follows the user's font scale.
                    newDebugTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                    newDebugTextView.setGravity(8388691);
                    newDebugTextView.setFocusable(false);
                    newDebugTextView.setClickable(false);
                    newDebugTextView.setTag("debug_mode");
                    newDebugTextView.setText(text);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
                    params.width = -2;
                    params.height = -2;
                    params.gravity = 80;
                    viewGroup.addView(newDebugTextView, params);
                    // Padding is in raw pixels, unlike the sp text size, so it does not scale with
                    // the font setting.
                    newDebugTextView.setPadding(20, 20, 20, 20);
                } else {
                    androidx.tvprovider.media.tv.a.r("tryToAddDebugTextView (", text, ") fail, viewGroup is null",
                            "BaseActivity");
                }
                break;
            case 1:
                // Production environments show no label
                if (StringsKt.equals(text, "P", false) || StringsKt.equals(text, "production", false)) {
                    text = "";
                }
                // A new task is posted instead of falling through, so the drawing happens as a
                // later run on the UI thread.
                activity.runOnUiThread(new EnvironmentLabelTask(text, activity, owner, 2));
                break;
            default:
                // Empty text means no staging label at all, which is the case for production ids
                // passed on from mode 1.
                if (text.length() != 0) {
                    FrameLayout viewGroup2 = (FrameLayout) activity.findViewById(android.R.id.content);
                    if (viewGroup2 != null) {
                        try {
                            View stagingTextView = viewGroup2.findViewById(app.R.id.id_staging_text);
                            if (stagingTextView != null && (stagingTextView instanceof TextView)) {
                                ((TextView) stagingTextView).setText(text);
                                return;
                            }
                            // Reached when no usable TextView holds the staging id; any view that
                            // has the id is removed first.
                            viewGroup2.removeView(stagingTextView);
                        } catch (Exception ignored) {
                        }
                        TextView newStagingTextView = new TextView(activity);
                        newStagingTextView.setId(app.R.id.id_staging_text);
                        newStagingTextView.setAlpha(1.0f);
                        newStagingTextView.setTextColor(-65536);
                        newStagingTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24.0f);
                        newStagingTextView.setGravity(85);
                        newStagingTextView.setFocusable(false);
                        newStagingTextView.setClickable(false);
                        newStagingTextView.setText(text);
                        viewGroup2.removeView(newStagingTextView);
                        // Added without explicit params, so the frame gives it FrameLayout params,
                        // which the cast on the next line relies on.
                        viewGroup2.addView(newStagingTextView);
                        FrameLayout.LayoutParams stagingParams = (FrameLayout.LayoutParams) newStagingTextView.getLayoutParams();
                        // Margins are in pixels and are set on the params object after the view
                        // has been added.
                        stagingParams.rightMargin = 10;
                        stagingParams.bottomMargin = 10;
                    } else {
                        Log.error("BaseActivity", "tryToAddStagingTextView  fail, viewGroup is null");
                    }
                }
                break;
        }
    }
}
