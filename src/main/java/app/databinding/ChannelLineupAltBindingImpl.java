/*
 * Concrete ChannelLineupBaseBinding that finds a lineup view and its ConstraintLayout in an
 * inflated root and hands both to the superclass. A single dirty-flag word, guarded by the
 * instance lock, records pending rebinds; executeBindings only clears it, so a rebind changes no
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.normedex.tyt.mobile.R;

public final class ChannelLineupAltBindingImpl extends ChannelLineupBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the lineup view has an id entry; slot 0 of the two-slot array holds the container.
        sViewsWithIds.put(R.id.channelFavoriteLineup, 1);
    }

    public long mDirtyFlags = -1L;

    public ChannelLineupAltBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ChannelLineupAltBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.normedex.tyt.mobile.ui.layout.LayoutChannelLineup) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the view tag on the container once it has been located, so its tag is free for
        // other use.
        this.container.setTag(null);

        setRootTag(root);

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
