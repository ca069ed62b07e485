package holder;

import android.view.View;

/**
 * The holder of a list row that shows nothing (a view type an adapter does not know): an empty
 * view, which the adapters leave unbound.
 */
public final class EmptyViewHolder extends SearchViewHolder {
    /** No layout is inflated for it: its view is a bare View. */
    public static final int layoutRes = 0;

    public EmptyViewHolder(View itemView) {
        super(itemView);
    }
}
