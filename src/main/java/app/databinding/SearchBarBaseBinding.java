/*
 * Exposes the search bar's clear button and input as final fields that a concrete subclass
 * supplies through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of widget_search_view: the clear button and the search input.
 */
public abstract class SearchBarBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView clearButton;

    @NonNull
    public final EditText searchInput;

    public SearchBarBaseBinding(Object _bindingComponent, View _root, ImageView clearButton, EditText searchInput) {
        // Passes 0 observable fields to the base, as this binding watches none.
        super(_bindingComponent, _root, 0);
        this.clearButton = clearButton;
        this.searchInput = searchInput;
    }
}
