/*
 * Concrete binding for the empty-state layout, where the caller supplies the TextView already
 * found. The dirty flag starts at 0 and the constructor never invalidates, so hasPendingBindings
 * stays false until invalidateAll sets bit 0x1 and schedules a rebind. executeBindings then clears
 * the flag without touching the view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class EmptyViewBinding extends EmptyBaseBinding {

    public long mDirtyFlags;

    public EmptyViewBinding(Object bindingComponent, @NonNull View root, @NonNull TextView text) {
        super(bindingComponent, root, text);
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
