package observers;

import android.view.View;
import android.view.ViewTreeObserver;

import app.ui.widget2.PillButtonOutlineProvider;

import com.normedex.tyt.mobile.ui.widget.WidgetPillButton;

/**
 * Global-layout listener that waits until its view has been laid out and then does the work that
 * needs the view's size. The index picks that work; 3 is a WidgetPillButton's outline.
 */
public final class PillLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object owner;
    public final int index;

    public PillLayoutListener(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void onGlobalLayout() {
        switch (index) {
            case 3: {
                WidgetPillButton button = (WidgetPillButton) owner;
                // Still unsized: keep waiting for a later layout pass.
                if (button.getWidth() <= 0 || button.getHeight() <= 0) {
                    return;
                }
                button.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The button's only child is the root of its inflated layout, the content the
                // pill outline clips and shades, as when the button was sized from the start.
                View content = button.getChildAt(0);
                if (content != null) {
                    content.setOutlineProvider(new PillButtonOutlineProvider(button, 1));
                }
                return;
            }
            default:
                throw new IllegalArgumentException("PillLayoutListener: no case " + index);
        }
    }
}
