/*
 * Binds the player menu layout. The static table maps twelve view ids to slots 1 to 12, and the
 * public constructor has mapBindings fill a 13-slot array whose slot 0 is the root
 * ConstraintLayout. The private constructor casts those slots to their widget types and hands them
 * to the superclass. There are no variables or observed fields, so the dirty flag only records
 * that a rebind was requested: invalidateAll sets it and schedules a rebind, and executeBindings
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.normedex.tyt.mobile.R;
import com.normedex.tyt.mobile.ui.layout.LayoutToolbar;
import com.normedex.tyt.mobile.ui.widget.WidgetPlayerMenuItem;

public final class ActivityPlayerMenuBinding extends PlayerMenuBaseBinding {

    /**
     * Maps each view id to its slot in the array returned by mapBindings. These slot numbers are
     * the indexes the private constructor reads, so changing one means changing the matching cast.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.aboutItem2, 2);
        sViewsWithIds.put(R.id.aboutItem3, 3);
        sViewsWithIds.put(R.id.aboutItem4, 4);
        sViewsWithIds.put(R.id.aboutItem5, 5);
        sViewsWithIds.put(R.id.aboutItem6, 6);
        sViewsWithIds.put(R.id.aboutView7, 7);
        sViewsWithIds.put(R.id.aboutView8, 8);
        sViewsWithIds.put(R.id.aboutView9, 9);
        sViewsWithIds.put(R.id.aboutImage10, 10);
        sViewsWithIds.put(R.id.aboutImage11, 11);
        sViewsWithIds.put(R.id.aboutImage12, 12);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true as soon as the object exists.
     */
    public long mDirtyFlags = -1;

    public ActivityPlayerMenuBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    // Receives the views found by mapBindings
    private ActivityPlayerMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order: slot 0 first, then
        // 10, 11, 12, 5, 3, 6, 2, the toolbar in 1, and 4. Slots 7 to 9 are mapped but not passed
        // on.
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (ImageView) bindings[10], (ImageView) bindings[11],
                (ImageView) bindings[12], (WidgetPlayerMenuItem) bindings[5], (WidgetPlayerMenuItem) bindings[3],
                (WidgetPlayerMenuItem) bindings[6], (WidgetPlayerMenuItem) bindings[2], (LayoutToolbar) bindings[1],
                (WidgetPlayerMenuItem) bindings[4]);
        // Clears the tag left on the root by the inflated layout before the binding is stored on
        // the root.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable id as accepted but stores nothing, so setting a variable never
        // changes what is shown.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
