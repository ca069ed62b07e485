/*
 * Exposes the display settings screen's views as final fields, set once by a concrete subclass
 * through the constructor and never reassigned, so each reference stays valid for the life of the
 * binding.
 */
package app.databinding;

import android.view.View;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.normedex.tyt.mobile.ui.layout.LayoutBsCheckItemList;
import com.normedex.tyt.mobile.ui.layout.LayoutToolbar;
import com.normedex.tyt.mobile.ui.widget.WidgetPlayerMenuItem;

/**
 * Views of fragment_setting (DisplaySettingsFragment): the resolution, scale, skip-theme switch and
 * notification rows, the volume and brightness sliders, and the option list in its bottom sheet.
 */
public abstract class SettingsBinding2 extends MappedBinding {
    @NonNull
    public final LayoutBsCheckItemList optionList;

    @NonNull
    public final CoordinatorLayout sheetContainer;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final WidgetPlayerMenuItem resolutionRow;

    @NonNull
    public final WidgetPlayerMenuItem scaleRow;

    @NonNull
    public final SeekBar brightnessSlider;

    @NonNull
    public final WidgetPlayerMenuItem notificationRow;

    @NonNull
    public final WidgetPlayerMenuItem switchRow;

    @NonNull
    public final SeekBar volumeSlider;

    @NonNull
    public final LayoutToolbar toolbar;

    /**
     * Argument order follows the field order above, with two SeekBars and four
     * WidgetPlayerMenuItem rows among them; since same-typed arguments can be swapped without a
     * compile error, a caller must keep brightness before notification and switch, and volume last
     * but one before the toolbar.
     */
    public SettingsBinding2(Object _bindingComponent, View _root, LayoutBsCheckItemList optionList,
            CoordinatorLayout sheetContainer, ConstraintLayout container, WidgetPlayerMenuItem resolutionRow,
            WidgetPlayerMenuItem scaleRow, SeekBar brightnessSlider, WidgetPlayerMenuItem notificationRow,
            WidgetPlayerMenuItem switchRow, SeekBar volumeSlider, LayoutToolbar toolbar) {
        // The trailing 0 goes to MappedBinding unchanged, as in the other bindings on that base
        // here.
        super(_bindingComponent, _root, 0);
        this.optionList = optionList;
        this.sheetContainer = sheetContainer;
        this.container = container;
        this.resolutionRow = resolutionRow;
        this.scaleRow = scaleRow;
        this.brightnessSlider = brightnessSlider;
        this.notificationRow = notificationRow;
        this.switchRow = switchRow;
        this.volumeSlider = volumeSlider;
        this.toolbar = toolbar;
    }
}
