package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.normedex.lib.liads.LiAdsPlayerView;
import com.normedex.tyt.mobile.R;

/**
 * Binding of tv_fragment_welcome, built by the app's mapper: the welcome image and the ad player
 * over the background. It has no variables, so its only state is the dirty flag.
 */
public final class TvFragmentWelcomeBinding extends MappedBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Background, ad player and welcome image take slots 1 to 3; slot 0 is the root.
        viewsWithIds.put(R.id.welcomeBackground, 1);
        viewsWithIds.put(R.id.welcomeAdPlayer, 2);
        viewsWithIds.put(R.id.welcomeImage, 3);
    }

    public long dirtyFlags;

    @NonNull
    public final ImageView welcomeImage;

    @NonNull
    public final LiAdsPlayerView liAdsPlayerView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    public TvFragmentWelcomeBinding(Object bindingComponent, View root, ImageView welcomeImage, LiAdsPlayerView liAdsPlayerView,
            ConstraintLayout constraintLayout) {
        super(bindingComponent, root, 0);
        this.welcomeImage = welcomeImage;
        this.liAdsPlayerView = liAdsPlayerView;
        this.constraintLayout = constraintLayout;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
