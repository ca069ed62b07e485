/*
 * Concrete AspectRatioMenuBinding whose three menu items and ScrollView arrive through the
 * constructor. It binds nothing and observes nothing, so its behaviour is the shared dirty-flag
 * cycle: invalidateAll sets 1 and requests a rebind, executeBindings sets 0, and
 * hasPendingBindings compares with 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import com.normedex.tyt.mobile.R;
import com.normedex.tyt.mobile.ui.widget.WidgetPlayerMenuItem;

public final class MenuScrollBindingImpl extends AspectRatioMenuBinding {
    /**
     * Four id-to-slot pairs numbered 1 to 4, in the form that mapBindings reads.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Begins at 0 because the constructor does not invalidate.
     */
    public long mDirtyFlags;

    static {
        viewIds.put(R.id.playerRightPanelAspectRatioRow1, 1);
        viewIds.put(R.id.playerRightPanelAspectRatioSecondItem, 2);
        viewIds.put(R.id.playerRightPanelAspectRatioThirdItem, 3);
        viewIds.put(R.id.playerRightPanelAspectRatioFirstItem, 4);
    }

    public MenuScrollBindingImpl(Object bindingComponent, View root, WidgetPlayerMenuItem firstItem, WidgetPlayerMenuItem secondItem, WidgetPlayerMenuItem thirdItem, ScrollView scrollView) {
        // Arguments go to the superclass in the received order: the first, second and third items,
        // then the scroll view.
        super(bindingComponent, root, firstItem, secondItem, thirdItem, scrollView);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and dropped.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Written under the lock before requestRebind schedules the pass.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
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
