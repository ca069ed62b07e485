/*
 * Concrete SettingsBinding2 for a player menu screen made of a toolbar, four menu items, two seek
 * bars, a coordinator layout, a check-item list and a container. Every view is passed in and
 * forwarded unchanged. It binds no variables and watches no fields, so only mDirtyFlags changes:
 * invalidateAll sets it to 1 and requests a rebind, and executeBindings sets it back to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.normedex.tyt.mobile.R;
import com.normedex.tyt.mobile.ui.layout.LayoutBsCheckItemList;
import com.normedex.tyt.mobile.ui.layout.LayoutToolbar;
import com.normedex.tyt.mobile.ui.widget.WidgetPlayerMenuItem;

public final class PlayerMenuBindingImpl extends SettingsBinding2 {
    /**
     * Eleven id-to-slot pairs, slots 1 to 11; slot 0 would be the root in the mapBindings scheme.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Default 0, so hasPendingBindings returns false until invalidateAll runs.
     */
    public long mDirtyFlags;

    static {
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.settingText2, 2);
        viewIds.put(R.id.secondSeekBar, 3);
        viewIds.put(R.id.firstSeekBar, 4);
        viewIds.put(R.id.firstMenuItem, 5);
        viewIds.put(R.id.secondMenuItem, 6);
        viewIds.put(R.id.fourthMenuItem, 7);
        viewIds.put(R.id.settingText8, 8);
        viewIds.put(R.id.thirdMenuItem, 9);
        viewIds.put(R.id.mainCoordinatorLayout, 10);
        viewIds.put(R.id.checkItemList, 11);
    }

    public PlayerMenuBindingImpl(Object bindingComponent, View root, LayoutBsCheckItemList checkItemList, CoordinatorLayout coordinatorLayout, ConstraintLayout container,
            WidgetPlayerMenuItem firstMenuItem, WidgetPlayerMenuItem secondMenuItem, SeekBar firstSeekBar, WidgetPlayerMenuItem thirdMenuItem,
            WidgetPlayerMenuItem fourthMenuItem, SeekBar secondSeekBar, LayoutToolbar toolbar) {
        // The menu items and seek bars interleave: first item, second item, first seek bar, third
        // item, fourth item, second seek bar. Same-typed neighbours would compile if swapped.
        super(bindingComponent, root, checkItemList, coordinatorLayout, container, firstMenuItem, secondMenuItem, firstSeekBar, thirdMenuItem, fourthMenuItem, secondSeekBar, toolbar);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports success for any variable id without storing anything.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a pass does here.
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
            // Locked read, matching the locked writes in invalidateAll and executeBindings.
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
