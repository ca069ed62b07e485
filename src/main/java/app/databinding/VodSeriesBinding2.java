/*
 * Abstract binding for an image, a root ConstraintLayout and a LayoutVodSeries panel, all supplied
 * by a subclass; it passes 0 as MappedBinding's last argument. FragmentPlayerBinding receives one
 * of these from slot 11 as centerPanel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.normedex.tyt.mobile.ui.layout.LayoutVodSeries;

public abstract class VodSeriesBinding2 extends MappedBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LayoutVodSeries vodSeriesPanel;

  public VodSeriesBinding2(Object _bindingComponent, View _root,
      ImageView imageView, ConstraintLayout rootLayout, LayoutVodSeries vodSeriesPanel) {
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
    this.rootLayout = rootLayout;
    this.vodSeriesPanel = vodSeriesPanel;
  }
}
