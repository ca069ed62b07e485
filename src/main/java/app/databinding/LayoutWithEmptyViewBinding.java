/*
 * Binds a layout that includes the empty-view widget as a nested binding, and forwards the binding
 * lifecycle to it. invalidateAll, executeBindings, hasPendingBindings and setLifecycleOwner each
 * act on emptyView as well as on this binding. The dirty flag uses two bits: 0x2 for a full
 * invalidation and 0x1 for a change reported by the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.normedex.tyt.mobile.R;

public final class LayoutWithEmptyViewBinding extends LayoutBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Six slots, one per binding index 0 to 5. The include at index 0 puts the
        // widget_empty_view binding into slot 1, which leaves slots 2 to 5 for the ids mapped
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"widget_empty_view"}, new int[] {1}, new int[] {R.layout.widget_empty_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomSheetRow2, 2);
        sViewsWithIds.put(R.id.bottomSheetIcon, 3);
        sViewsWithIds.put(R.id.bottomSheetTitle, 4);
        sViewsWithIds.put(R.id.container, 5);
    }

    public long mDirtyFlags;

    public LayoutWithEmptyViewBinding(Object bindingComponent, @NonNull View root, @NonNull LinearTextBinding emptyView, @NonNull ConstraintLayout container, @NonNull ImageView icon, @NonNull TextView title, @NonNull ConstraintLayout footer) {
        super(bindingComponent, root, emptyView, container, icon, title, footer);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work after this binding's own flags are cleared.
        executeBindingsOn(emptyView);

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so callers see the whole tree as
        // dirty.
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops any 0x1 set by onChangeEmptyView; either bit
            // only means a rebind is pending.
            mDirtyFlags = 0x2;
        }
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is emptyView, the one local field this layout declares; any other id falls
        // through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyView((LinearTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyView(LinearTextBinding EmptyView, int fieldId) {
        // 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
}
