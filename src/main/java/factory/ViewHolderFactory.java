package factory;

import android.view.View;
import android.view.ViewGroup;

import holder.EmptyViewHolder;

/**
 * Makes the list adapters' fallback holders.
 */
public final class ViewHolderFactory {
    private ViewHolderFactory() {
    }

    /** An empty row for parent, for a view type the adapter does not know. */
    public static EmptyViewHolder createEmpty(ViewGroup parent) {
        return new EmptyViewHolder(new View(parent.getContext()));
    }
}
