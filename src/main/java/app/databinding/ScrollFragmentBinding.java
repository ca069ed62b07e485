/*
 * Binds a scroll view layout with a title. mapBindings fills a 3-slot array with the
 * NestedScrollView root in slot 0, and the title from slot 2 is passed to the superclass along
 * with the root. Nothing is bound from data, so the dirty flag only marks that a rebind was
 * requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.normedex.tyt.mobile.R;

public final class ScrollFragmentBinding extends ScrollBaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is mapped but not passed on; slot 2 becomes the title field.
        sViewsWithIds.put(R.id.channelDescView1, 1);
        sViewsWithIds.put(R.id.channelDescTitle, 2);
    }

    /**
     * Set to all ones, so a pending rebind shows even before invalidateAll narrows the flag to
     * 0x1.
     */
    public long mDirtyFlags = -1;

    public ScrollFragmentBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // Receives the views found by mapBindings
    private ScrollFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2], (NestedScrollView) bindings[0]);
        // scrollView is the root (slot 0); its layout tag is cleared before setRootTag attaches
        // the binding.
        scrollView.setTag(null);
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
