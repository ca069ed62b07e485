/*
 * Holds the seven views of a layout with a search view, two recycler views, an image, a progress
 * bar and a banner, each in a final field the constructor assigns once. The zero passed to
 * ViewDataBinding is its local field count, so no field of this binding is observed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.normedex.lib.liads.AcsBannerView;
import com.normedex.tyt.mobile.ui.widget.WidgetSearchView;

public abstract class LayoutHolder extends ViewDataBinding {
  public static final int DEFAULT_ID = 0;
  
  public final AcsBannerView bannerView;
  
  public final ConstraintLayout rootLayout;
  
  public final RecyclerView listView;
  
  public final ImageView imageView;
  
  public final ProgressBar progressBar;
  
  public final RecyclerView resultList;
  
  public final WidgetSearchView searchView;
  
  /**
   * Parameter order matters: the first RecyclerView argument becomes listView and the second
   * becomes resultList, so swapping the arguments swaps the two lists.
   */
  public LayoutHolder(Object paramObject, View paramView, AcsBannerView paramAcsBannerView, ConstraintLayout paramConstraintLayout, RecyclerView paramRecyclerView1, ImageView paramImageView, ProgressBar paramProgressBar, RecyclerView paramRecyclerView2, WidgetSearchView paramWidgetSearchView) {
    super(paramObject, paramView, 0);
    this.bannerView = paramAcsBannerView;
    this.rootLayout = paramConstraintLayout;
    this.listView = paramRecyclerView1;
    this.imageView = paramImageView;
    this.progressBar = paramProgressBar;
    this.resultList = paramRecyclerView2;
    this.searchView = paramWidgetSearchView;
  }
}
