/*
 * Concrete form of ImageTripleBinding that takes its views through the constructor and hands them
 * up unchanged. With no variables and no observed fields, its state is one dirty flag:
 * invalidateAll sets it and calls requestRebind, executeBindings resets it, and hasPendingBindings
 * reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.normedex.tyt.mobile.R;

public final class ImageTripleBindingImpl extends ImageTripleBinding {
    /**
     * Lists eight id-to-slot pairs, numbered 1 to 8, although only six views reach the
     * constructor.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Defaults to 0; nothing in the constructor marks the binding dirty.
     */
    public long mDirtyFlags;

    static {
        viewIds.put(R.id.divider, 1);
        viewIds.put(R.id.epgLineupItemImage2, 2);
        viewIds.put(R.id.secondImage, 3);
        viewIds.put(R.id.subtitleText, 4);
        viewIds.put(R.id.epgLineupItemTitleText, 5);
        viewIds.put(R.id.epgLineupItemView6, 6);
        viewIds.put(R.id.firstImage, 7);
        viewIds.put(R.id.thirdImage, 8);
    }

    public ImageTripleBindingImpl(Object bindingComponent, View root, ImageView firstImage, ImageView secondImage, ImageView thirdImage, ConstraintLayout container,
            TextView titleText, TextView subtitleText) {
        // Forwards in the same order as ImageTripleBinding's constructor, so a swapped argument
        // lands in the wrong field without any error.
        super(bindingComponent, root, firstImage, secondImage, thirdImage, container, titleText, subtitleText);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view work happens; clearing the flag is the whole pass.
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
            // Reading under the lock pairs with the locked writes in invalidateAll and
            // executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
