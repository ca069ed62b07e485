/*
 * Concrete binding over a container and a RecyclerView that the caller passes in already found.
 * The static table maps the filter list id to slot 1, but this constructor does not call
 * mapBindings, so the table is not read here. The dirty flag starts at 0 and is not set during
 * construction, so no rebind is pending until invalidateAll sets 0x1. executeBindings then resets
 * the flag with nothing to bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.normedex.tyt.mobile.R;

public final class ItemHeaderBinding2 extends RecyclerBaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filterContentList, 1);
    }

    public long mDirtyFlags;

    public ItemHeaderBinding2(Object bindingComponent, @NonNull View root, @NonNull ConstraintLayout container, @NonNull RecyclerView recyclerView) {
        super(bindingComponent, root, container, recyclerView);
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
