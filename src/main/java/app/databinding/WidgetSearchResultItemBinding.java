/*
 * Maps the result row's five views into slots by id, hands them to SearchItemBinding, and then
 * schedules one binding pass that only clears its dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.normedex.tyt.mobile.R;

/**
 * Binding of widget_search_result_item. It maps its own views; it has no variables, so its only
 * state is the dirty flag.
 */
public final class WidgetSearchResultItemBinding extends SearchItemBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long dirtyFlags;

  static {
    // Poster, title, subtitle, info and credits take slots 1 to 5. Slot 0 is the root.
    sViewsWithIds.put(R.id.searchResultImage, 1);
    sViewsWithIds.put(R.id.searchResultTitle, 2);
    sViewsWithIds.put(R.id.searchResultSubtitle, 3);
    sViewsWithIds.put(R.id.searchResultInfo, 4);
    sViewsWithIds.put(R.id.searchResultCredits, 5);
  }

  public WidgetSearchResultItemBinding(View root, DataBindingComponent bindingComponent) {
    // Six slots: index 0 is the root and sViewsWithIds places the five views at 1 to 5, e.g.
    // searchResultInfo at 4.
    this(root, bindingComponent, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private WidgetSearchResultItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // Slots go out in the base's parameter order: 5 credits, 1 poster, 4 info, 3 subtitle, 2
    // title.
    super(bindingComponent, root, (LinearLayout) bindings[5], (ImageView) bindings[1], (TextView) bindings[4],
        (TextView) bindings[3], (TextView) bindings[2]);
    // All bits set until invalidateAll replaces them with 1, so a first rebind is pending.
    this.dirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root so the view can lead back to it.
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
    // Called outside the lock so the rebind request does not hold this binding's monitor.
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
