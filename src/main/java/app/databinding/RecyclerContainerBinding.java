/*
 * Base binding for a container that holds a recycler list and an empty-state text. Its constructor
 * takes the root first and the binding component last, then passes them to the superclass with the
 * component first and the root second.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerContainerBinding extends MappedBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  public final ConstraintLayout container;

  public final TextView emptyText;

  public final RecyclerView list;

  public RecyclerContainerBinding(View _root, TextView emptyText,
      ConstraintLayout container, RecyclerView list,
      Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.list = list;
    this.container = container;
    this.emptyText = emptyText;
  }
}
