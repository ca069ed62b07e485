/*
 * Concrete binding over one LinearLayout supplied by the caller, with no variables to bind. The
 * dirty flag is 0 after construction. invalidateAll sets 0x1 and asks the library to rebind,
 * hasPendingBindings reports that bit, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LinearBinding extends LinearBaseBinding {

    public long mDirtyFlags;

    public LinearBinding(Object bindingComponent, @NonNull View root, @NonNull LinearLayout linearLayout) {
        super(bindingComponent, root, linearLayout);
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
