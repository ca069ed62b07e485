/*
 * Concrete single-text binding with no variables. Its only state is a dirty flag that
 * invalidateAll sets to 1 and executeBindings clears.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public final class SubtitleBindingImpl2 extends SubtitleBinding {
  /**
   * Zero means no binding pass is pending.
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
    return false;
  }

  /**
   * Accepts any variable id and keeps nothing, since there is no variable storage.
   */
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
  }

  public SubtitleBindingImpl2(Object bindingComponent, View root, TextView text) {
    super(bindingComponent, root, text);
  }
}
