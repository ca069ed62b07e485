/*
 * Concrete list screen binding built on the included widget_empty_view layout. mapBindings fills
 * six slots using the include table, the casts fill the fields, and the child is registered, then
 * both bindings are invalidated. Bit value 2 marks a full invalidate and bit value 1 a change
 * reported by the child. executeBindings clears both bits and then runs the child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.normedex.tyt.mobile.R;
import com.normedex.tyt.mobile.ui.layout.LayoutBsCheckItemList;
import com.normedex.tyt.mobile.ui.layout.LayoutToolbar;

public final class ListScreenBindingImpl extends ListScreenBinding {
    /**
     * Sized for the same six slots that mapBindings is asked to fill.
     */
    public static final IncludedLayouts includes = new IncludedLayouts(6);
    public static final SparseIntArray viewIds;
    public long mDirtyFlags = -1;

    static {
        // Declares that the view in slot 0 contains an include tagged widget_empty_view. Its
        // binding goes into slot 1 and is inflated from R.layout.widget_empty_view, which is why
        // bindings[1] can be cast to LinearTextBinding.
        includes.setIncludes(0, new String[]{"widget_empty_view"}, new int[]{1}, new int[]{R.layout.widget_empty_view});
        viewIds = new SparseIntArray();
        // Slots 2 to 5 come from ids; slot 0 is the root container and slot 1 the include.
        viewIds.put(R.id.mainRecyclerView, 2);
        viewIds.put(R.id.toolbar, 3);
        viewIds.put(R.id.mainCoordinatorLayout, 4);
        viewIds.put(R.id.checkItemList, 5);
    }

    public ListScreenBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    private ListScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LayoutBsCheckItemList) bindings[5], (CoordinatorLayout) bindings[4], (LinearTextBinding) bindings[1], (RecyclerView) bindings[2], (ConstraintLayout) bindings[0], (LayoutToolbar) bindings[3]);
        // Registers emptyView as contained in this binding, so the library treats it as a child of
        // this parent.
        setContainedBinding(this.emptyView);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Runs only after the flags are cleared, so the child's pass happens outside the lock.
        executeBindingsOn(this.emptyView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Value 2 is the invalidate-all bit; a later child change ORs in 1, giving 3, and
            // executeBindings resets it to 0.
            this.mDirtyFlags = 2;
        }
        // The child is invalidated too, because this binding's own pass only calls
        // executeBindingsOn.
        this.emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after leaving the lock: a clean parent still reports pending work while the
        // child has any.
        if (this.emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Field 0 is the emptyView slot reserved by the count of 1 in ListScreenBinding.
            case 0:
                return onChangeEmptyView((LinearTextBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeEmptyView(LinearTextBinding EmptyView, int fieldId) {
        // Only fieldId 0 marks this binding dirty; any other id returns false and leaves the flags
        // alone.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is passed down so the included binding follows the same owner as its
        // parent.
        this.emptyView.setLifecycleOwner(lifecycleOwner);
    }
}
