/*
 * Concrete binding for an item card whose six views come ready from the caller and are stored by
 * the superclass. The id table assigns slots 1 to 5, but the constructor takes the views directly
 * rather than through mapBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.normedex.tyt.mobile.R;

public final class ItemSettingsBinding extends PriceCardBaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardViewIconView, 1);
        sViewsWithIds.put(R.id.episodeThumbnailViewSubtitleView, 2);
        sViewsWithIds.put(R.id.episodeThumbnailViewTitleView, 3);
        sViewsWithIds.put(R.id.ratingView, 4);
        sViewsWithIds.put(R.id.priceView, 5);
    }

    /**
     * Defaults to 0, so a new instance reports no pending bindings until invalidateAll is called.
     */
    public long mDirtyFlags;

    public ItemSettingsBinding(Object bindingComponent, @NonNull View root, @NonNull TextView dateView, @NonNull TextView descriptionView, @NonNull ImageView iconView, @NonNull TextView packageView, @NonNull TextView vipPackageView, @NonNull ConstraintLayout container) {
        // Views are forwarded in the same order they arrive; the superclass decides which field
        // each one fills.
        super(bindingComponent, root, dateView, descriptionView, iconView, packageView, vipPackageView, container);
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
        // requestRebind lets the library run executeBindings later, and that method only clears
        // the flag.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id, although there is no variable to hold the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
