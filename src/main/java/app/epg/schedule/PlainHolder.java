/*
 * Row holder for a plain view that needs no typed access to its children.
 */
package app.epg.schedule;

import android.view.View;

import holder.SearchViewHolder;

public final class PlainHolder extends SearchViewHolder {

    public PlainHolder(View view) {
        super(view);
    }

}
