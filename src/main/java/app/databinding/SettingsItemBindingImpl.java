/*
 * Concrete settings-row binding with no variables and no observed fields. invalidateAll marks it
 * dirty and schedules a rebind, and executeBindings only clears the mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.normedex.tyt.mobile.R;

public final class SettingsItemBindingImpl extends SettingsItemBinding2 {
  public static final SparseIntArray sViewIds;

  public long mDirtyFlags;

  static {
    // Six child ids take slots 1 to 6; slot 0 is the root.
    sViewIds = new SparseIntArray();
    sViewIds.put(R.id.divider, 1);
    sViewIds.put(R.id.playerMenuItemTitle, 2);
    sViewIds.put(R.id.subtitle, 3);
    sViewIds.put(R.id.detail, 4);
    sViewIds.put(R.id.switchView, 5);
    sViewIds.put(R.id.playerMenuItemIcon, 6);
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  /**
   * The check runs under the same lock as the writes, so a flag set on another thread by
   * invalidateAll is seen here.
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
    // No fields are observed, so every change notice is refused with false.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
  }

  public SettingsItemBindingImpl(Object bindingComponent, View root, TextView detail, ImageView icon,
      ConstraintLayout container, TextView subtitle, SwitchCompat switchView, TextView title, View divider) {
    // Passes the views in the order the superclass expects.
    super(bindingComponent, root, detail, icon, container, subtitle, switchView, title, divider);
  }
}
