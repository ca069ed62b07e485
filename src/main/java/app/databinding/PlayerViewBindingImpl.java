/*
 * Concrete binding for a video player view that holds the player, an ad player view, overlay
 * images, a text view and a progress bar. Binding work is limited to a dirty flag: invalidateAll
 * sets it to 1 and schedules a rebind, and executeBindings resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.normedex.lib.liads.LiAdsPlayerView;
import com.normedex.tyt.mobile.R;
import com.normedex.tyt.player.LiTVPlayer;

public final class PlayerViewBindingImpl extends PlayerHolder {
  public static final SparseIntArray sViewIds;

  public long mDirtyFlags;

  static {
    // Ten child ids take slots 1 to 10, leaving slot 0 for the root.
    sViewIds = new SparseIntArray();
    sViewIds.put(R.id.player, 1);
    sViewIds.put(R.id.adPlayerView, 2);
    sViewIds.put(R.id.layout, 3);
    sViewIds.put(R.id.vodPlayerImageView, 4);
    sViewIds.put(R.id.vodPlayerImageView3, 5);
    sViewIds.put(R.id.vodPlayerView6, 6);
    sViewIds.put(R.id.vodPlayerImageView4, 7);
    sViewIds.put(R.id.vodPlayerImageView2, 8);
    sViewIds.put(R.id.vodPlayerTextView, 9);
    sViewIds.put(R.id.vodPlayerProgressBar, 10);
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  /**
   * Returns false for every field, so no observed change ever sets the flag; only invalidateAll
   * does.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Accepts any variable id and stores nothing.
   */
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
  }

  public PlayerViewBindingImpl(Object bindingComponent, View root, ImageView imageView, View view,
      TextView textView, ConstraintLayout layout, ConstraintLayout layout2, LiAdsPlayerView adPlayerView,
      LiTVPlayer player, ImageView imageView2, ImageView imageView3, ImageView imageView4,
      ProgressBar progressBar) {
    // The views pass straight to the superclass in the same order they arrive.
    super(bindingComponent, root, imageView, view, textView, layout, layout2, adPlayerView, player, imageView2,
        imageView3, imageView4, progressBar);
  }
}
