/*
 * Holds final references to an item row's icon image, label text and constraint root. The
 * constructor sets all three once, and subclasses and callers read them from these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ChannelItemBinding extends MappedBinding {
   public final ImageView iconView;
   public final TextView labelView;
   public final ConstraintLayout rootLayout;

   public ChannelItemBinding(Object bindingComponent, View root, ImageView iconView, ConstraintLayout rootLayout, TextView labelView) {
      super(bindingComponent, root, 0);
      this.iconView = iconView;
      this.rootLayout = rootLayout;
      this.labelView = labelView;
   }
}
