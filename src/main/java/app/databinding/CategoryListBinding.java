/*
 * Abstract binding for a layout with a toolbar and a category meta view. It keeps both as final
 * fields, which a subclass supplies after finding them in the inflated root.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.normedex.tyt.mobile.ui.layout.LayoutCategoryLazyLoadMetaUI;
import com.normedex.tyt.mobile.ui.layout.LayoutToolbar;

public abstract class CategoryListBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final LayoutCategoryLazyLoadMetaUI categoryMeta;
    public final LayoutToolbar toolbar;

    static {
        DEFAULT_VALUE = 0;
    }

    public CategoryListBinding(Object _bindingComponent, View _root, LayoutCategoryLazyLoadMetaUI categoryMeta, LayoutToolbar toolbar) {
        // The 0 tells ViewDataBinding that this layout observes no local fields, so no child
        // change is routed back here.
        super(_bindingComponent, _root, 0);
        this.categoryMeta = categoryMeta;
        this.toolbar = toolbar;
    }
}
