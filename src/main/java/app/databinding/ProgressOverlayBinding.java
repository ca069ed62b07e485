/*
 * Holds the views of a progress overlay: two icons, a progress bar and their container, each
 * stored once in a final field. Arguments are taken by position, so the first image becomes
 * leftIcon and the second becomes rightIcon.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressOverlayBinding extends MappedBinding {
  public final ImageView leftIcon;
  
  public final ImageView rightIcon;
  
  public final ProgressBar progressBar;
  
  public final ConstraintLayout container;
  
  public ProgressOverlayBinding(Object paramObject, View paramView, ImageView paramImageView1, ImageView paramImageView2, ProgressBar paramProgressBar, ConstraintLayout paramConstraintLayout) {
    super(paramObject, paramView, 0);
    this.leftIcon = paramImageView1;
    this.rightIcon = paramImageView2;
    this.progressBar = paramProgressBar;
    this.container = paramConstraintLayout;
  }
}
