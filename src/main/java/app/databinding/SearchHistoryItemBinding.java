/*
 * Exposes one history row's views as final fields; WidgetSearchHistoryBinding passes them on from
 * its own constructor in the same order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;

/**
 * Views of widget_search_history: one history entry, its text and its delete button.
 */
public abstract class SearchHistoryItemBinding extends MappedBinding {
    @NonNull
    public final ImageView deleteView;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView textView;

    public SearchHistoryItemBinding(Object _bindingComponent, View _root, ImageView deleteView, LinearLayout rootView, TextView textView) {
        // The trailing 0 goes to MappedBinding unchanged, as in the other bindings built on that
        // base.
        super(_bindingComponent, _root, 0);
        this.deleteView = deleteView;
        this.rootView = rootView;
        this.textView = textView;
    }
}
