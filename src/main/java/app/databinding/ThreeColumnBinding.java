/*
 * Three-column binding: the caller supplies the columns and the title, which pass straight to
 * AbstractThreeColumnBinding. One long of dirty flags, locked on the instance, is the only state.
 * invalidateAll sets it to 1 and requests a rebind, executeBindings clears it, and
 * hasPendingBindings tests it for non-zero.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.normedex.tyt.mobile.R;

public final class ThreeColumnBinding extends AbstractThreeColumnBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        // Pairs three R.id keys with slots 1 to 3 and is built once at class load.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.firstColumn, 1);
        sViewsWithIds.put(R.id.footerView, 2);
        sViewsWithIds.put(R.id.secondColumn, 3);
    }

    public ThreeColumnBinding(Object bindingComponent, View root
            , android.widget.LinearLayout firstColumn
            , android.widget.LinearLayout secondColumn
            , android.widget.LinearLayout thirdColumn
            , android.widget.TextView titleView
            ) {
        super(bindingComponent, root, firstColumn, secondColumn, thirdColumn, titleView);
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
