/*
 * Base binding for a layout with a single text view, which the constructor stores as given.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SubtitleBinding extends MappedBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  public final TextView text;

  public SubtitleBinding(Object _bindingComponent, View _root,
      TextView text) {
    super(_bindingComponent, _root, 0);
    this.text = text;
  }
}
