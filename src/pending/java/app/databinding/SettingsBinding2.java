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
 * Views of fragment_setting (display settings): the four setting rows, the volume and brightness
 * sliders, the toolbar and the bottom sheet's check list.
 */
public abstract class SettingsBinding2 extends MappedBinding {
    @NonNull
    public final LayoutBsCheckItemList checkItemList;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final WidgetPlayerMenuItem firstRow;

    @NonNull
    public final WidgetPlayerMenuItem secondRow;

    @NonNull
    public final SeekBar volumeSlider;

    @NonNull
    public final WidgetPlayerMenuItem thirdRow;

    @NonNull
    public final WidgetPlayerMenuItem fourthRow;

    @NonNull
    public final SeekBar brightnessSlider;

    @NonNull
    public final LayoutToolbar toolbar;

    protected SettingsBinding2(Object _bindingComponent, View _root, LayoutBsCheckItemList checkItemList,
            CoordinatorLayout coordinatorLayout, ConstraintLayout container, WidgetPlayerMenuItem firstRow,
            WidgetPlayerMenuItem secondRow, SeekBar volumeSlider, WidgetPlayerMenuItem thirdRow, WidgetPlayerMenuItem fourthRow,
            SeekBar brightnessSlider, LayoutToolbar toolbar) {
        super(_bindingComponent, _root, 0);
        this.checkItemList = checkItemList;
        this.coordinatorLayout = coordinatorLayout;
        this.container = container;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.volumeSlider = volumeSlider;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.brightnessSlider = brightnessSlider;
        this.toolbar = toolbar;
    }
}
