/*
 * Edit-row binding that takes its six views from the caller and forwards them to
 * AbstractEditRowBinding in the same order. Its dirty state is one long: invalidateAll sets bit
 * 0x1 and requests a rebind, executeBindings clears it under the same lock, and hasPendingBindings
 * is true only between those two calls. The field has no initializer and the constructor never
 * invalidates, so a new instance reports no pending bindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.normedex.tyt.mobile.R;

public final class EditRowBinding extends AbstractEditRowBinding  {

    /**
     * Pairs seven R.id keys with slot numbers 1 to 7 and is built once in the static initializer.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.point, 1);
        sViewsWithIds.put(R.id.tv_service_name, 2);
        sViewsWithIds.put(R.id.tv_quantity, 3);
        sViewsWithIds.put(R.id.count, 4);
        sViewsWithIds.put(R.id.et_count, 5);
        sViewsWithIds.put(R.id.tv_value, 6);
        sViewsWithIds.put(R.id.tv_total, 7);
    }

    public EditRowBinding(Object bindingComponent, View root
            , android.widget.EditText editField
            , android.widget.TextView titleView
            , android.widget.TextView subtitleView
            , android.widget.TextView valueView
            , android.widget.TextView countView
            , androidx.constraintlayout.widget.ConstraintLayout container
            ) {
        super(bindingComponent, root, editField, titleView, subtitleView, valueView, countView, container);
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
