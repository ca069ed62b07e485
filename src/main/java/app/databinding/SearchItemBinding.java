/*
 * Exposes a search result row's views as final fields for a concrete subclass to fill.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of widget_search_result_item: the poster, the title, subtitle and info texts, and the row
 * the credits are added to.
 */
public abstract class SearchItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout creditContainer;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Parameters come in name order, not slot order: WidgetSearchResultItemBinding passes slot 5
     * (credits) first, then 1, 4, 3 and 2, so a new view must be added in both places.
     */
    public SearchItemBinding(Object _bindingComponent, View _root, LinearLayout creditContainer, ImageView image, TextView infoText, TextView subtitleText, TextView titleText) {
        super(_bindingComponent, _root, 0);
        this.creditContainer = creditContainer;
        this.image = image;
        this.infoText = infoText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
