/*
 * Stores a single view, the root ConstraintLayout, passed in by a subclass. Zero local fields mean
 * the binding observes no data, and MappedBinding lets the mapper tag its root.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of layout_ott_logo: its root, which holds the logos.
 */
public abstract class LayoutOttLogoBinding extends MappedBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public LayoutOttLogoBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
    }
}
