/*
 * Concrete ChannelItemBinding for a layout with no expressions: executeBindings only clears the
 * flag, setVariable accepts any variable and onFieldChange ignores every change. Its only state is
 * one dirty bit, which invalidateAll sets and hasPendingBindings reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.normedex.tyt.mobile.R;

public final class LayoutPlayerFeedbackBinding extends ChannelItemBinding {
  /**
   * Defaults to 0, and the constructor never invalidates, so hasPendingBindings stays false until
   * invalidateAll sets 0x1.
   */
  public long mDirtyFlags;

  public LayoutPlayerFeedbackBinding(Object _bindingComponent, View _root, ImageView channelIcon,
      ConstraintLayout itemLayout, TextView programName) {
    super(_bindingComponent, _root, channelIcon, itemLayout, programName);
  }

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.playerFeedbackLabelView, 1);
    sViewsWithIds.put(R.id.cardViewIconView, 2);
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
    // Schedules a rebind; the executeBindings that follows only resets the flag to 0.
    requestRebind();
  }
}
