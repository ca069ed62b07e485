/*
 * Wraps a button widget of a text, two images, a plain view and a constraint layout, built from
 * views the caller supplies. Its one-bit dirty mask is set by invalidateAll, cleared by
 * executeBindings and never touched by field changes, since no field is observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.normedex.tyt.mobile.R;

public final class WidgetChUpDownBtnBinding extends ChannelBottomBarBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  /**
   * Zero after construction; hasPendingBindings returns false until invalidateAll sets the mask to
   * 1.
   */
  public long dirtyFlags;
  
  static {
    // Maps each view id to a binding slot, slots 1 to 4.
    sViewsWithIds.put(R.id.chUpDownBtnView1, 1);
    sViewsWithIds.put(R.id.chUpDownBtnText2, 2);
    sViewsWithIds.put(R.id.chUpDownBtnImage3, 3);
    sViewsWithIds.put(R.id.chUpDownBtnImage4, 4);
  }
  
  public WidgetChUpDownBtnBinding(Object paramObject, View paramView, TextView paramTextView, View paramView1, ConstraintLayout paramConstraintLayout, ImageView paramImageView1, ImageView paramImageView2) {
    super(paramObject, paramView, paramTextView, paramView1, paramConstraintLayout, paramImageView1, paramImageView2);
  }
  
  /**
   * Only clears the mask and writes no view.
   */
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
