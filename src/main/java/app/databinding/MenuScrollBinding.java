package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.normedex.tyt.mobile.ui.widget.WidgetPlayerMenuItem;

/**
 * Views of layout_player_right_panel_aspect_ratio: three ratio items in a scroll view.
 */
public abstract class MenuScrollBinding extends ViewDataBinding {
    @NonNull
    public final WidgetPlayerMenuItem firstItem;

    @NonNull
    public final WidgetPlayerMenuItem secondItem;

    @NonNull
    public final WidgetPlayerMenuItem thirdItem;

    @NonNull
    public final ScrollView scrollView;

    public MenuScrollBinding(Object _bindingComponent, View _root, WidgetPlayerMenuItem firstItem, WidgetPlayerMenuItem secondItem, WidgetPlayerMenuItem thirdItem, ScrollView scrollView) {
        super(_bindingComponent, _root, 0);
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.scrollView = scrollView;
    }
}
