/*
 * Concrete ListWithEmptyViewBinding that keeps its dirty state in step with the nested empty-view
 * binding. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on
 * this binding and then on emptyView. Changes reported by emptyView arrive through onFieldChange
 * as local field 0 and set dirty bit 0x1, while invalidateAll uses bit 0x2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.normedex.tyt.mobile.R;

public final class ListWithEmptyViewBindingImpl extends ListWithEmptyViewBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots; slot 0 includes the widget_empty_view layout whose binding sits in
        // slot 1, leaving slots 2 and 3 for the footer and list ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"widget_empty_view"}, new int[]{1}, new int[]{R.layout.widget_empty_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.footer, 2);
        sViewsWithIds.put(R.id.dateCategoryScheduleList, 3);
    }

    public long mDirtyFlags;

    public ListWithEmptyViewBindingImpl(Object bindingComponent, View root, LinearTextBinding emptyView, RecyclerView list,
            ConstraintLayout container, LinearLayout footer) {
        super(bindingComponent, root, emptyView, list, container, footer);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, the invalidate-all bit above the 0x1 bit kept for emptyView
                // changes; the nested binding is then invalidated on its own.
                mDirtyFlags = 0x2L;
        }
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, even when this binding's
        // flags are 0.
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyView((LinearTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyView(LinearTextBinding EmptyView, int fieldId) {
        // 0 is BR._all: any property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: after invalidateAll the flags are 0x2; a change here makes them
                    // 0x3, and executeBindings later resets both to 0.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(emptyView);
    }
}
