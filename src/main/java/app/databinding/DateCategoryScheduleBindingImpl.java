/*
 * Concrete DateCategoryScheduleBinding that receives its schedule view and container already
 * located, rather than mapping them from the root itself. A single dirty-flag word under the
 * instance lock tracks pending rebinds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.normedex.tyt.mobile.R;
import com.normedex.tyt.mobile.ui.layout.LayoutDateCategorySchedule;

public final class DateCategoryScheduleBindingImpl extends DateCategoryScheduleBinding  {

    /**
     * Maps the schedule view's id to binding slot 1.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.schedule, 1);
    }

    /**
     * Defaults to 0 and the constructor never calls invalidateAll, so hasPendingBindings returns
     * false until invalidateAll sets it to 0x1.
     */
    public long mDirtyFlags;

    public DateCategoryScheduleBindingImpl(Object bindingComponent, View root, LayoutDateCategorySchedule schedule, ConstraintLayout container) {
        super(bindingComponent, root, schedule, container);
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

    /**
     * Clears the flag and updates no view, since there are no variables or observed fields to
     * apply.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
