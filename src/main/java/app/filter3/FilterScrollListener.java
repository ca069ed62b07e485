/*
 * Puts the fragment's filter view into the INCLUDED mode whenever the list starts moving, so
 * scrolling collapses the filter panel. Dragging and settling both trigger the change; idle does
 * nothing. onScrolled adds no behaviour beyond the superclass.
 */
package app.filter3;

import app.databinding.AbstractFilterListBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class FilterScrollListener extends RecyclerView.OnScrollListener {
	public final FilterContentFragment fragment;
	public FilterScrollListener(FilterContentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		super.onScrollStateChanged(recyclerView, newState);
		FilterMode mode = FilterMode.INCLUDED;
		// State 1 is dragging and falls through to the change below; state 2 is settling and makes
		// the same change here; idle (0) returns unchanged.
		if(newState != 1) {
			if(newState == 2) {
               FilterContentFragment fragment = this.fragment;
               AbstractFilterListBinding binding = fragment.binding;

                if (binding == null) {
                    binding = null;
                }
                binding.filterView.changeState(mode);
			}
            return;
           }
           AbstractFilterListBinding binding = this.fragment.binding;
           if(binding == null) {
				binding = null;
			}
           binding.filterView.changeState(mode);
		}

	@Override
	public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);
	}
}
