package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.normedex.tyt.mobile.ui.layout.LayoutToolbar;
import com.normedex.tyt.mobile.ui.widget.WidgetPlayerMenuItem;

/**
 * Views of fragment_about: the toolbar (navBar), the device rows (project numbers, model, uid,
 * puid) and the three footer links.
 */
public abstract class PlayerMenuBaseBinding extends MappedBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView firstItem;

    @NonNull
    public final ImageView secondItem;

    @NonNull
    public final ImageView thirdItem;

    @NonNull
    public final WidgetPlayerMenuItem puidItem;

    @NonNull
    public final WidgetPlayerMenuItem projectNumItem;

    @NonNull
    public final WidgetPlayerMenuItem modelItem;

    @NonNull
    public final WidgetPlayerMenuItem fixedProjectNumItem;

    @NonNull
    public final LayoutToolbar navBar;

    @NonNull
    public final WidgetPlayerMenuItem uidItem;

    protected PlayerMenuBaseBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, ImageView firstItem,
            ImageView secondItem, ImageView thirdItem, WidgetPlayerMenuItem puidItem, WidgetPlayerMenuItem projectNumItem,
            WidgetPlayerMenuItem modelItem, WidgetPlayerMenuItem fixedProjectNumItem, LayoutToolbar navBar,
            WidgetPlayerMenuItem uidItem) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.puidItem = puidItem;
        this.projectNumItem = projectNumItem;
        this.modelItem = modelItem;
        this.fixedProjectNumItem = fixedProjectNumItem;
        this.navBar = navBar;
        this.uidItem = uidItem;
    }
}
