/*
 * Binds a banner row that also hosts an ad player view. mapBindings fills a 10-slot array with the
 * root ConstraintLayout in slot 0 and nine ids in slots 1 to 9. The private constructor casts each
 * slot to its widget type for the superclass, including the ViewPager2 and the trailing
 * RecyclerView. The dirty flag carries no data and only tracks a pending rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.normedex.lib.liads.LiAdsPlayerView;
import com.normedex.tyt.mobile.R;

public final class PlayerAdsBinding extends LayoutRowMainBannerBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adPlayerView, 1);
        sViewsWithIds.put(R.id.rowMainBannerPagerPager2, 2);
        sViewsWithIds.put(R.id.rowMainBannerPagerImage3, 3);
        sViewsWithIds.put(R.id.rowMainBannerPagerImage4, 4);
        sViewsWithIds.put(R.id.rowMainBannerPagerText5, 5);
        sViewsWithIds.put(R.id.rowMainBannerPagerText6, 6);
        sViewsWithIds.put(R.id.rowMainBannerPagerText7, 7);
        sViewsWithIds.put(R.id.rowMainBannerPagerText8, 8);
        sViewsWithIds.put(R.id.rowMainBannerPagerList9, 9);
    }

    /**
     * Starts fully set, so hasPendingBindings is true from the moment the object exists.
     */
    public long mDirtyFlags = -1;

    public PlayerAdsBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 10 is one more than the highest id slot, 9, so every mapped view has an index in the
        // array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    // Receives the views found by mapBindings
    private PlayerAdsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass: slot 1 (the ad player) first, then 4, 7, 3, 2, the
        // root in 0, then 6, 5, 8 and 9.
        super(bindingComponent, root, (LiAdsPlayerView) bindings[1], (ImageView) bindings[4], (TextView) bindings[7],
                (ImageView) bindings[3], (ViewPager2) bindings[2], (ConstraintLayout) bindings[0],
                (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[8], (RecyclerView) bindings[9]);
        // container holds slot 0, the root, whose tag is cleared before setRootTag stores the
        // binding on it.
        container.setTag(null);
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
