/*
 * Binds a panel layout holding a title and a recycler view: mapBindings fills three slots, and the
 * constructor hands slots 2 and 1 to the base. No field is observed, so only invalidateAll sets
 * the one-bit dirty mask and only executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.normedex.tyt.mobile.R;

public final class LayoutPlayerPlayNextPanelBinding extends SearchResultBinding {
  /**
   * Slot 1 holds the title view and slot 2 the recycler view, while slot 0 holds the layout's
   * root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  public long dirtyFlags;
  
  static {
    sViewsWithIds.put(R.id.playerPlayNextPanelTitleView, 1);
    sViewsWithIds.put(R.id.playerPlayNextPanelRecyclerView, 2);
  }
  
  public LayoutPlayerPlayNextPanelBinding(View paramView, DataBindingComponent paramDataBindingComponent) {
    this(paramView, paramDataBindingComponent, mapBindings(paramDataBindingComponent, paramView, 3, null, sViewsWithIds));
  }
  
  // The layout's views are mapped once and then handed to the base binding.
  private LayoutPlayerPlayNextPanelBinding(View paramView, DataBindingComponent paramDataBindingComponent, Object[] paramArrayOfObject) {
    // The recycler view in slot 2 is passed before the title in slot 1, following the base's
    // parameter order.
    super(paramDataBindingComponent, paramView, (RecyclerView)paramArrayOfObject[2], (TextView)paramArrayOfObject[1]);
    // Every bit stays set until invalidateAll below narrows the mask to 1 and queues the first
    // bind pass.
    this.dirtyFlags = -1L;
    ((ConstraintLayout)paramArrayOfObject[0]).setTag(null);
    setRootTag(paramView);
    invalidateAll();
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
  
  public final boolean setVariable(int paramInt, Object paramObject) {
    return true;
  }
}
