/*
 * Sets the end margin of every item to a pixel value cached on the FilterRowAdapter, reading it
 * from the end_margin_selection dimension the first time it is needed.
 */
package app.epg.schedule;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class EndMarginDecoration extends RecyclerView.ItemDecoration {

    public EndMarginDecoration(FilterRowAdapter adapter) {
        this.config = adapter;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        FilterRowAdapter adapter = this.config;
        // A selection of 0 counts as not yet loaded, so if the resource itself resolves to 0 the
        // lookup repeats on every call.
        if(adapter.selection==0){
            adapter.selection = view.getResources().getDimensionPixelOffset(R.dimen.end_margin_selection);
        }

        // Views whose params are not MarginLayoutParams throw on the cast and are skipped, keeping
        // their margins.
        try{
            ((ViewGroup.MarginLayoutParams)(view.getLayoutParams())).setMarginEnd(adapter.selection);
        }
        catch(Exception e)
        {

        }
        super.getItemOffsets(outRect, view, parent, state);
    }

    public final FilterRowAdapter config;
}
