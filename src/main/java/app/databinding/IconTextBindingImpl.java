/*
 * Builds the concrete IconTextBinding by mapping an inflated root into a four-slot array and
 * casting slots 3, 1 and 2 to the left icon, right icon and text. The root ConstraintLayout in
 * slot 0 has its tag cleared but is kept in no field. After registering on the root it marks
 * itself dirty; that flag, under the instance lock, is the only state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.normedex.tyt.mobile.R;

public final class IconTextBindingImpl extends IconTextBinding {

    /**
     * Slot numbers here decide the casts below: right icon 1, text 2, left icon 3, with slot 0 the
     * root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rowSectionSortRightIcon, 1);
        sViewsWithIds.put(R.id.rowSectionSortTextView, 2);
        sViewsWithIds.put(R.id.rowSectionSortLeftIcon, 3);
    }

    public long mDirtyFlags = -1L;

    public IconTextBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private IconTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);

        setRootTag(root);

        // Sets the dirty flag to 0x1 and requests a rebind, so a fresh binding reports pending
        // work.
        invalidateAll();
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
}
