/*
 * Holds the toolbar, the three footer images and the five menu rows of one inflated screen as
 * final fields, which a concrete subclass fills by passing the views it has found to the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.normedex.tyt.mobile.ui.layout.LayoutToolbar;
import com.normedex.tyt.mobile.ui.widget.WidgetPlayerMenuItem;

/**
 * Binding base of fragment_about (ActivityPlayerMenuBinding): the toolbar, the device and project
 * rows and the three footer links.
 */
public abstract class PlayerMenuBaseBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView firstItem;
    public final ImageView secondItem;
    public final ImageView thirdItem;
    public final WidgetPlayerMenuItem fixedProjectNumItem;
    public final WidgetPlayerMenuItem modelItem;
    public final WidgetPlayerMenuItem projectNumItem;
    public final WidgetPlayerMenuItem puidItem;
    public final LayoutToolbar navBar;
    public final WidgetPlayerMenuItem uidItem;

    /**
     * Each argument is stored as given in the field of the same name; the order is fixed, so a
     * subclass that swaps two rows of the same type compiles but binds the wrong view.
     */
    public PlayerMenuBaseBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, ImageView firstItem,
            ImageView secondItem, ImageView thirdItem, WidgetPlayerMenuItem fixedProjectNumItem,
            WidgetPlayerMenuItem modelItem, WidgetPlayerMenuItem projectNumItem, WidgetPlayerMenuItem puidItem,
            LayoutToolbar navBar, WidgetPlayerMenuItem uidItem) {
        // The 0 is the observable-field count for the base class, so no field listeners are set
        // up.
        super(bindingComponent, root, 0);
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
