/*
 * Binds a row layout of title, icon and RecyclerView. mapBindings fills a 4-slot array with the
 * root ConstraintLayout in slot 0 and the three mapped ids in slots 1 to 3. The private
 * constructor then reorders these slots for the superclass. There are no variables, so the dirty
 * flag only signals a requested rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.normedex.tyt.mobile.R;

public final class ListFragmentBinding extends ListBaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rowTitle, 1);
        sViewsWithIds.put(R.id.rowIcon, 2);
        sViewsWithIds.put(R.id.rowRecyclerView, 3);
    }

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x1.
     */
    public long mDirtyFlags = -1;

    public ListFragmentBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 4 is the array length: the root in slot 0 plus the three id slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // Receives the views found by mapBindings
    private ListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the root first and the component last. Slot 2 is the icon, slot 1
        // the title, slot 0 the container and slot 3 the list.
        super(root, (ImageView) bindings[2], (TextView) bindings[1], (ConstraintLayout) bindings[0],
                (RecyclerView) bindings[3], bindingComponent);
        // container is slot 0, the root itself, so this clears the root's plain tag before the
        // binding is attached.
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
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
