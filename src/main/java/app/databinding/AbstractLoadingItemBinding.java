/*
 * Keeps typed references to the views of a list item with a loading state: two ImageViews, a
 * ProgressBar, title, subtitle and footer TextViews, and the LinearLayout holding the content. The
 * constructor copies each view into its final field. LoadingItemBinding forwards its own
 * constructor arguments here unchanged, so the order of the two signatures must stay the same.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class  AbstractLoadingItemBinding extends MappedBinding {
    @NonNull
    public final android.widget.ImageView leadingIcon;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.ImageView trailingIcon;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.widget.TextView footerView;
    public AbstractLoadingItemBinding(Object _bindingComponent, View _root
        , android.widget.ImageView leadingIcon
        , android.widget.ProgressBar progressBar
        , android.widget.ImageView trailingIcon
        , android.widget.TextView titleView
        , android.widget.LinearLayout contentLayout
        , android.widget.TextView subtitleView
        , android.widget.TextView footerView
        ) {
        super(_bindingComponent, _root, 0);
        this.leadingIcon = leadingIcon;
        this.progressBar = progressBar;
        this.trailingIcon = trailingIcon;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }
}
