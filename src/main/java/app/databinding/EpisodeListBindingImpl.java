/*
 * Binding for an episode list screen that embeds two included bindings, a sort header and an empty
 * view, and passes its lifecycle calls on to them. Each pending change sets a bit in mDirtyFlags:
 * 1 for a header change, 2 for an empty-view change and 4 for a full invalidation. Invalidating,
 * checking for pending work and running bindings each act on this binding first and then on both
 * includes, which keeps the children in step with the parent.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.normedex.tyt.mobile.R;

public final class EpisodeListBindingImpl extends EpisodeListBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  static {
    // Sized for five binding slots. Slot 0 is the root, which includes the sort header at slot 1
    // and the empty view at slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0,
        new String[] {"layout_episode_sort_header", "widget_empty_view"},
        new int[] {1, 2},
        new int[] {R.layout.layout_episode_sort_header, R.layout.widget_empty_view});
  }

  public static final SparseIntArray sViewIds;
  static {
    // The two lists take slots 3 and 4, after the included layouts.
    sViewIds = new SparseIntArray();
    sViewIds.put(R.id.vodSeriesList, 3);
    sViewIds.put(R.id.recommendList, 4);
  }

  public long mDirtyFlags;

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
    // The included bindings run after the flags are cleared, because this binding has no values of
    // its own to apply.
    ViewDataBinding.executeBindingsOn(layoutHeader);
    ViewDataBinding.executeBindingsOn(layoutEmpty);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // Its own flags are checked first, so the includes are asked only when this binding itself
      // is clean.
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    if (layoutHeader.hasPendingBindings()) {
      return true;
    }
    if (layoutEmpty.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 4L;
    }
    layoutHeader.invalidateAll();
    layoutEmpty.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the sort header include, 1 the empty view include.
    boolean changed = false;
    if (localFieldId != 0) {
      if (localFieldId != 1) {
        return false;
      }
      LinearTextBinding emptyBinding = (LinearTextBinding) object;
      if (fieldId == 0) {
        synchronized (this) {
          mDirtyFlags |= 2L;
          changed = true;
        }
      }
      return changed;
    }
    DetailCardBinding headerBinding = (DetailCardBinding) object;
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 1L;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner owner) {
    super.setLifecycleOwner(owner);
    layoutHeader.setLifecycleOwner(owner);
    layoutEmpty.setLifecycleOwner(owner);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
  }

  public EpisodeListBindingImpl(Object bindingComponent, View root, LinearTextBinding layoutEmpty,
      RecyclerView list, RecyclerView recommendList, ConstraintLayout container,
      DetailCardBinding sortHeader) {
    super(bindingComponent, root, layoutEmpty, list, recommendList, container, sortHeader);
  }
}
