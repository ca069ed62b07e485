package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normedex.tyt.mobile.R;

/**
 * Binding of widget_search_history, built by the app's mapper. It has no variables, so its only
 * state is the dirty flag.
 */
public final class WidgetSearchHistoryBinding extends SearchHistoryItemBinding {
  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  public long dirtyFlags;

  static {
    // The text takes slot 1 and the delete button slot 2. Slot 0 is the root.
    viewsWithIds.put(R.id.searchHistoryText, 1);
    viewsWithIds.put(R.id.searchHistoryDelete, 2);
  }

  public WidgetSearchHistoryBinding(View root, ImageView deleteView, LinearLayout rootView, TextView textView,
      Object bindingComponent) {
    super(bindingComponent, root, deleteView, rootView, textView);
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
