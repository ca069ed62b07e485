/*
 * Shows a short pill-shaped message over a ConstraintLayout. attach() finds or creates the
 * WidgetPillButton and anchors it. show() fills in its texts and icons and, when the pill is not
 * already showing, slides and fades it in, with PillAnimatorListener posting dismissRunnable after
 * the duration. dismiss() clears the extras and fades the pill out, and destroy() drops the view
 * and any pending dismissal.
 */
package app.ui.widget;


import app.image.IllegalStateError;
import app.reflect.JavaTypeUtils;
import com.normedex.tyt.mobile.R;
import functions.Action2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.s_2;
import com.normedex.tyt.mobile.ui.widget.WidgetPillButton;

public final class PillButtonController {

    /**
     * -1 means no timed dismissal; dismiss() resets it to this value.
     */
    public long durationMillis = -1;

    public PillDirection direction = PillDirection.TOP;

    public final Handler handler = new Handler(Looper.getMainLooper());

    public final s_2 dismissRunnable = new s_2(this, 21);

    public WidgetPillButton pillButton;

    /**
     * True from the start of the slide-in until dismiss() or destroy(). While it is true, show()
     * updates the content without animating again.
     */
    public boolean showing;

    /**
     * Runs at the end of dismiss(). show() clears it, so it has to be set after each show() call
     * to fire.
     */
    public Action2 onDismiss;

    public static void attach(final PillButtonController pillButtonController, ConstraintLayout constraintLayout) {
        PillDirection pillDirection = PillDirection.TOP;
        // An existing pill with this id is reused as is, keeping its layout and leaving direction
        // unchanged.
        WidgetPillButton widgetPillButton = constraintLayout.findViewById(R.id.pill_button);
        if (widgetPillButton == null) {
            Context context = constraintLayout.getContext();
            widgetPillButton = new WidgetPillButton(context, null);
            widgetPillButton.setId(R.id.pill_button);
            // Starts transparent and takes no touches. show() shows it and fades it to 0.85.
            widgetPillButton.setAlpha(0.0f);
            widgetPillButton.setVisibility(View.INVISIBLE);
            // -2 is WRAP_CONTENT, and constraining left and right to 0, the parent, centers the
            // pill horizontally.
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(-2, -2);
            layoutParams.leftToLeft = 0;
            layoutParams.rightToRight = 0;
            if (JavaTypeUtils.equalsNullSafe(pillDirection, PillDirection.BOTTOM)) {
                layoutParams.bottomToBottom = 0;
                layoutParams.bottomMargin = constraintLayout.getResources().getDimensionPixelSize(R.dimen.pill_button_bottom_margin);
            } else if (JavaTypeUtils.equalsNullSafe(pillDirection, pillDirection)) {
                layoutParams.topToTop = 0;
                layoutParams.topMargin = constraintLayout.getResources().getDimensionPixelSize(R.dimen.favorite_card_image_padding);
            } else {
                throw new IllegalStateError(0);
            }
            pillButtonController.direction = pillDirection;
            constraintLayout.addView(widgetPillButton, layoutParams);
        }
        pillButtonController.pillButton = widgetPillButton;
    }

    // Bits of defaultsMask select the default value for the optional arguments.
    public static void show(PillButtonController pillButtonController, String text, long durationMillis, String subText, int leftIconResId, String rightText, boolean showProgress, Action2 onRightTextClick, int defaultsMask) {
        // Bit 4 sets subText, 8 the icon, 0x10 the right text, 0x20 the progress flag and 0x40 the
        // click action; bits 1 and 2 are not read. A mask of 0x7C keeps only the caller's text and
        // duration.
        if ((defaultsMask & 4) != 0) {
            subText = "";
        }
        if ((defaultsMask & 8) != 0) {
            leftIconResId = 0;
        }
        if ((defaultsMask & 0x10) != 0) {
            rightText = "";
        }
        if ((defaultsMask & 0x20) != 0) {
            showProgress = false;
        }
        if ((defaultsMask & 0x40) != 0) {
            onRightTextClick = null;
        }
        WidgetPillButton widgetPillButton = pillButtonController.pillButton;
        // Without a pill, before attach() or after destroy(), the call does nothing.
        if (widgetPillButton != null) {
            pillButtonController.durationMillis = durationMillis;
            pillButtonController.onDismiss = null;
            Handler handler = pillButtonController.handler;
            s_2 dismissRunnable = pillButtonController.dismissRunnable;
            // Any pending dismissal is cancelled first, so the new duration replaces the old one.
            handler.removeCallbacks(dismissRunnable);
            widgetPillButton.setLeftIconResId(leftIconResId);
            widgetPillButton.setLeftIconVisible(false);
            widgetPillButton.setSubText("");
            widgetPillButton.setSubTextVisible(false);
            widgetPillButton.setText(text);
            // An empty rightText leaves any right text from an earlier show() in place; only
            // dismiss() clears it.
            if (rightText.length() != 0) {
                widgetPillButton.setRightText(rightText);
                widgetPillButton.setRightTextVisible(true);
                widgetPillButton.rightTextClickListener = onRightTextClick;
            }
            widgetPillButton.setLeftProgressBarVisible(showProgress);
            if (subText.length() != 0) {
                widgetPillButton.setSubText(subText);
                widgetPillButton.setSubTextVisible(true);
            }
            if (leftIconResId > 0) {
                widgetPillButton.setLeftIconVisible(true);
                widgetPillButton.setLeftIconResId(leftIconResId);
            }
            if (pillButtonController.showing) {
                // Already visible: only a fresh timer is started, because no animation runs and so
                // no listener fires.
                if (durationMillis > 0L) {
                    handler.postDelayed(dismissRunnable, durationMillis);
                }
            } else {
                PillDirection currentDirection = pillButtonController.direction;
                PillDirection bottom = PillDirection.BOTTOM;
                boolean fromBottom = JavaTypeUtils.equalsNullSafe(currentDirection, bottom);
                PillDirection top = PillDirection.TOP;
                if (fromBottom) {
                    // Start offset for the slide: two heights below for BOTTOM and one height
                    // above for TOP, so a 48 px pill starts at -48 and moves to 0. Before the
                    // first layout the height is 0, and there is only the fade.
                    widgetPillButton.setTranslationY((float) widgetPillButton.getHeight() * 2);
                } else {
                    if (!JavaTypeUtils.equalsNullSafe(currentDirection, top)) {
                        throw new IllegalStateError(0);
                    }
                    widgetPillButton.setTranslationY(-(float) widgetPillButton.getHeight());
                }
                pillButtonController.showing = true;
                // Cancelling first stops a running dismiss fade, whose end action would otherwise
                // make the pill invisible after this show.
                widgetPillButton.animate().cancel();
                widgetPillButton.setVisibility(View.VISIBLE);
                ViewPropertyAnimator animator = widgetPillButton.animate();
                PillDirection animationDirection = pillButtonController.direction;
                if (!JavaTypeUtils.equalsNullSafe(animationDirection, bottom) && !JavaTypeUtils.equalsNullSafe(animationDirection, top)) {
                    throw new IllegalStateError(0);
                }
                // The listener starts the dismissal timer only after the slide ends.
                animator.translationY(0.0f).alpha(0.85f).setListener(new PillAnimatorListener(durationMillis, pillButtonController)).start();
            }
        }
    }

    public final void dismiss() {
        // Puts the pill back in its plain state, so the next show() starts without the extras set
        // here.
        this.durationMillis = -1;
        WidgetPillButton widgetPillButton = this.pillButton;
        if (widgetPillButton != null) {
            widgetPillButton.setLeftIconVisible(false);
        }
        WidgetPillButton widgetPillButton2 = this.pillButton;
        if (widgetPillButton2 != null) {
            widgetPillButton2.setRightText("");
        }
        WidgetPillButton widgetPillButton3 = this.pillButton;
        if (widgetPillButton3 != null) {
            widgetPillButton3.setRightTextVisible(false);
        }
        WidgetPillButton widgetPillButton4 = this.pillButton;
        if (widgetPillButton4 != null) {
            widgetPillButton4.rightTextClickListener = null;
        }
        WidgetPillButton widgetPillButton5 = this.pillButton;
        if (widgetPillButton5 != null) {
            ViewGroup.LayoutParams layoutParams = widgetPillButton5.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = -2;
            }
        }
        this.showing = false;
        WidgetPillButton widgetPillButton6 = this.pillButton;
        if (widgetPillButton6 != null) {
            ViewPropertyAnimator animate = widgetPillButton6.animate();
            if (animate != null) {
                // Fades out, then takes no touches. Because showing is false, the next show()
                // slides the pill in again.
                animate.alpha(0.0f).withEndAction(() -> widgetPillButton6.setVisibility(View.INVISIBLE));
            }
        }
        // The callback runs right away, while the fade is still in progress.
        Action2 callback = this.onDismiss;
        if (callback != null) {
            callback.invoke();
        }
    }

    /** Cancels a pending dismissal and lets go of the pill, when its screen is destroyed. */
    public final void destroy() {
        // After this, show() returns at once until attach() sets a pill again.
        handler.removeCallbacks(dismissRunnable);
        onDismiss = null;
        pillButton = null;
        showing = false;
    }
}
