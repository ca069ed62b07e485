/*
 * Finds the two pill buttons by id, hands them to PillMenusBinding and tags the root. There is
 * nothing to bind, so the dirty flag only tracks whether a rebind is due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.normedex.tyt.mobile.R;
import com.normedex.tyt.mobile.ui.widget.WidgetPillButton;

/**
 * Binding of layout_pill_menus. It maps its own views; it has no variables, so its only
 * state is the dirty flag.
 */
public final class LayoutPillMenusBinding extends PillMenusBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long dirtyFlags;

  static {
    // The two pill buttons take slots 1 and 2. Slot 0 is the root.
    sViewsWithIds.put(R.id.pillMenuFirstButton, 1);
    sViewsWithIds.put(R.id.pillMenuSecondButton, 2);
  }

  public LayoutPillMenusBinding(View root, DataBindingComponent bindingComponent) {
    // Three slots: the root and the two buttons. There are no includes, so null is passed for
    // them.
    this(root, bindingComponent, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private LayoutPillMenusBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (WidgetPillButton) bindings[1], (WidgetPillButton) bindings[2]);
    // Sets all bits; invalidateAll then narrows the flag to 1 until executeBindings clears it.
    this.dirtyFlags = -1L;
    ((LinearLayout) bindings[0]).setTag(null);
    // Puts this binding on root's tag, where DataBindingUtil.getBinding reads it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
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
