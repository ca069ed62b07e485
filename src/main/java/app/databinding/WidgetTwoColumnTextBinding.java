/*
 * Concrete two-text binding that maps a three-slot view tree: slot 0 is the root ConstraintLayout,
 * and slots 1 and 2, found by id, become titleLabel and subtitleLabel. With no includes and no
 * expressions, its only state is a dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.normedex.tyt.mobile.R;

public final class WidgetTwoColumnTextBinding extends TwoTextBinding3 {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.twoColumnTextTitleLabel, 1);
    sViewsWithIds.put(R.id.twoColumnTextSubtitleLabel, 2);
  }

  /**
   * Starts at -1, but the constructor's invalidateAll sets it to 0x1.
   */
  public long mDirtyFlags = -1;

  public WidgetTwoColumnTextBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Passes null for the include table because this layout has no includes; 3 is the slot count,
    // the root plus the two labels.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private WidgetTwoColumnTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Runs after the root's tag has been cleared and stores this binding as the root view's tag
    // instead.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
