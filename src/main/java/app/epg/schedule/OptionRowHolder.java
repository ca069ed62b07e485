/*
 * Holds the sort header row; EpgScheduleAdapter sets its footer label and badge icon from the
 * current sort state.
 */
package app.epg.schedule;

import app.databinding.DetailCardBinding;
import holder.SearchViewHolder;

public final class OptionRowHolder extends SearchViewHolder {

    public final DetailCardBinding binding;

    public OptionRowHolder(DetailCardBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

}
