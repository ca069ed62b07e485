/*
 * Concrete title binding that binds no variables. A dirty flag, set by invalidateAll and cleared
 * by executeBindings, is its whole state.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public final class TitleBindingImpl2 extends TitleBinding2 {
  /**
   * Starts at 0, so no pass is pending until invalidateAll runs.
   */
  public long mDirtyFlags;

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
    // Returns false for every change notice, since no fields are observed.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
  }

  public TitleBindingImpl2(Object bindingComponent, View root, TextView title) {
    super(bindingComponent, root, title);
  }
}
