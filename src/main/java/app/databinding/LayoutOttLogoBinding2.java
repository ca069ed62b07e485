package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.normedex.tyt.mobile.R;

/**
 * Binding of layout_ott_logo, built by the app's mapper. It has no variables, so its only state is
 * the dirty flag.
 */
public final class LayoutOttLogoBinding2 extends LayoutOttLogoBinding {
  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  public long dirtyFlags;

  static {
    // The logo row and its two images take slots 1 to 3. Slot 0 is the root.
    viewsWithIds.put(R.id.ottLogoLayout, 1);
    viewsWithIds.put(R.id.ottLogoImage, 2);
    viewsWithIds.put(R.id.ottLogoSecondImage, 3);
  }

  public LayoutOttLogoBinding2(Object bindingComponent, View root, ConstraintLayout rootLayout) {
    super(bindingComponent, root, rootLayout);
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
