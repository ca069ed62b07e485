package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.normedex.lib.liads.LiAdsPlayerView;
import com.normedex.tyt.mobile.R;

/**
 * Binding of tv_fragment_welcome, the welcome page: the background, the welcome ad player and the
 * logo image over it. Built by the app's mapper; it has no variables.
 */
public final class TvFragmentWelcomeBinding extends MappedBinding {
  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    // Slot 0 is the root; the background, the ad player and the image take slots 1 to 3.
    viewsWithIds.put(R.id.welcomeBackground, 1);
    viewsWithIds.put(R.id.welcomeAdPlayer, 2);
    viewsWithIds.put(R.id.welcomeImage, 3);
  }

  public final ImageView welcomeImage;
  public final LiAdsPlayerView liAdsPlayerView;
  public final ConstraintLayout constraintLayout;
  public long dirtyFlags;

  public TvFragmentWelcomeBinding(Object bindingComponent, View root, ImageView welcomeImage,
      LiAdsPlayerView liAdsPlayerView, ConstraintLayout constraintLayout) {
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
