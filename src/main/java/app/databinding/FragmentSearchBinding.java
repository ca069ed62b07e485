/*
 * Binds a layout that holds a search view, two lists, an image, a progress bar and a banner.
 * mapBindings fills seven slots from view ids, and the constructor hands them to the base holder
 * in the holder's parameter order. No field is observed, so the one-bit dirty mask changes only
 * through invalidateAll and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.normedex.lib.liads.AcsBannerView;
import com.normedex.tyt.mobile.R;
import com.normedex.tyt.mobile.ui.widget.WidgetSearchView;

public final class FragmentSearchBinding extends LayoutHolder {
  /**
   * The ids below fill slots 1 to 6, and slot 0 holds the layout's root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  public long dirtyFlags;
  
  static {
    sViewsWithIds.put(R.id.searchImageView, 1);
    sViewsWithIds.put(R.id.searchView, 2);
    sViewsWithIds.put(R.id.resultList, 3);
    sViewsWithIds.put(R.id.vodPlayerProgressBar, 4);
    sViewsWithIds.put(R.id.listView, 5);
    sViewsWithIds.put(R.id.adBanner, 6);
  }
  
  public FragmentSearchBinding(View paramView, DataBindingComponent paramDataBindingComponent) {
    this(paramView, paramDataBindingComponent, mapBindings(paramDataBindingComponent, paramView, 7, null, sViewsWithIds));
  }
  
  // The layout's views are mapped once and then handed to the base binding.
  private FragmentSearchBinding(View paramView, DataBindingComponent paramDataBindingComponent, Object[] paramArrayOfObject) {
    // Slots are reordered to fit the base: slot 6 (R.id.adBanner) comes first and the root slot 0
    // second, followed by listView 5, searchImageView 1, vodPlayerProgressBar 4, resultList 3 and
    // searchView 2.
    super(paramDataBindingComponent, paramView, (AcsBannerView)paramArrayOfObject[6], (ConstraintLayout)paramArrayOfObject[0], (RecyclerView)paramArrayOfObject[5], (ImageView)paramArrayOfObject[1], (ProgressBar)paramArrayOfObject[4], (RecyclerView)paramArrayOfObject[3], (WidgetSearchView)paramArrayOfObject[2]);
    // Starts with every bit set; invalidateAll below narrows the mask to 1 and queues the first
    // bind pass.
    this.dirtyFlags = -1L;
    this.rootLayout.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
      return;
    } 
  }
  
  /**
   * Reads the mask under the same lock that executeBindings and invalidateAll hold when they write
   * it.
   */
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
