/*
 * Wraps a vertical progress bar widget with an icon at each end, built from views the caller
 * supplies. The one-bit dirty mask is set by invalidateAll, which also queues a rebind, and is
 * cleared by executeBindings; field changes never set it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.normedex.tyt.mobile.R;

public final class WidgetVerticalProgressBarBinding extends ProgressOverlayBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  /**
   * Zero after construction because the constructor does not invalidate, so hasPendingBindings
   * returns false until invalidateAll runs.
   */
  public long dirtyFlags;
  
  static {
    sViewsWithIds.put(R.id.verticalProgressBarRightIcon, 1);
    sViewsWithIds.put(R.id.verticalProgressBarProgressBar, 2);
    sViewsWithIds.put(R.id.verticalProgressBarLeftIcon, 3);
  }
  
  public WidgetVerticalProgressBarBinding(Object paramObject, View paramView, ImageView paramImageView1, ImageView paramImageView2, ProgressBar paramProgressBar, ConstraintLayout paramConstraintLayout) {
    // Arguments are passed by position, so the first image becomes the base's leftIcon and the
    // second becomes its rightIcon.
    super(paramObject, paramView, paramImageView1, paramImageView2, paramProgressBar, paramConstraintLayout);
  }
  
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
      return;
    } 
  }
  
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L) {
        return true;
      } else {
        return false;
      } 
    } 
  }
  
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    return false;
  }
  
  public final boolean setVariable(int paramInt, Object paramObject) {
    return true;
  }
}
