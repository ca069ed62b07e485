/*
 * Concrete PlayerControlBinding whose layouts, child view, image and text arrive ready-made and go
 * to the superclass unchanged. The only state is mDirtyFlags, which invalidateAll raises to 1 and
 * executeBindings lowers to 0. Both writes and the read in hasPendingBindings hold the instance
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.normedex.tyt.mobile.R;

public final class PlayerControlBindingImpl extends PlayerControlBinding {
    /**
     * Five id-to-slot pairs for slots 1 to 5, while the constructor takes six views besides the
     * root.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts at 0, so there is no pending pass until invalidateAll.
     */
    public long mDirtyFlags;

    static {
        viewIds.put(R.id.secondLayout, 1);
        viewIds.put(R.id.playerRightPanelImageView, 2);
        viewIds.put(R.id.playerRightPanelTextView, 3);
        viewIds.put(R.id.childView, 4);
        viewIds.put(R.id.firstLayout, 5);
    }

    public PlayerControlBindingImpl(Object bindingComponent, View root, ConstraintLayout firstLayout, ConstraintLayout secondLayout, View childView, ImageView imageView, TextView textView, ConstraintLayout thirdLayout) {
        // The order must match PlayerControlBinding's constructor, since three arguments share the
        // ConstraintLayout type and a swap would compile.
        super(bindingComponent, root, firstLayout, secondLayout, childView, imageView, textView, thirdLayout);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view is changed; the pass only marks the binding clean.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to react to, so every change report is
        // declined.
        return false;
    }
}
