/*
 * Base for header-style rows that keeps final references to an icon view and a label view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemHeaderBinding extends ViewDataBinding {
   public static final int LAYOUT_VARIANT;
   public final ImageView iconView;
   public final TextView labelView;

   static {
      LAYOUT_VARIANT = 0;
   }

   public ItemHeaderBinding(Object bindingComponent, View root, ImageView iconView, TextView labelView) {
      // Zero local observable fields, so this binding watches nothing for changes.
      super(bindingComponent, root, 0);
      this.iconView = iconView;
      this.labelView = labelView;
   }
}
