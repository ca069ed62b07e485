/*
 * Wraps a box widget of one image, four texts and a constraint layout, built from views the caller
 * supplies and passed unchanged to the base. The dirty mask has one bit: invalidateAll sets it and
 * queues a rebind, executeBindings clears it, and onFieldChange always returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.normedex.tyt.mobile.R;

public final class WidgetChannelBoxLandViewBinding extends ChannelScheduleBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  /**
   * Zero after construction because the constructor does not call invalidateAll, so
   * hasPendingBindings returns false until then.
   */
  public long dirtyFlags;
  
  static {
    // Maps each view id to a binding slot, slots 1 to 7.
    sViewsWithIds.put(R.id.channelBoxLandViewView1, 1);
    sViewsWithIds.put(R.id.channelBoxLandViewText2, 2);
    sViewsWithIds.put(R.id.channelBoxLandViewText3, 3);
    sViewsWithIds.put(R.id.channelBoxLandViewText4, 4);
    sViewsWithIds.put(R.id.channelBoxLandViewView5, 5);
    sViewsWithIds.put(R.id.channelBoxLandViewImage6, 6);
    sViewsWithIds.put(R.id.channelBoxLandViewText7, 7);
  }
  
  public WidgetChannelBoxLandViewBinding(Object paramObject, View paramView, ImageView paramImageView, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3, TextView paramTextView4, ConstraintLayout paramConstraintLayout) {
    super(paramObject, paramView, paramImageView, paramTextView1, paramTextView2, paramTextView3, paramTextView4, paramConstraintLayout);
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
  
  /**
   * Stores nothing and returns true for any id and value.
   */
  public final boolean setVariable(int paramInt, Object paramObject) {
    return true;
  }
}
