/*
 * Concrete ImageOnlyBinding for a layout with no expressions, whose constructor takes the
 * ImageView directly instead of mapping a view tree. One dirty bit, 0 at start, is set to 0x1 by
 * invalidateAll, reported by hasPendingBindings and cleared by executeBindings. setVariable
 * accepts anything, and onFieldChange ignores all changes.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public final class WidgetCardViewStupidBottomLineBinding extends ImageOnlyBinding {
  public long mDirtyFlags;

  public WidgetCardViewStupidBottomLineBinding(Object _bindingComponent, View _root,
      ImageView imageView) {
    super(_bindingComponent, _root, imageView);
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
