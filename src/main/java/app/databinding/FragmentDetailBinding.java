package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class FragmentDetailBinding extends ChannelLineupBinding {

    /**
     * Maps each view id to its slot for mapBindings. Slots run from 1 to 23, and slot 0 is the
     * tagged root view.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428013, 1);
        sViewsWithIds.put(2131428023, 2);
        sViewsWithIds.put(2131428022, 3);
        sViewsWithIds.put(2131428034, 4);
        sViewsWithIds.put(2131428025, 5);
        sViewsWithIds.put(2131428026, 6);
        sViewsWithIds.put(2131428027, 7);
        sViewsWithIds.put(2131428028, 8);
        sViewsWithIds.put(2131428029, 9);
        sViewsWithIds.put(2131428030, 10);
        sViewsWithIds.put(2131428031, 11);
        sViewsWithIds.put(2131428032, 12);
        sViewsWithIds.put(2131428033, 13);
        sViewsWithIds.put(2131428024, 14);
        sViewsWithIds.put(2131428017, 15);
        sViewsWithIds.put(2131428014, 16);
        sViewsWithIds.put(2131428019, 17);
        sViewsWithIds.put(2131428020, 18);
        sViewsWithIds.put(2131428021, 19);
        sViewsWithIds.put(2131428015, 20);
        sViewsWithIds.put(2131428016, 21);
        sViewsWithIds.put(2131428018, 22);
        sViewsWithIds.put(2131428012, 23);
    }

    /**
     * All bits are set at first. The constructor's invalidateAll then replaces this with 0x1,
     * which still counts as pending.
     */
    public long mDirtyFlags = -1;

    public FragmentDetailBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 24 slots cover indexes 0 to 23. A size at or below the highest index in sViewsWithIds
        // would put a view outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }

    // Receives the views found by mapBindings
    private FragmentDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. Each cast must match the
        // view type at that slot, or inflation fails with a ClassCastException.
        super(bindingComponent, root, (ConstraintLayout) bindings[1], (TextView) bindings[16], (ImageView) bindings[20],
                (TextView) bindings[15], (TextView) bindings[22], (ImageView) bindings[18], (TextView) bindings[3],
                (TextView) bindings[2], (TextView) bindings[14], (TextView) bindings[5], (TextView) bindings[6],
                (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10],
                (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[13]);
        ((NestedScrollView) bindings[0]).setTag(null);
        // Tags the root with this binding so the binding can be found from the view later.
        setRootTag(root);
        // Called last so the first rebind is requested only after every field is assigned.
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
