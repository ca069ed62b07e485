/*
 * Concrete RowBinding that passes a row view to the superclass and tracks pending rebinds in one
 * dirty-flag word under the instance lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.normedex.tyt.mobile.ui.layout.LayoutRow;

public final class RowBindingImpl extends RowBinding  {

    /**
     * Defaults to 0 since the constructor does not call invalidateAll; hasPendingBindings stays
     * false until invalidateAll sets 0x1.
     */
    public long mDirtyFlags;

    public RowBindingImpl(Object bindingComponent, View root, LayoutRow row) {
        super(bindingComponent, root, row);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing is all a rebind does, since there are no variables or observed fields.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
