/*
 * Concrete recycler-container binding with no variables and no observed fields. Its dirty flag is
 * its only state, set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.normedex.tyt.mobile.R;

public final class RecyclerContainerBindingImpl extends RecyclerContainerBinding {
  public static final SparseIntArray sViewIds;

  public long mDirtyFlags;

  static {
    // Three child ids map to slots 1 to 3, after the root's slot 0.
    sViewIds = new SparseIntArray();
    sViewIds.put(R.id.emptyText, 1);
    sViewIds.put(R.id.filterRowList, 2);
    sViewIds.put(R.id.filterRowImage3, 3);
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  /**
   * Returns true from the moment invalidateAll sets the flag to 1 until executeBindings resets it
   * to 0.
   */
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

  /**
   * The argument order matches the superclass: root, empty text, container, list, then the binding
   * component.
   */
  public RecyclerContainerBindingImpl(View root, TextView emptyText,
      ConstraintLayout container, RecyclerView list,
      Object bindingComponent) {
    super(root, emptyText, container, list, bindingComponent);
  }
}
