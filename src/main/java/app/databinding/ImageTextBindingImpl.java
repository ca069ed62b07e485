/*
 * Binding for an image-and-text layout. Its views arrive ready-made through the constructor and go
 * straight to ImageTextBinding. It binds no variables and observes no fields, so its only work is
 * the dirty flag: invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.normedex.tyt.mobile.R;

public final class ImageTextBindingImpl extends ImageTextBinding {
    /**
     * Maps view ids to slots 1 through 6, in the id-to-slot form that mapBindings takes.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts at 0, and the constructor never calls invalidateAll, so hasPendingBindings stays
     * false until something invalidates this binding.
     */
    public long mDirtyFlags;

    static {
        viewIds.put(R.id.channelBoxLandViewView1, 1);
        viewIds.put(R.id.cardViewIconView, 2);
        viewIds.put(R.id.imageTextContainer, 3);
        viewIds.put(R.id.channelBoxLandViewText2, 4);
        viewIds.put(R.id.channelBoxLandViewText4, 5);
        viewIds.put(2131427624, 6);
    }

    public ImageTextBindingImpl(Object bindingComponent, View root, ImageView firstImage, ImageView secondImage, ConstraintLayout container, TextView firstText, TextView secondText, TextView thirdText) {
        // Only forwards the views; unlike the classes that call mapBindings, it neither tags the
        // root nor schedules a rebind.
        super(bindingComponent, root, firstImage, secondImage, container, firstText, secondText, thirdText);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without keeping the value.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set under the lock before requestRebind, so the scheduled pass and
            // hasPendingBindings see the pending work.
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
        return false;
    }
}
