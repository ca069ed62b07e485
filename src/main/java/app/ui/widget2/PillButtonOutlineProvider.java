/*
 * Gives a pill button a rounded-rectangle outline sized to the button at the moment the outline is
 * requested.
 */
package app.ui.widget2;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.normedex.tyt.mobile.R;
import com.normedex.tyt.mobile.ui.widget.WidgetPillButton;

public final class PillButtonOutlineProvider extends ViewOutlineProvider {

    public final int mode;
    public final WidgetPillButton button;

    public PillButtonOutlineProvider(WidgetPillButton button, int mode) {
        this.mode = mode;
        this.button = button;
    }

    /**
     * The rectangle spans the stored button's current width and height rather than the passed
     * view's, with the corner radius from the pill dimension resource; every mode yields this same
     * shape, and a null outline is left untouched.
     */
    @Override
    public final void getOutline(View view, Outline outline) {
        if(mode == 1) {
            if(outline != null)  {
                outline.setRoundRect(
                    0,
                    0,
                    button.getWidth(),
                    button.getHeight(),
                    button.getResources().getDimension(R.dimen.pill_button_corner_radius));
            }
        } else {
            if(outline != null) {
                outline.setRoundRect(
                    0,
                    0,
                    button.getWidth(),
                    button.getHeight(),
                    button.getResources().getDimension(R.dimen.pill_button_corner_radius));
            }
        }
    }
}
