/*
 * Binding for a floating filter panel built from a root view. It looks up the list and the filter
 * view by id, hands them to the superclass and then schedules a first rebind. It has no variables,
 * so every later binding pass only clears its dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.normedex.tyt.mobile.R;
import com.normedex.tyt.mobile.ui.page.filter.child_fragment.LayoutFilterFloatingView;

public final class FilterFloatingBinding extends AbstractFilterListBinding {
  public static final SparseIntArray sViewIds;

  /**
   * The -1 start value never survives construction. The field initializer runs after super
   * returns, and the invalidateAll call at the end of the constructor then replaces -1 with 1.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewIds = new SparseIntArray();
    sViewIds.put(R.id.filterContentList, 1);
    sViewIds.put(R.id.filterView, 2);
  }

  public FilterFloatingBinding(View root, DataBindingComponent bindingComponent) {
    // mapBindings fills a three-slot array from the ids in sViewIds: slot 0 holds the root
    // constraint layout, 1 the content list and 2 the filter view. No included layouts are passed.
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewIds));
  }

  private FilterFloatingBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (LayoutFilterFloatingView) bindings[2], (ConstraintLayout) bindings[0],
        (RecyclerView) bindings[1]);
    // Clears the lookup tag on rootLayout, then setRootTag ties the root to this binding so the
    // binding can later be found from the view.
    rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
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

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
