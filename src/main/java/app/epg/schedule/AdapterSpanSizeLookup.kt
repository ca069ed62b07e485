package app.epg.schedule

import androidx.recyclerview.widget.GridLayoutManager

class AdapterSpanSizeLookup(
    private val adapter: SearchResultGridAdapter,
    private val manager: GridLayoutManager,
    private val isTablet: Boolean
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // the grid has 1000 spans; an item takes 1000 / columns of them
        return when (adapter.getItemViewType(position)) {
            // these view types span the whole row
            256, 257 -> manager.spanCount

            1010 -> 1000 / 1

            // On a tablet 1000 / 8 = 125 spans fits eight per row; on a phone 333 fits three,
            // leaving one span unused.
            1011 -> if (isTablet) 1000 / 8 else 1000 / 3

            1003, 1005 -> if (isTablet) 1000 / 5 else 1000 / 2

            else -> if (isTablet) 1000 / 8 else 1000 / 3
        }
    }
}
