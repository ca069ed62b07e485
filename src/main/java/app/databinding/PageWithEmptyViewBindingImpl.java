/*
 * Concrete PageWithEmptyViewBinding that keeps its dirty state in step with the nested empty-view
 * binding. Invalidation, pending checks, lifecycle owner and execution all act on this binding
 * first and then forward to emptyView. A change notified by emptyView sets dirty bit 0x1 through
 * onFieldChange, while invalidateAll sets bit 0x2, so either bit makes hasPendingBindings true.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.normedex.tyt.mobile.R;

public final class PageWithEmptyViewBindingImpl extends PageWithEmptyViewBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: slot 0 includes widget_empty_view with its binding in slot 1, and slots 2 to
        // 4 go to the primary list, image view and secondary list.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"widget_empty_view"}, new int[]{1}, new int[]{R.layout.widget_empty_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.primaryList, 2);
        sViewsWithIds.put(R.id.channelLineupImageView, 3);
        sViewsWithIds.put(R.id.secondaryList, 4);
    }

    public long mDirtyFlags;

    public PageWithEmptyViewBindingImpl(Object bindingComponent, View root, ImageView imageView, LinearTextBinding emptyView,
            RecyclerView primaryList, RecyclerView secondaryList, ConstraintLayout container) {
        super(bindingComponent, root, imageView, emptyView, primaryList, secondaryList, container);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        // The nested binding gets the same owner so any lifecycle-aware data it observes follows
        // this page.
        super.setLifecycleOwner(lifecycleOwner);
        emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the emptyView binding, is observed; any other id is ignored and
        // returns false.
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
                    // For example, flags of 0x2 after invalidateAll become 0x3 here;
                    // executeBindings resets them to 0 before flushing emptyView.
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
