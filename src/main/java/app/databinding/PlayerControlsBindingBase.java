/*
 * Stores the main toolbar's ten views, passed in by a subclass that finds them. The constructor
 * does nothing else and, with zero local fields, observes no data.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;

/**
 * Views of layout_toolbar: the titles, the logo, the navigation, search, library and edit
 * icons and the cast button.
 */
public abstract class PlayerControlsBindingBase extends MappedBinding {
    /**
     * A MediaRouteButton from androidx.mediarouter, which only shows routes once it is given a
     * route selector.
     */
    @NonNull
    public final MediaRouteButton castButton;

    @NonNull
    public final TextView centerTitle;

    @NonNull
    public final ImageView editIcon;

    @NonNull
    public final ImageView libraryIcon;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final ImageView navBack;

    /**
     * leftTitle, centerTitle and rightTitle are three separate TextViews, so filling one title
     * position leaves the others as they were.
     */
    @NonNull
    public final TextView leftTitle;

    @NonNull
    public final TextView rightTitle;

    /**
     * touchArea is the only ConstraintLayout among these fields; the rest are images, texts and
     * the cast button.
     */
    @NonNull
    public final ConstraintLayout touchArea;

    @NonNull
    public final ImageView searchIcon;

    public PlayerControlsBindingBase(Object _bindingComponent, View _root, MediaRouteButton castButton, TextView centerTitle, ImageView editIcon, ImageView libraryIcon, ImageView logo, ImageView navBack, TextView leftTitle, TextView rightTitle, ConstraintLayout touchArea, ImageView searchIcon) {
        super(_bindingComponent, _root, 0);
        this.castButton = castButton;
        this.centerTitle = centerTitle;
        this.editIcon = editIcon;
        this.libraryIcon = libraryIcon;
        this.logo = logo;
        this.navBack = navBack;
        this.leftTitle = leftTitle;
        this.rightTitle = rightTitle;
        this.touchArea = touchArea;
        this.searchIcon = searchIcon;
    }
}
