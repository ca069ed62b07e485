/*
 * Binds a page layout of two linear layouts, a toolbar and a web view: mapBindings fills five
 * slots from view ids, and the constructor passes them to the base. No field is observed, so only
 * invalidateAll sets the dirty flag and only executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.normedex.tyt.mobile.R;
import com.normedex.tyt.mobile.ui.layout.LayoutToolbar;

public final class FragmentPrivacyOrCopyrightBinding extends WebPageBinding {
  /**
   * The ids below fill slots 1 to 4, and slot 0 holds the layout's root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  public long dirtyFlags;
  
  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.privacyOrCopyrightView2, 2);
    sViewsWithIds.put(R.id.bodyLayout, 3);
    sViewsWithIds.put(R.id.webView, 4);
  }
  
  public FragmentPrivacyOrCopyrightBinding(View paramView, DataBindingComponent paramDataBindingComponent) {
    this(paramView, paramDataBindingComponent, mapBindings(paramDataBindingComponent, paramView, 5, null, sViewsWithIds));
  }
  
  // The layout's views are mapped once and then handed to the base binding.
  private FragmentPrivacyOrCopyrightBinding(View paramView, DataBindingComponent paramDataBindingComponent, Object[] paramArrayOfObject) {
    // The root in slot 0 becomes headerLayout and slot 3, found by R.id.bodyLayout, becomes
    // bodyLayout, following the base's parameter order.
    super(paramDataBindingComponent, paramView, (LinearLayout)paramArrayOfObject[0], (LinearLayout)paramArrayOfObject[3], (LayoutToolbar)paramArrayOfObject[1], (WebView)paramArrayOfObject[4]);
    // Starts with every bit set; invalidateAll below narrows the mask to 1 and queues a pass, so
    // hasPendingBindings stays true until the first executeBindings.
    this.dirtyFlags = -1L;
    this.headerLayout.setTag(null);
    setRootTag(paramView);
    invalidateAll();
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
