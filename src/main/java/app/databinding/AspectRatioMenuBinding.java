/*
 * Holds the views of one menu layout: three menu items and the scroll view around them, each kept
 * in a final field that the constructor sets once. Subclasses pass the items first, in fill, fit
 * and original order, then the ScrollView, and the base receives the component, the root view and
 * a zero third argument.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.normedex.tyt.mobile.ui.widget.WidgetPlayerMenuItem;

public abstract class AspectRatioMenuBinding extends MappedBinding {
  public static final int DEFAULT_ID = 0;
  
  public final WidgetPlayerMenuItem fillButton;
  
  public final WidgetPlayerMenuItem fitButton;
  
  public final ScrollView scrollView;
  
  public final WidgetPlayerMenuItem originalButton;
  
  /**
   * The three items come before the ScrollView. Each item's position decides whether it becomes
   * fillButton, fitButton or originalButton.
   */
  public AspectRatioMenuBinding(Object paramObject, View paramView, WidgetPlayerMenuItem paramWidgetPlayerMenuItem1, WidgetPlayerMenuItem paramWidgetPlayerMenuItem2, WidgetPlayerMenuItem paramWidgetPlayerMenuItem3, ScrollView paramScrollView) {
    super(paramObject, paramView, 0);
    this.fillButton = paramWidgetPlayerMenuItem1;
    this.fitButton = paramWidgetPlayerMenuItem2;
    this.originalButton = paramWidgetPlayerMenuItem3;
    this.scrollView = paramScrollView;
  }
}
