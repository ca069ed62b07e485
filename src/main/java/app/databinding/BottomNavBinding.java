/*
 * Base binding for a bottom navigation bar that holds three item widgets inside a constraint
 * container. Subclasses supply the views and the constructor only stores them. Its arguments run
 * item1, item2, item3, then the container, which differs from the order the fields are declared
 * in.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.normedex.tyt.mobile.ui.widget.WidgetMainBottomItem;

public abstract class BottomNavBinding extends MappedBinding {
  public final ConstraintLayout container;

  public final WidgetMainBottomItem item1;

  public final WidgetMainBottomItem item2;

  public final WidgetMainBottomItem item3;

  public BottomNavBinding(Object _bindingComponent, View _root,
      WidgetMainBottomItem item1, WidgetMainBottomItem item2,
      WidgetMainBottomItem item3, ConstraintLayout container) {
    super(_bindingComponent, _root, 0);
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.container = container;
  }
}
