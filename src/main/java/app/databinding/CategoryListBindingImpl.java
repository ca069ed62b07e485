/*
 * Concrete binding for the category list layout. The public constructor has mapBindings walk the
 * root into a three-slot array, and the private one casts the slots into fields, tags the root and
 * schedules a rebind. The only state is mDirtyFlags, always touched under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.normedex.tyt.mobile.R;
import com.normedex.tyt.mobile.ui.layout.LayoutCategoryLazyLoadMetaUI;
import com.normedex.tyt.mobile.ui.layout.LayoutToolbar;

public final class CategoryListBindingImpl extends CategoryListBinding {
    /**
     * Keys are view ids and values are slots in the array mapBindings returns: R.id.toolbar lands
     * in bindings[1] and R.id.categoryMeta in bindings[2], with slot 0 left for the root.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * -1 sets every bit, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    public long mDirtyFlags = -1;

    static {
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.categoryMeta, 2);
    }

    public CategoryListBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private CategoryListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot table; a view of another type in a slot throws
        // ClassCastException here.
        super(bindingComponent, root, (LayoutCategoryLazyLoadMetaUI) bindings[2], (LayoutToolbar) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id and stores nothing.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view is updated here; a pass only clears the flag.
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
