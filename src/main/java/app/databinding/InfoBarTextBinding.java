/*
 * Stores the player toolbar's ten views, then exposes them again under a second set of names for
 * code that expects those names. The aliases add no views: each new field points at one of the
 * ten, so both names reach the same widget.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;

/**
 * Views of layout_player_toolbar: the cast button, the icon row and the two title texts.
 */
public abstract class InfoBarTextBinding extends MappedBinding {
    @NonNull
    public final MediaRouteButton routeButton;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final ImageView thirdIcon;

    @NonNull
    public final ImageView fourthIcon;

    @NonNull
    public final ImageView fifthIcon;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView secondText;

    // The toolbar's parts under the names ToolbarController gives them: the bar, the cast button, the
    // right-hand buttons, the title (series name) and the second line (subtitles, time slot).
    public final ConstraintLayout layoutPlayerToolbar;
    public final View layoutPlayerToolbarRoot, layoutPlayerToolbarRight;
    public final TextView layoutPlayerToolbarTitleRoot, layoutPlayerToolbarTitle, layoutPlayerToolbarSeriesNameText;
    public final TextView layoutPlayerToolbarSubtitle1, layoutPlayerToolbarSubtitle2, layoutPlayerToolbarTimeSlot;

    public InfoBarTextBinding(Object _bindingComponent, View _root, MediaRouteButton routeButton, LinearLayout buttonLayout, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon, ImageView fifthIcon, ConstraintLayout rootLayout, TextView titleText, TextView secondText) {
        // No local fields, so nothing is observed.
        super(_bindingComponent, _root, 0);
        this.routeButton = routeButton;
        this.buttonLayout = buttonLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.secondText = secondText;
        this.layoutPlayerToolbar = rootLayout;
        // layoutPlayerToolbarRoot is the cast button and layoutPlayerToolbarRight is the icon row;
        // only layoutPlayerToolbar is the root layout.
        this.layoutPlayerToolbarRoot = routeButton;
        this.layoutPlayerToolbarRight = buttonLayout;
        // The chained assignment gives all three title names the same view, titleText, so text set
        // through one of them replaces text set through another.
        this.layoutPlayerToolbarTitleRoot = this.layoutPlayerToolbarTitle = this.layoutPlayerToolbarSeriesNameText = titleText;
        // Likewise, both subtitles and the time slot share secondText, so setting the time slot
        // after a subtitle overwrites the subtitle; only one of the three can show at a time.
        this.layoutPlayerToolbarSubtitle1 = this.layoutPlayerToolbarSubtitle2 = this.layoutPlayerToolbarTimeSlot = secondText;
    }
}
