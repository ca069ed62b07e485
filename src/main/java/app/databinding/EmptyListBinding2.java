/*
 * Base binding for a list screen that holds two recycler lists, a progress bar, a divider and an
 * included empty-state binding. The constructor only stores the views and binding it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EmptyListBinding2 extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  public final ConstraintLayout container;

  public final RecyclerView list;

  public EmptyListBinding2(Object _bindingComponent, View _root, RecyclerView list,
      LinearTextBinding layoutEmpty, ConstraintLayout container, ProgressBar progress,
      RecyclerView list2, View divider) {
    // The third argument is the library's count of observable local fields, so one slot is
    // reserved here for change tracking.
    super(_bindingComponent, _root, 1);
    this.list = list;
    this.layoutEmpty = layoutEmpty;
    this.container = container;
    this.progress = progress;
    this.list2 = list2;
    this.divider = divider;
  }

  public final LinearTextBinding layoutEmpty;

  public final RecyclerView list2;

  public final ProgressBar progress;

  public final View divider;
}
