/*
 * Concrete ScrollMenuBinding that takes its scroll view and six menu items directly and passes
 * them up in the same order. It binds no variables and observes no fields. Its state is a single
 * dirty flag that invalidateAll sets to 1 before requesting a rebind and executeBindings resets to
 * 0, always under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import com.normedex.tyt.mobile.R;
import com.normedex.tyt.mobile.ui.widget.WidgetPlayerMenuItem;

public final class ScrollMenuBindingImpl extends ScrollMenuBinding {
    /**
     * Seven id-to-slot pairs, slots 1 to 7, one for each of the six items and one for the row.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts at 0; nothing in the constructor marks it dirty.
     */
    public long mDirtyFlags;

    static {
        viewIds.put(R.id.playerRightPanelMoreViewRow1, 1);
        viewIds.put(R.id.playerRightPanelMoreViewSecondItem, 2);
        viewIds.put(R.id.playerRightPanelMoreViewFirstItem, 3);
        viewIds.put(R.id.playerRightPanelMoreViewFourthItem, 4);
        viewIds.put(R.id.playerRightPanelMoreViewSixthItem, 5);
        viewIds.put(R.id.playerRightPanelMoreViewThirdItem, 6);
        viewIds.put(R.id.playerRightPanelMoreViewFifthItem, 7);
    }

    public ScrollMenuBindingImpl(View root, ScrollView scrollView, WidgetPlayerMenuItem firstItem, WidgetPlayerMenuItem secondItem,
            WidgetPlayerMenuItem thirdItem, WidgetPlayerMenuItem fourthItem, WidgetPlayerMenuItem fifthItem,
            WidgetPlayerMenuItem sixthItem, Object bindingComponent) {
        // Argument position decides the field: per ScrollMenuBinding, firstItem becomes
        // aspectRatio and sixthItem becomes epg.
        super(root, scrollView, firstItem, secondItem, thirdItem, fourthItem, fifthItem, sixthItem, bindingComponent);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as handled.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only resets the flag; no view is touched.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock so that a flag set by invalidateAll on another thread is
            // visible.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
