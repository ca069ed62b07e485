/*
 * Abstract binding that holds one ImageView supplied by a subclass and passes 0 as the last
 * constructor argument to MappedBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageOnlyBinding extends MappedBinding {
  @NonNull
  public final ImageView imageView;

  public ImageOnlyBinding(Object _bindingComponent, View _root,
      ImageView imageView) {
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
  }
}
