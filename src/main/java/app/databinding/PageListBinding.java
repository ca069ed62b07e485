/*
 * Binds a list page whose root holds an included edit row, a toolbar and a RecyclerView, and keeps
 * the nested row binding in step with this one. mapBindings fills a four-slot array, using
 * sIncludes for the nested binding and sViewsWithIds for the plain views. Invalidation, pending
 * checks, the lifecycle owner and execution are each passed on to rowBinding. A change reported by
 * rowBinding sets bit 0x1 of this binding's flags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.normedex.tyt.mobile.BR;
import com.normedex.tyt.mobile.R;

public final class PageListBinding extends AbstractListToolbarBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        // Size 4 matches the bindings array. setIncludes says the view in slot 0 holds one
        // include, layout_fake_dialog, whose binding goes into slot 1, the slot the constructor
        // casts to AbstractEditRowBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_fake_dialog"},
            new int[] {1},
            new int[] {com.normedex.tyt.mobile.R.layout.layout_fake_dialog});
        // The toolbar key maps to slot 2 and recyclerView to slot 3, which matches the casts of
        // bindings[2] and bindings[3] below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public PageListBinding(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PageListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (AbstractEditRowBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.normedex.tyt.mobile.ui.layout.LayoutToolbar) bindings[2]
            );
        this.rootLayout.setTag(null);
        // Marks this binding as the container of rowBinding, so the row's own rebind requests are
        // routed to this binding.
        setContainedBinding(this.rowBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 records this binding's own invalidation. Bit 0x1 is kept for changes in
                // rowBinding and is set in onChangeRowBinding.
                mDirtyFlags = 0x2L;
        }
        rowBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rowBinding.hasPendingBindings()) {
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
        rowBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRowBinding((AbstractEditRowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRowBinding(AbstractEditRowBinding RowBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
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
        executeBindingsOn(rowBinding);
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
