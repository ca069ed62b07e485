/*
 * Concrete bottom-bar binding with no layout variables. Its only state is a dirty flag that
 * invalidateAll sets and executeBindings clears, so a binding pass does nothing but this flag
 * bookkeeping.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.normedex.tyt.mobile.R;
import com.normedex.tyt.mobile.ui.widget.WidgetMainBottomItem;

public final class BottomNavBindingImpl extends BottomNavBinding {
  /**
   * Maps each child view id to its slot in the bindings array. Slot 0 is kept for the root, so the
   * three items take slots 1 to 3.
   */
  public static final SparseIntArray sViewIds;

  public long mDirtyFlags;

  static {
    sViewIds = new SparseIntArray();
    sViewIds.put(R.id.item2, 1);
    sViewIds.put(R.id.item1, 2);
    sViewIds.put(R.id.item3, 3);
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

  /**
   * Stores nothing and returns true for any variable id.
   */
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
  }

  public BottomNavBindingImpl(Object bindingComponent, View root, WidgetMainBottomItem item1,
      WidgetMainBottomItem item2, WidgetMainBottomItem item3, ConstraintLayout container) {
    super(bindingComponent, root, item1, item2, item3, container);
  }
}
