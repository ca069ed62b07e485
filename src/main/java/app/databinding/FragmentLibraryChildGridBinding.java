/*
 * Maps six views from the inflated tree, including the nested empty-view binding, and hands them
 * to the base constructor. A dirty flag drives rebinds: invalidateAll sets it and requests one,
 * executeBindings clears it, and hasPendingBindings reports it. Each of these calls, and
 * setLifecycleOwner too, is also passed on to the empty view's binding, so the child refreshes
 * along with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.normedex.tyt.mobile.R;

/**
 * Binding of fragment_library_child_grid, the bookmark and favourite pages of the library: two
 * lists, a progress bar, a divider and the included empty view. It maps its own views and has no
 * variables.
 */
public final class FragmentLibraryChildGridBinding extends EmptyListBinding2 {
  /**
   * Size 6: root at 0, the included empty view at 1, the two lists, the progress bar and the
   * divider at 2 to 5.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
  /**
   * Maps each view id to its slot; mapBindings keeps only the views listed here or in sIncludes.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long dirtyFlags;

  static {
    // Slot 0 is the view that holds the include; its widget_empty_view child is inflated as a
    // binding into slot 1.
    sIncludes.setIncludes(0, new String[]{"widget_empty_view"}, new int[]{1}, new int[]{R.layout.widget_empty_view});
    sViewsWithIds.put(R.id.libraryChildList, 2);
    sViewsWithIds.put(R.id.libraryChildList2, 3);
    sViewsWithIds.put(R.id.libraryChildProgress, 4);
    sViewsWithIds.put(R.id.libraryChildDivider, 5);
  }

  public FragmentLibraryChildGridBinding(View root, DataBindingComponent bindingComponent) {
    // Six slots, 0 to 5. The private constructor casts each slot by the same indexes, so the
    // tables and the casts must change together.
    this(root, bindingComponent, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentLibraryChildGridBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (RecyclerView) bindings[2], (LinearTextBinding) bindings[1],
        (ConstraintLayout) bindings[0], (ProgressBar) bindings[4], (RecyclerView) bindings[3], (View) bindings[5]);
    this.dirtyFlags = -1L;
    setContainedBinding(layoutEmpty);
    container.setTag(null);
    setRootTag(root);
    // Called last because it reaches layoutEmpty, which the super call must already have set.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
    ViewDataBinding.executeBindingsOn(layoutEmpty);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }
    return layoutEmpty.hasPendingBindings();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    }
    layoutEmpty.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    layoutEmpty.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
