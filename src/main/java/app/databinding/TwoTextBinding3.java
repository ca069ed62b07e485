/*
 * Abstract binding holding a title and a subtitle TextView supplied by a subclass; it passes 0 as
 * the local field count to ViewDataBinding, so it observes no fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding3 extends ViewDataBinding {
  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView subtitleLabel;

  public TwoTextBinding3(Object _bindingComponent, View _root,
      TextView titleLabel, TextView subtitleLabel) {
    super(_bindingComponent, _root, 0);
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
  }

  public static final int DEFAULT_ID = 0;
}
