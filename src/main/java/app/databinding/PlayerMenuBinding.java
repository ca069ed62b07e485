/*
 * Base for the player menu panel. It keeps final references to the menu item widgets, an included
 * logo binding and the two layout containers. The constructor registers one observable local
 * field, and the subclass uses it to watch the logo include.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.normedex.tyt.mobile.ui.widget.WidgetPlayerMenuItem;

public abstract class PlayerMenuBinding extends ViewDataBinding {
   public static final int BINDING_VARIANT;
   public final WidgetPlayerMenuItem audioItem;
   public final WidgetPlayerMenuItem castItem;
   public final WidgetPlayerMenuItem downloadItem;
   public final WidgetPlayerMenuItem favoriteItem;
   public final LayoutOttLogoBinding logoInclude;
   public final ConstraintLayout menuRoot;
   public final LinearLayout menuContainer;
   public final WidgetPlayerMenuItem powerItem;
   public final WidgetPlayerMenuItem qualityItem;
   public final WidgetPlayerMenuItem recordItem;
   public final WidgetPlayerMenuItem reportItem;
   public final WidgetPlayerMenuItem shareItem;
   public final WidgetPlayerMenuItem subtitleItem;

   static {
      BINDING_VARIANT = 0;
   }

   /**
    * Argument order differs from field order: subtitleItem comes fifth, logoInclude sixth, and
    * menuRoot precedes menuContainer. The subclass passes its mapped slots in exactly this
    * sequence. Reordering either side misplaces widgets of the same type without any compile
    * error.
    */
   public PlayerMenuBinding(Object bindingComponent, View root, WidgetPlayerMenuItem audioItem, WidgetPlayerMenuItem castItem, WidgetPlayerMenuItem downloadItem, WidgetPlayerMenuItem favoriteItem, WidgetPlayerMenuItem subtitleItem, LayoutOttLogoBinding logoInclude, WidgetPlayerMenuItem powerItem, WidgetPlayerMenuItem qualityItem, WidgetPlayerMenuItem recordItem, WidgetPlayerMenuItem reportItem, WidgetPlayerMenuItem shareItem, ConstraintLayout menuRoot, LinearLayout menuContainer) {
      super(bindingComponent, root, 1);
      this.audioItem = audioItem;
      this.castItem = castItem;
      this.downloadItem = downloadItem;
      this.favoriteItem = favoriteItem;
      this.logoInclude = logoInclude;
      this.menuContainer = menuContainer;
      this.menuRoot = menuRoot;
      this.powerItem = powerItem;
      this.qualityItem = qualityItem;
      this.recordItem = recordItem;
      this.reportItem = reportItem;
      this.shareItem = shareItem;
      this.subtitleItem = subtitleItem;
   }
}
