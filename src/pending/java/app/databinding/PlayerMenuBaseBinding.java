package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.normedex.tyt.mobile.ui.layout.LayoutToolbar;
import com.normedex.tyt.mobile.ui.widget.WidgetPlayerMenuItem;

/**
 * Views of fragment_about (the about page SettingsFragment shows): the toolbar, the project
 * number, device id, model and puid rows, and the three footer links.
 */
public abstract class PlayerMenuBaseBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView firstItem;

    @NonNull
    public final ImageView secondItem;

    @NonNull
    public final ImageView thirdItem;

    @NonNull
    public final WidgetPlayerMenuItem fixedProjectNumItem;

    @NonNull
    public final WidgetPlayerMenuItem modelItem;

    @NonNull
    public final WidgetPlayerMenuItem projectNumItem;

    @NonNull
    public final WidgetPlayerMenuItem puidItem;

    @NonNull
    public final LayoutToolbar navBar;

    @NonNull
    public final WidgetPlayerMenuItem uidItem;

    public PlayerMenuBaseBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, ImageView firstItem,
            ImageView secondItem, ImageView thirdItem, WidgetPlayerMenuItem fixedProjectNumItem, WidgetPlayerMenuItem modelItem,
            WidgetPlayerMenuItem projectNumItem, WidgetPlayerMenuItem puidItem, LayoutToolbar navBar, WidgetPlayerMenuItem uidItem) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fixedProjectNumItem = fixedProjectNumItem;
        this.modelItem = modelItem;
        this.projectNumItem = projectNumItem;
        this.puidItem = puidItem;
        this.navBar = navBar;
        this.uidItem = uidItem;
    }
}
