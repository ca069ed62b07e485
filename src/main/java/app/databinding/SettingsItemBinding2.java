/*
 * Base binding for a settings row with a title, subtitle, detail text, icon, switch and divider
 * inside a container. The constructor only stores the views it receives, so callers must resolve
 * them first.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsItemBinding2 extends MappedBinding {
    /** The id a row view has when none is set (View.NO_ID). */
    public static final int NO_ID = android.view.View.NO_ID;

  public final TextView detail;

  public final View divider;

  public final ImageView icon;

  public static final int NONE;

  static {
    NONE = 0;
  }

  public final ConstraintLayout container;

  public final TextView subtitle;

  public final SwitchCompat switchView;

  public final TextView title;

  public SettingsItemBinding2(Object _bindingComponent, View _root,
      TextView detail, ImageView icon, ConstraintLayout container,
      TextView subtitle, SwitchCompat switchView, TextView title,
      View divider) {
    // The views are assigned in argument order. The divider comes last among the arguments even
    // though it is declared second.
    super(_bindingComponent, _root, 0);
    this.detail = detail;
    this.icon = icon;
    this.container = container;
    this.subtitle = subtitle;
    this.switchView = switchView;
    this.title = title;
    this.divider = divider;
  }
}
