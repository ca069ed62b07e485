/*
 * Wraps a layout of an image, a constraint layout and a series view, built from views the caller
 * has already found rather than through mapBindings. The dirty mask has one bit: invalidateAll
 * sets it and queues a rebind, executeBindings clears it, and no field change touches it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.normedex.tyt.mobile.R;
import com.normedex.tyt.mobile.ui.layout.LayoutVodSeries;

public final class LayoutPlayerFullScreenVodSeriesBinding extends VodSeriesBinding2 {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  /**
   * Stays 0 after construction because the constructor does not call invalidateAll, so
   * hasPendingBindings returns false until invalidateAll runs.
   */
  public long dirtyFlags;
  
  static {
    // Maps each view id to its slot in a binding array, slots 1 to 3.
    sViewsWithIds.put(R.id.vodSeriesPanel, 1);
    sViewsWithIds.put(R.id.playerFullScreenVodSeriesImageView, 2);
    sViewsWithIds.put(R.id.playerFullScreenVodSeriesImage3, 3);
  }
  
  public LayoutPlayerFullScreenVodSeriesBinding(Object paramObject, View paramView, ImageView paramImageView, ConstraintLayout paramConstraintLayout, LayoutVodSeries paramLayoutVodSeries) {
    super(paramObject, paramView, paramImageView, paramConstraintLayout, paramLayoutVodSeries);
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
