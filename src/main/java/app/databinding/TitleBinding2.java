/*
 * Base binding for a layout that holds one title text view, stored as given by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding2 extends MappedBinding {
  public final TextView title;

  public static final int NONE;

  static {
    NONE = 0;
  }

  public TitleBinding2(Object _bindingComponent, View _root,
      TextView title) {
    super(_bindingComponent, _root, 0);
    this.title = title;
  }
}
