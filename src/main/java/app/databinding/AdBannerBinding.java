/*
 * Holds direct references to the views of a banner-ad layout: the banner view, an image, the root
 * container and a list. The constructor only stores the views it is handed and looks none of them
 * up, so callers must pass them already resolved.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.normedex.lib.liads.AcsBannerView;

public abstract class AdBannerBinding extends MappedBinding {
  public final AcsBannerView adBanner;

  public final ImageView imageView;

  public AdBannerBinding(Object _bindingComponent, View _root, AcsBannerView adBanner,
      ImageView imageView, ConstraintLayout container, RecyclerView list) {
    super(_bindingComponent, _root, 0);
    this.adBanner = adBanner;
    this.imageView = imageView;
    this.container = container;
    this.list = list;
  }

  public final ConstraintLayout container;

  public final RecyclerView list;
}
