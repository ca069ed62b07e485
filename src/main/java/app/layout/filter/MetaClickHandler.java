/*
 * Click callbacks for LayoutCategoryLazyLoadMetaUI. Kind 0 hands the clicked category pill to the
 * layout's static handler. Any other kind reads the Meta stored in the clicked view's tag and
 * passes it to the layout's content click listener.
 */
package app.layout.filter;

import android.view.View;

import callback.AdCallback;
import com.normedex.tyt.mobile.ui.layout.LayoutCategoryLazyLoadMetaUI;
import com.pritedor.lib.api.sections.obj.Meta;
import kotlin.Unit;

public final class MetaClickHandler implements AdCallback {
    public final int kind;
    public final LayoutCategoryLazyLoadMetaUI layout;

    public MetaClickHandler(LayoutCategoryLazyLoadMetaUI layout, int kind) {
        this.kind = kind;
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object o) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                LayoutCategoryLazyLoadMetaUI.onCategoryPillClick(layout, (View) o);
                return unit;
            default: {
                View view = (View) o;
                int initialPosition = LayoutCategoryLazyLoadMetaUI.INITIAL_POSITION;
                Object tag = view.getTag();
                // A tag that is missing or is not a Meta gives null, so such clicks are dropped
                // without calling the listener.
                Meta meta = (Meta) (tag == null || !(tag instanceof Meta) ? null : tag);
                if (meta != null) {
                    kotlin.jvm.functions.Function1<? super Meta, ?> onContentClickListener = layout.onContentClickListener;
                    if (onContentClickListener != null) {
                        onContentClickListener.invoke(meta);
                    }
                }
                return unit;
            }
        }
    }
}
