package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normedex.tyt.mobile.R;

/**
 * Binding of tv_alert_dialog, built by the app's mapper. It has no variables, so its only state is
 * the dirty flag.
 */
public final class TvAlertDialogBinding extends AlertDialogBinding {
  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  public long dirtyFlags;

  static {
    // Title, message and error take slots 1 to 3, the button row slot 4 and its buttons slots 5
    // and 6. Slot 0 is the root.
    viewsWithIds.put(R.id.tvTitle, 1);
    viewsWithIds.put(R.id.tvMessage, 2);
    viewsWithIds.put(R.id.tvError, 3);
    viewsWithIds.put(R.id.btnContainer, 4);
    viewsWithIds.put(R.id.firstButton, 5);
    viewsWithIds.put(R.id.secondButton, 6);
  }

  public TvAlertDialogBinding(Object bindingComponent, View root, LinearLayout btnContainer, TextView tvError,
      TextView tvMessage, TextView secondButton, TextView firstButton, LinearLayout tvAlertDialogRoot,
      TextView tvTitle) {
    super(bindingComponent, root, btnContainer, tvError, tvMessage, secondButton, firstButton, tvAlertDialogRoot, tvTitle);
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
