package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Views of a player page's content panel: the content area whose margins follow the player.
 */
public abstract class ContentPanelBinding extends MappedBinding {
    @NonNull
    public final View content;

    protected ContentPanelBinding(Object _bindingComponent, View _root, View content) {
        super(_bindingComponent, _root, 0);
        this.content = content;
    }
}
