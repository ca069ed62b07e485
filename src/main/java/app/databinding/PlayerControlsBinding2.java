/*
 * Concrete binding for player controls: a media route button, toolbar images and text views inside
 * a constraint layout. It binds no variables and observes no fields, so its only state is a dirty
 * flag that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.mediarouter.app.MediaRouteButton;
import com.normedex.tyt.mobile.R;

public final class PlayerControlsBinding2 extends PlayerControlsBindingBase {
  public static final SparseIntArray sViewIds;
  public long mDirtyFlags;

  static {
    // Nine child ids map to slots 1 to 9, leaving slot 0 for the root layout.
    sViewIds = new SparseIntArray();
    sViewIds.put(R.id.toolbarImageView4, 1);
    sViewIds.put(R.id.textView2, 2);
    sViewIds.put(R.id.textView3, 3);
    sViewIds.put(R.id.toolbarImageView3, 4);
    sViewIds.put(R.id.toolbarTextView, 5);
    sViewIds.put(R.id.imageView5, 6);
    sViewIds.put(R.id.toolbarImageView2, 7);
    sViewIds.put(R.id.toolbarImageView, 8);
    sViewIds.put(R.id.toolbarRouteButton, 9);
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

  /**
   * Setting the flag before requestRebind makes hasPendingBindings report true until the scheduled
   * executeBindings clears it.
   */
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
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

  public PlayerControlsBinding2(Object bindingComponent, View root, MediaRouteButton routeButton,
      TextView textView, ImageView imageView, ImageView imageView2, ImageView imageView3,
      ImageView imageView4, TextView textView2, TextView textView3, ConstraintLayout layout,
      ImageView imageView5) {
    // Forwards the views unchanged, so their order must match the superclass constructor.
    super(bindingComponent, root, routeButton, textView, imageView, imageView2, imageView3, imageView4,
        textView2, textView3, layout, imageView5);
  }
}
