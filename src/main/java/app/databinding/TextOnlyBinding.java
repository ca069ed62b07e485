/*
 * Single-text binding that forwards its TextView to SingleTextAltBinding and keeps one dirty-flag
 * long under the instance lock. invalidateAll sets it to 1 and requests a rebind, executeBindings
 * resets it to 0 without changing the text, and hasPendingBindings is true only while it is
 * non-zero. The flag starts at 0 because the constructor never invalidates.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public final class TextOnlyBinding extends SingleTextAltBinding  {

    public TextOnlyBinding(Object bindingComponent, View root, android.widget.TextView textView) {
        super(bindingComponent, root, textView);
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags;
}
