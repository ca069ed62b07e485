/*
 * Binds the detail fragment layout, whose root is a NestedScrollView. mapBindings fills a 24-slot
 * array from the id table, with the root in slot 0. The private constructor then passes the
 * ConstraintLayout, TextViews and ImageViews to the superclass in that class's parameter order.
 * With no variables, the dirty flag only marks a requested rebind: invalidateAll sets it and
 * executeBindings clears it.
 */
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
import com.normedex.tyt.mobile.R;

public final class FragmentDetailBinding extends ChannelLineupBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The slot numbers here are the array indexes read in the private constructor, so changing
        // one means changing the matching cast there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.remoteControlLayout1, 1);
        sViewsWithIds.put(R.id.remoteControlText2, 2);
        sViewsWithIds.put(R.id.remoteControlText3, 3);
        sViewsWithIds.put(R.id.remoteControlView4, 4);
        sViewsWithIds.put(R.id.remoteControlText5, 5);
        sViewsWithIds.put(R.id.remoteControlText6, 6);
        sViewsWithIds.put(R.id.remoteControlText7, 7);
        sViewsWithIds.put(R.id.remoteControlText8, 8);
        sViewsWithIds.put(R.id.remoteControlText9, 9);
        sViewsWithIds.put(R.id.remoteControlText10, 10);
        sViewsWithIds.put(R.id.remoteControlText11, 11);
        sViewsWithIds.put(R.id.remoteControlText12, 12);
        sViewsWithIds.put(R.id.remoteControlText13, 13);
        sViewsWithIds.put(R.id.remoteControlText14, 14);
        sViewsWithIds.put(R.id.remoteControlText15, 15);
        sViewsWithIds.put(R.id.remoteControlText16, 16);
        sViewsWithIds.put(R.id.remoteControlView17, 17);
        sViewsWithIds.put(R.id.remoteControlImage18, 18);
        sViewsWithIds.put(R.id.remoteControlView19, 19);
        sViewsWithIds.put(R.id.remoteControlImage20, 20);
        sViewsWithIds.put(R.id.remoteControlView21, 21);
        sViewsWithIds.put(R.id.remoteControlText22, 22);
        sViewsWithIds.put(R.id.remoteControlView23, 23);
    }

    /**
     * All bits are set at creation, so a pending rebind is reported before the constructor's
     * invalidateAll narrows the flag to 0x1.
     */
    public long mDirtyFlags = -1;

    public FragmentDetailBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 24 is the array length, covering the root in slot 0 and the id slots 1 through 23.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }

    // Receives the views found by mapBindings
    private FragmentDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in superclass order, so the indexes jump: slot 1 (the ConstraintLayout)
        // comes first, then 16, 20, 15 and so on. Slots 4, 17, 19, 21 and 23 are mapped but not
        // passed on.
        super(bindingComponent, root, (ConstraintLayout) bindings[1], (TextView) bindings[16], (ImageView) bindings[20],
                (TextView) bindings[15], (TextView) bindings[22], (ImageView) bindings[18], (TextView) bindings[3],
                (TextView) bindings[2], (TextView) bindings[14], (TextView) bindings[5], (TextView) bindings[6],
                (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10],
                (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[13]);
        ((NestedScrollView) bindings[0]).setTag(null);
        // Stores this binding as a tag on the root, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Sets bit 0x1 and schedules a rebind through the library.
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
        // Reports every variable id as accepted but keeps no reference to the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so a change never requests a rebind.
        return false;
    }
}
