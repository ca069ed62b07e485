/*
 * Title-row binding whose three labels and root layout come from the caller and pass to
 * AbstractTitleRowBinding in first, second, third order. The binding observes nothing:
 * onFieldChange returns false, setVariable stores nothing, and executeBindings only resets the
 * dirty flags that invalidateAll set to 1. Flags start at 0, so hasPendingBindings is false until
 * invalidateAll runs.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.normedex.tyt.mobile.R;

public final class TitleRowBinding extends AbstractTitleRowBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        // Pairs eight R.id keys with slots 1 to 8 when the class loads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.point, 1);
        sViewsWithIds.put(R.id.tv_service_name, 2);
        sViewsWithIds.put(R.id.tv_quantity, 3);
        sViewsWithIds.put(R.id.count, 4);
        sViewsWithIds.put(R.id.et_count, 5);
        sViewsWithIds.put(R.id.tv_price, 6);
        sViewsWithIds.put(R.id.tv_subtotal, 7);
        sViewsWithIds.put(R.id.tv_amount, 8);
    }

    public TitleRowBinding(Object bindingComponent, View root
            , android.widget.TextView firstLabel
            , android.widget.TextView secondLabel
            , android.widget.TextView thirdLabel
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            ) {
        super(bindingComponent, root, firstLabel, secondLabel, thirdLabel, rootLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Written under the instance lock, so a hasPendingBindings call, which reads under
                // the same lock, sees the whole new value.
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
